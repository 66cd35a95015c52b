import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import talraRo.configPrint;

/**
 * Command-line entry point. The first argument picks the mode: "1" searches for printers and "2"
 * sends ZPL. The result is printed to stdout as JSON.
 */
public class printerOption {

	static Gson gson = new Gson();
	static searchPrinter search = new searchPrinter();
	static sendPrinter send = new sendPrinter();
	static configPrint config = new configPrint();
	static String jsonResponse;
	static String tipoBusqueda;
	static Map<String, Object> response = new HashMap<>();
	
	public static void main(String[] args) {
		
		config.initValidacion();
		
		// With no arguments it prints a JSON message with respuesta 1 and does no search.
		if(args.length<=0) {
			response.put("respuesta", 1);
			response.put("Mensaje", "Ingrese argumentos");
			jsonResponse = gson.toJson(response);
			System.out.println(jsonResponse);
		}else {
			
			// A first argument other than "1" or "2" prints nothing.
			switch (args[0]) {
			case "1":
				if(args.length>=2) {
					// Upper-casing makes the type case-insensitive, so "usb_driver_search" matches
					// too.
					tipoBusqueda = args[1].toUpperCase();
					switch (tipoBusqueda){
					case "USB_DRIVER_SEARCH":
						jsonResponse = gson.toJson(search.buscarZebraUsb());
						break;
					case "MULTICAST_BROADCAST":
						if(args.length>2 && args[2].length()>2 && args[2] != "" ) {
							jsonResponse = gson.toJson(search.buscarRed(args[2]));
						}else {
							response.put("mensaje", "parametros incompletos {1,MULTICAST_BROADCAST,0.0.0.0}");
							jsonResponse = gson.toJson(response);
						}
						break;
					// Any other search type falls back to direct USB discovery.
					default:
						jsonResponse = gson.toJson(search.buscarUsb());
					}
					
				}else {
					response.put("mensaje", "parametros incompletos {1,tipoBusqueda}");
					jsonResponse = gson.toJson(response);
				}
				System.out.println(jsonResponse);
				break;
			case "2":
				/*
					args[1]: Tipo de Impresora
					args[2]: Archivo ZPL
					args[3]: Direccion ipHost o printName o Direccion DUSB [segun corresponda]
					args[4]: puerto de host
				*/
				tipoBusqueda = args[1].toUpperCase();
				// The USB types read up to args[3] without a length check, so they need at least four
				// arguments. MULTICAST_BROADCAST needs five, args[4] being the port.
				String archivoZPL= args[2];
				switch (tipoBusqueda){	
					case "MULTICAST_BROADCAST":
						if(args.length>4 && args[2].length()>2 && args[2] != "" ) {
							String ipHost = args[3];
							String portNum = args[4];
							jsonResponse = gson.toJson(send.sendZplToPrint(tipoBusqueda,archivoZPL, ipHost, portNum, "", ""));
						}else {
							response.put("mensaje", "parametros incompletos {1,MULTICAST_BROADCAST,0.0.0.0}");
							jsonResponse = gson.toJson(response);
						}
						break;
					case "USB_DRIVER_SEARCH":
						// ojo para impresoras imp x drivers
						String printName = args[3];
							jsonResponse = gson.toJson(send.sendZplToPrint(tipoBusqueda,archivoZPL, "","",printName, ""));
						break;
					default:
						// For direct USB, args[3] is passed on as the USB path.
						String ruta = args[3];
						jsonResponse = gson.toJson(send.sendZplToPrint(tipoBusqueda,archivoZPL, "","","", ruta));
					} 
					
					System.out.println(jsonResponse);
				break;
			}
		}
		
		
	}

}
