import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import talraRo.connectPrinter;

public class printerOptionTest {

	/**
	 * The label each send writes, compared byte for byte with what the file or socket received.
	 */
	static final String ZPL = "^XA^FO50,50^FDHola^FS^XZ";

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so the files in it can act
	 * as printers.
	 */
	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Runs the program and reads its JSON as UTF-8; System.out itself is Latin-1, so only
	 * configPrint makes the accents come through.
	 */
	static Map<?, ?> ejecutar(String... args) {
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		PrintStream original = System.out;
		// Under Latin-1 the "ú" would be the single byte 0xFA, which does not decode as UTF-8, so
		// the message assertion would fail.
		System.setOut(new PrintStream(salida, true, StandardCharsets.ISO_8859_1));
		try {
			printerOption.main(args);
		} finally {
			// Restored even if main throws, so later tests and JUnit's own output are not
			// captured.
			System.setOut(original);
		}
		return new Gson().fromJson(new String(salida.toByteArray(), StandardCharsets.UTF_8), Map.class);
	}

	@Test
	public void sinArgumentos() {
		assertEquals("Ingrese argumentos", ejecutar().get("Mensaje"));
	}

	@Test
	public void impresorasPorDriver() throws Exception {
		File gk = carpeta.newFile("GK420");
		carpeta.newFile("ZT230");
		System.setProperty("zebra.drivers", carpeta.getRoot().getPath());
		Map<?, ?> lista = ejecutar("1", "usb_driver_search");
		assertEquals("GK420", lista.get("0"));
		assertEquals("ZT230", lista.get("1"));
		// The list call above used lower case for the channel, and this one uses upper case.
		assertEquals("1", ejecutar("2", "USB_DRIVER_SEARCH", ZPL, "GK420").get("response"));
		// The driver connection appends, so the new empty file holds exactly one label after one
		// send.
		assertEquals(ZPL, Files.readString(gk.toPath()));
		// No file named Nadie exists, so opening fails and the response is "-1".
		assertEquals("-1", ejecutar("2", "USB_DRIVER_SEARCH", ZPL, "Nadie").get("response"));
	}

	@Test
	public void impresorasUsb() throws Exception {
		// Only names that start with lp count as USB printers, and the listed address is the full
		// path.
		File lp0 = carpeta.newFile("lp0");
		System.setProperty("zebra.usb", carpeta.getRoot().getPath());
		assertEquals(lp0.getPath(), ejecutar("1", "USB").get("0"));
		assertEquals("1", ejecutar("2", "USB", ZPL, lp0.getPath()).get("response"));
		assertEquals(ZPL, Files.readString(lp0.toPath()));
		// A missing folder cannot be listed, and the error text names it.
		System.setProperty("zebra.usb", new File(carpeta.getRoot(), "nada").getPath());
		assertTrue(ejecutar("1", "USB").get("mensaje").toString().contains("nada"));
	}

	@Test
	public void busquedaEnRed() throws Exception {
		try (DatagramSocket impresora = new DatagramSocket(4201, InetAddress.getLoopbackAddress());
				DatagramSocket otra = new DatagramSocket(0, InetAddress.getByName("127.0.0.2"))) {
			// Answers the single probe from both sockets within the discoverer's one-second wait.
			CompletableFuture.runAsync(() -> {
				try {
					DatagramPacket paquete = new DatagramPacket(new byte[64], 64);
					impresora.receive(paquete);
					impresora.send(new DatagramPacket(new byte[1], 1, paquete.getSocketAddress()));
					otra.send(new DatagramPacket(new byte[1], 1, paquete.getSocketAddress()));
				} catch (Exception e) {
				}
			});
			Map<?, ?> red = ejecutar("1", "MULTICAST_BROADCAST", "127.0.0.1");
			assertEquals("127.0.0.1", red.get("Nombre"));
			assertEquals("127.0.0.1", red.get("ipHost"));
			assertEquals("127.0.0.2", red.get("ipHost1"));
			assertEquals("Búsqueda de impresoras finalizada.", red.get("mensaje"));
		}
		// This runs without an address after both sockets are closed.
		assertTrue(ejecutar("1", "MULTICAST_BROADCAST").get("mensaje").toString().startsWith("parametros incompletos"));
	}

	@Test
	public void envioPorTcp() throws Exception {
		// Port 0 picks a free port for the fake printer.
		try (ServerSocket impresora = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<byte[]> recibido = CompletableFuture.supplyAsync(() -> {
				try (Socket trabajo = impresora.accept()) {
					// readAllBytes returns only once the program closes its connection.
					return trabajo.getInputStream().readAllBytes();
				} catch (Exception e) {
					return null;
				}
			});
			String puerto = Integer.toString(impresora.getLocalPort());
			assertEquals("1", ejecutar("2", "MULTICAST_BROADCAST", ZPL, "127.0.0.1", puerto).get("response"));
			assertEquals(ZPL, new String(recibido.get(), StandardCharsets.UTF_8));
		}
		// A port that is not a number gives "-1" and the connection error message.
		Map<?, ?> error = ejecutar("2", "MULTICAST_BROADCAST", ZPL, "127.0.0.1", "abc");
		assertEquals("-1", error.get("response"));
		assertEquals("Connection Error!", error.get("mensaje"));
	}

	@Test
	public void buscarImpresora() {
		assertEquals("Conectado exitosamente", new connectPrinter().buscarImpresora("MULTICAST_BROADCAST", "127.0.0.1", 9100).get("mensaje"));
	}
}
