// Stand-in for the Zebra Link-OS SDK's DiscoveredPrinterDriver.
package com.zebra.sdk.printer.discovery;

public class DiscoveredPrinterDriver {

	public final String printerName;

	public DiscoveredPrinterDriver(String printerName) {
		this.printerName = printerName;
	}
}
