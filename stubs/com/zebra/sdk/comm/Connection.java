// Stand-in for the Zebra Link-OS SDK's Connection.
package com.zebra.sdk.comm;

public interface Connection {

	void open() throws ConnectionException;

	void write(byte[] data) throws ConnectionException;

	void close() throws ConnectionException;
}
