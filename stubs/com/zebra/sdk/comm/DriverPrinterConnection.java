// Stand-in for the Zebra Link-OS SDK's DriverPrinterConnection: appends to the printer's file in the
// folder given by the system property zebra.drivers.
package com.zebra.sdk.comm;

import java.io.File;

public class DriverPrinterConnection extends UsbConnection {

	public DriverPrinterConnection(String printerName) {
		super(System.getProperty("zebra.drivers") + File.separator + printerName);
	}
}
