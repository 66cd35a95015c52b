// Stand-in for a network Zebra printer: answers every UDP datagram on port 4201 and prints the bytes
// of each TCP job on the given port (default 9100) to stdout.
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;

public class PrinterStandIn {

	public static void main(String[] args) throws IOException {
		DatagramSocket udp = new DatagramSocket(4201);
		new Thread(() -> {
			DatagramPacket packet = new DatagramPacket(new byte[512], 512);
			while (true) {
				try {
					udp.receive(packet);
					udp.send(new DatagramPacket(new byte[] {'!'}, 1, packet.getSocketAddress()));
				} catch (IOException e) {
					System.err.println(e);
				}
			}
		}).start();
		try (ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 9100)) {
			while (true) {
				try (Socket job = server.accept()) {
					System.out.write(job.getInputStream().readAllBytes());
					System.out.println();
				}
			}
		}
	}
}
