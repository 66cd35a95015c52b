// Stand-in for the Zebra Link-OS SDK's DiscoveredUsbPrinter: its address is the device path.
package com.zebra.sdk.printer.discovery;

public class DiscoveredUsbPrinter extends DiscoveredPrinter {

	public DiscoveredUsbPrinter(String path) {
		super(path);
	}
}
