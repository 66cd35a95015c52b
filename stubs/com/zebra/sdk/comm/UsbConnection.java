// Stand-in for the Zebra Link-OS SDK's UsbConnection: writes to the device file at the given path.
package com.zebra.sdk.comm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class UsbConnection implements Connection {

	private final File file;
	private OutputStream out;

	public UsbConnection(String path) {
		file = new File(path);
	}

	public void open() throws ConnectionException {
		if (!file.exists()) {
			throw new ConnectionException("No printer at " + file);
		}
		try {
			out = new FileOutputStream(file, true);
		} catch (IOException e) {
			throw new ConnectionException(e.getMessage());
		}
	}

	public void write(byte[] data) throws ConnectionException {
		try {
			out.write(data);
		} catch (IOException e) {
			throw new ConnectionException(e.getMessage());
		}
	}

	public void close() throws ConnectionException {
		try {
			if (out != null) {
				out.close();
			}
		} catch (IOException e) {
			throw new ConnectionException(e.getMessage());
		}
	}
}
