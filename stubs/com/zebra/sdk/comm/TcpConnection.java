// Stand-in for the Zebra Link-OS SDK's TcpConnection.
package com.zebra.sdk.comm;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpConnection implements Connection {

	private final String address;
	private final int port;
	private final Socket socket = new Socket();

	public TcpConnection(String address, int port) {
		this.address = address;
		this.port = port;
	}

	public void open() throws ConnectionException {
		try {
			socket.connect(new InetSocketAddress(address, port), 3000);
		} catch (IOException e) {
			throw new ConnectionException(e.getMessage());
		}
	}

	public void write(byte[] data) throws ConnectionException {
		try {
			socket.getOutputStream().write(data);
		} catch (IOException e) {
			throw new ConnectionException(e.getMessage());
		}
	}

	public void close() throws ConnectionException {
		try {
			socket.close();
		} catch (IOException e) {
			throw new ConnectionException(e.getMessage());
		}
	}
}
