/*
 * Lists Zebra printers found over USB or on the network and returns them as string maps for the
 * caller to serialize. The two USB lookups number each printer under "0", "1" and onward in the
 * shared response field. The network lookup hands a DiscoveryHandlerImpl to NetworkDiscoverer and
 * then adopts that handler's map as the response. Exceptions are recorded under "mensaje" instead
 * of being thrown.
 */
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.discovery.DiscoveredPrinter;
import com.zebra.sdk.printer.discovery.DiscoveredPrinterDriver;
import com.zebra.sdk.printer.discovery.DiscoveredUsbPrinter;
import com.zebra.sdk.printer.discovery.DiscoveryException;
import com.zebra.sdk.printer.discovery.DiscoveryHandler;
import com.zebra.sdk.printer.discovery.NetworkDiscoverer;
import com.zebra.sdk.printer.discovery.UsbDiscoverer;
import com.zebra.sdk.printer.discovery.ZebraPrinterFilter;

import java.util.HashMap;
import java.util.Map;

public class searchPrinter {
	
	/**
	 * Kept for the life of the instance and never cleared, so a second search on the same object
	 * keeps the earlier entries. After buscarRed succeeds, it points at the handler's map.
	 */
	Map<String, String> response = new HashMap<>();
	
	private final class DiscoveryHandlerImpl implements DiscoveryHandler {

    	Map<String, String> responseNet = new HashMap<>();
		
		int contador = 0;
		
		/**
		 * The first printer found goes under "Nombre" and "ipHost", the next ones under "Nombre1",
		 * "ipHost1", "Nombre2" and so on.
		 */
		public void foundPrinter(DiscoveredPrinter printer) {
			String sufijo = contador == 0 ? "" : Integer.toString(contador);
			responseNet.put("Nombre" + sufijo, printer.toString());
			responseNet.put("ipHost" + sufijo, printer.address);
			contador++;
		}

		/**
		 * Both this and discoveryError write "mensaje", so whichever is called last decides the
		 * message.
		 */
		public void discoveryFinished() {
			responseNet.put("mensaje","Búsqueda de impresoras finalizada.");
		}

		public void discoveryError(String message) {
			responseNet.put("mensaje","Error durante la búsqueda: "+message);
		}
		
		public Map<String, String> getMessages(){
			return responseNet;
		}
	}
	
	public Map<String, String> buscarZebraUsb() {
		try {
			int contador = 0;
			for (DiscoveredPrinterDriver printer : UsbDiscoverer.getZebraDriverPrinters()) {
				response.put(Integer.toString(contador),printer.printerName );
				contador++;
            } 
			return response;
        } catch (ConnectionException e) {
        	response.put("mensaje",e.toString());
            return response;
        }
	}

	public Map<String, String> buscarUsb() {
		
		try {
			int contador = 0;
			for (DiscoveredUsbPrinter printer : UsbDiscoverer.getZebraUsbPrinters(new ZebraPrinterFilter())) {
				response.put(Integer.toString(contador), printer.toString());
				contador++;
            } 
			return response;
        } catch (ConnectionException e) {
        	response.put("mensaje", e.toString());
            return response;
        }
	
	}

	public Map<String, String> buscarRed(String directedAddress) {
		
		DiscoveryHandlerImpl discoveryHandler = new DiscoveryHandlerImpl();
		
        try {
            NetworkDiscoverer.directedBroadcast(discoveryHandler, directedAddress);
            response = discoveryHandler.getMessages();
            return response;
        } catch (DiscoveryException e) {
        	// Reached before the reassignment above, so the error lands in the instance's previous
        	// map, not the handler's.
        	response.put("mensaje",e.toString());
            return response;
        }
	}
}
