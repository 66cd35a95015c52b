// Stand-in for the Zebra Link-OS SDK's ZebraPrinterFilter; nothing of it is called.
package com.zebra.sdk.printer.discovery;

public class ZebraPrinterFilter {
}
