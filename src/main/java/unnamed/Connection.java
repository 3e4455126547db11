package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.security.SecureRandom;

/** The link to the game server: sends the session keys in the clear, then packets with ciphered opcodes. */
public class Connection {
	final Socket socket;
	final OutputStream out;
	/** Ciphers the opcodes of packets sent. */
	final IsaacCipher cipher;

	Connection(String host, int port) throws IOException {
		this.socket = new Socket(host, port);
		this.out = socket.getOutputStream();
		SecureRandom random = new SecureRandom();
		int[] keys = {random.nextInt(), random.nextInt(), random.nextInt(), random.nextInt()};
		BaseBuffer hello = new BaseBuffer(16);
		for (int key : keys) {
			BaseBuffer.writeInt(hello, key, 0);
		}
		out.write(hello.array);
		out.flush();
		this.cipher = new IsaacCipher(keys);
	}

	/** Connects to "HOST:PORT". */
	static Connection open(String address) throws IOException {
		int colon = address.lastIndexOf(':');
		return new Connection(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
	}

	void close() throws IOException {
		socket.close();
	}

	/** Writes the packet's bytes: the opcode and its payload. */
	void sendPacket(Packet packet, int guard) {
		try {
			out.write(packet.buffer.array, 0, packet.buffer.offset * -1851950461);
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
