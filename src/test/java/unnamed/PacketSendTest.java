/*
 * Runs a GameServer on a port of its own in a daemon thread, connects the client to it over
 * loopback, and checks the lines the server logs for a login packet and for an entity flush. The
 * server logs one line per packet it receives. awaitLines polls every 10 ms, 500 times at most
 * (about five seconds), until enough lines have arrived.
 */
package unnamed;

import static org.junit.Assert.*;

import java.net.InetAddress;
import org.junit.Test;

public class PacketSendTest {
	static TrackedEntity entity(int state) {
		TrackedEntity entity = new TrackedEntity();
		entity.state = state * -2126095889;
		return entity;
	}

	static void awaitLines(GameServer server, int count) throws InterruptedException {
		for (int i = 0; i < 500 && server.log.size() < count; ++i) {
			Thread.sleep(10);
		}
	}

	@Test
	public void packetsReachTheServerStandInWithTheirOpcodes() throws Exception {
		GameServer server = new GameServer(0);
		Thread thread = new Thread(server::run);
		thread.setDaemon(true);
		thread.start();
		client.connection = Connection.open(InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port());
		client.clientKey = 5 * -796721677;

		TimeUtils.sendLoginPacket(7, 3, 9, true, (byte) 0);
		awaitLines(server, 1);
		// The 11 payload bytes are 3 as one byte, 7 as two bytes, the client key 5 as four bytes
		// and 9 as four bytes, and getPacketLength for LOGIN agrees.
		assertEquals("packet opcode=14 length=11 payload=03000700000005" + "00000009", server.log.get(0));
		assertEquals(11, AsyncLoader.getPacketLength(PacketFactory.create(PacketType.LOGIN, new IsaacCipher(new int[4]), (byte) 0)));

		TrackedEntity fresh = entity(0), skipped = entity(2), stale = entity(3);
		WorldState.current = new WorldState();
		WorldState.current.entities.add(fresh);
		WorldState.current.entities.add(skipped);
		WorldState.current.entities.add(stale);
		// flushEntities sends opcode 200 with no payload and empties pending; the entities in
		// states 0 and 3 move to state 1, while the one in state 2 keeps its state.
		SpotAnimation.flushEntities(0);
		awaitLines(server, 2);
		assertEquals("packet opcode=200 length=0 payload=", server.log.get(1));
		assertTrue(WorldState.current.pending.isEmpty());
		assertEquals(1, fresh.state * -1893599985);
		assertEquals(1, stale.state * -1893599985);
		assertEquals(2, skipped.state * -1893599985);
		// suppressEvents is false once the flush has finished.
		assertFalse(RenderFlags.suppressEvents);

		client.connection.close();
		server.listener.close();
	}
}
