package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the game server: a loopback listener that logs each client packet it receives. */
public class GameServer {
	final ServerSocket listener;
	/** One line per packet: opcode, length and payload in hex. */
	final List<String> log = Collections.synchronizedList(new ArrayList<>());

	public GameServer(int port) throws IOException {
		this.listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int port() {
		return listener.getLocalPort();
	}

	/** Serves one client after another until the listener is closed. */
	public void run() {
		while (!listener.isClosed()) {
			try (Socket socket = listener.accept()) {
				serve(new DataInputStream(socket.getInputStream()));
			} catch (IOException e) {
				if (!listener.isClosed()) {
					System.out.println("server: " + e);
				}
			}
		}
	}

	/** Reads the session keys, then packets: ciphered opcode, then as many payload bytes as PacketSizes gives. */
	void serve(DataInputStream in) throws IOException {
		int[] keys = {in.readInt(), in.readInt(), in.readInt(), in.readInt()};
		BitBuffer opcode = new BitBuffer(2);
		opcode.setKeys(keys);
		try {
			while (true) {
				opcode.offset = 0;
				opcode.array[0] = in.readByte();
				if (opcode.hasNext()) {
					opcode.array[1] = in.readByte();
				}
				int id = opcode.readSmartUnsigned();
				int length = PacketSizes.lengthOf(id, (byte) 0);
				byte[] payload = new byte[length];
				in.readFully(payload);
				StringBuilder hex = new StringBuilder();
				for (byte b : payload) {
					hex.append(String.format("%02x", b & 255));
				}
				String line = "packet opcode=" + id + " length=" + length + " payload=" + hex;
				log.add(line);
				System.out.println(line);
			}
		} catch (EOFException end) {
			System.out.println("server: client closed");
		}
	}

	/** Port from the first argument or the system property server.port (default 43594). */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 43594);
		GameServer server = new GameServer(port);
		System.out.println("server: listening on loopback port " + server.port());
		server.run();
	}
}
