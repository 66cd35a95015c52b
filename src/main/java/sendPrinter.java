/*
 * Sends a ZPL string to one printer. connectPrinter picks the connection from the type, the text
 * is written as bytes, and the outcome goes into a reused map with "response" set to "1" or "-1".
 */
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

import java.util.HashMap;
import java.util.Map;

import talraRo.connectPrinter;

public class sendPrinter {

	private connectPrinter connector = new connectPrinter();
	private Map<String, String> responseSend = new HashMap<>();
	
    public Map<String, String> sendZplToPrint(String tipoImp,String zpl, String ipHost, String portNum, String printName, String usbDirect) {
        
        Connection printerConnection = null;
        try {
            printerConnection = connector.getConnection(tipoImp, ipHost,portNum, printName,usbDirect);
            printerConnection.open();

            printerConnection.write(zpl.getBytes());
            
            responseSend.put("response", "1");
            responseSend.put("mensaje", "Enviado a impresora");
            
        } catch (ConnectionException e) {
        	responseSend.put("response","-1");
        	responseSend.put("mensaje", "Connection Error!");
        	responseSend.put("debug", e.getMessage());
        } finally {
            // When a connection was created, the map is returned here after closing. A failing
            // close is ignored and falls to the last return, which also covers the case where
            // getConnection threw.
            try {
                if (printerConnection != null) {
                    printerConnection.close();
                    return responseSend;
                }
            } catch (ConnectionException e) {
            }
        }
    	return responseSend;
    }
}
