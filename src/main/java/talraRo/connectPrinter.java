/*
 * Builds Zebra SDK connections from a type string and offers a network check that stores a TCP
 * connection in a static field. getConnection maps MULTICAST_BROADCAST to TCP and
 * USB_DRIVER_SEARCH to a driver connection by printer name. Any other type gets a USB connection
 * on the given path.
 */
package talraRo;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.DriverPrinterConnection;
import com.zebra.sdk.comm.TcpConnection;
import com.zebra.sdk.comm.UsbConnection;

import java.util.HashMap;
import java.util.Map;

public class connectPrinter {
	
	/**
	 * Static, so the connection stored by searchNetwork is shared by every instance.
	 */
	static Connection printerConnection;
	Map<String, String> busqueda = new HashMap<>();

	public Connection getConnection(String tipoImpresion, String ipHost, String portNum, String printName , String usbDirect) throws ConnectionException {
		if("MULTICAST_BROADCAST".equals(tipoImpresion)) {
			try {
                return new TcpConnection(ipHost, Integer.parseInt(portNum));
            } catch (NumberFormatException e) {
                throw new ConnectionException(e.getMessage());
            }
		}else {
			if("USB_DRIVER_SEARCH".equals(tipoImpresion)) {
				return new DriverPrinterConnection(printName);
			}else {
				return new UsbConnection(usbDirect);
			}
		}
	}

	/**
	 * Only MULTICAST_BROADCAST yields a map. Every other type returns null after setting
	 * "respuesta" and "mensaje".
	 */
	public Map<String, String> buscarImpresora(String tipoBusqueda, String ipAddres, Integer portNum) {
		busqueda.put("respuesta", "1");
		busqueda.put("mensaje", "");
		if ("MULTICAST_BROADCAST".equals(tipoBusqueda)) {
			return searchNetwork(ipAddres, portNum);
		} else {
			if (tipoBusqueda == "USB") {
				return null;
			} else {

				return null;
			}
		}
	}
	
	private Map<String, String> searchNetwork(String ipAddres, Integer portNum) {
		int tipoConn = 0;
		try {
			printerConnection = getConnection(tipoConn, ipAddres, portNum);
			busqueda.put("mensaje", "Conectado exitosamente");
			return busqueda;
		} catch (ConnectionException e) {
			busqueda.put("mensaje", "Invalid Address and/or Port...");
			busqueda.put("debug",e.toString());
			return busqueda;
		}
	}
	
	public Connection getConnection(Integer tipoConn, String ipAddres, Integer portNum) throws ConnectionException {
		try {
			return new TcpConnection(ipAddres, portNum);
		} catch (NumberFormatException e) {
			throw new ConnectionException(e.getMessage());
		}
	}
}
