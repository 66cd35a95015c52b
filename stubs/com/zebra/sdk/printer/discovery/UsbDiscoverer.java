// Stand-in for the Zebra Link-OS SDK's UsbDiscoverer: lists the lp* device nodes in the folder of the
// system property zebra.usb (default /dev/usb), and as installed driver printers the files in the
// folder of the system property zebra.drivers.
package com.zebra.sdk.printer.discovery;

import com.zebra.sdk.comm.ConnectionException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UsbDiscoverer {

	public static DiscoveredUsbPrinter[] getZebraUsbPrinters(ZebraPrinterFilter filter) throws ConnectionException {
		File folder = new File(System.getProperty("zebra.usb", "/dev/usb"));
		List<DiscoveredUsbPrinter> printers = new ArrayList<>();
		for (String name : list(folder)) {
			if (name.startsWith("lp")) {
				printers.add(new DiscoveredUsbPrinter(new File(folder, name).getPath()));
			}
		}
		return printers.toArray(new DiscoveredUsbPrinter[0]);
	}

	public static DiscoveredPrinterDriver[] getZebraDriverPrinters() throws ConnectionException {
		String folder = System.getProperty("zebra.drivers");
		if (folder == null) {
			throw new ConnectionException("zebra.drivers is not set");
		}
		String[] names = list(new File(folder));
		DiscoveredPrinterDriver[] printers = new DiscoveredPrinterDriver[names.length];
		for (int i = 0; i < names.length; i++) {
			printers[i] = new DiscoveredPrinterDriver(names[i]);
		}
		return printers;
	}

	private static String[] list(File folder) throws ConnectionException {
		String[] names = folder.list();
		if (names == null) {
			throw new ConnectionException("Cannot list " + folder);
		}
		Arrays.sort(names);
		return names;
	}
}
