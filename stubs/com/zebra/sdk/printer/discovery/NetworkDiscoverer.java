// Stand-in for the Zebra Link-OS SDK's NetworkDiscoverer: one UDP datagram to port 4201, and every
// sender that answers within about a second is a printer found.
package com.zebra.sdk.printer.discovery;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class NetworkDiscoverer {

	public static void directedBroadcast(DiscoveryHandler handler, String address) throws DiscoveryException {
		InetAddress destination;
		try {
			destination = InetAddress.getByName(address);
		} catch (UnknownHostException e) {
			throw new DiscoveryException(e.getMessage());
		}
		try (DatagramSocket socket = new DatagramSocket()) {
			socket.setBroadcast(true);
			socket.setSoTimeout(1000);
			socket.send(new DatagramPacket(new byte[] {'?'}, 1, destination, 4201));
			DatagramPacket answer = new DatagramPacket(new byte[512], 512);
			while (true) {
				try {
					socket.receive(answer);
				} catch (SocketTimeoutException e) {
					break;
				}
				handler.foundPrinter(new DiscoveredPrinter(answer.getAddress().getHostAddress()));
			}
			handler.discoveryFinished();
		} catch (IOException e) {
			handler.discoveryError(e.getMessage());
		}
	}
}
