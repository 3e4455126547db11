/*
 * Tests ChatMessage construction, reuse and visibility. A new line takes the next id from
 * MessageIds and the current client message sequence. It strips markup from its name and a leading
 * "|" from its value. Every reuse path must leave the same fields as the constructor, and filter
 * results stay cached until a reset. Ids, the sequence and both filter sets are static, so setUp
 * resets them before each test.
 */
package unnamed;

import static org.junit.Assert.*;

import net.runelite.api.ChatMessageType;
import org.junit.Before;
import org.junit.Test;

public class ChatMessageTest {
	static final int CLAN_CHAT = 1; // the code ChatMessageType.of maps to CLAN_CHAT

	@Before
	public void setUp() {
		MessageIds.next = 0;
		client.messageSequence = 7;
		GameContext.options.chatFilter.clear();
		GameContext.options.clanFilter.clear();
	}

	@Test
	public void newLineTakesIdSequenceAndReportsGimType() {
		// "<img=1>" is removed for formattedName. The leading "|" makes the type CLAN_GIM_CHAT
		// while getValue hides it, and setValue puts it back into the raw value.
		ChatMessage m = new ChatMessage(CLAN_CHAT, "<img=1>Bob", "Clan", "|hi");
		assertEquals(0, m.getId());
		assertEquals(7, m.sequence * 1205166019);
		assertEquals("<img=1>Bob", m.getName());
		assertEquals("Bob", m.formattedName.text);
		assertEquals("Clan", m.getSender());
		assertEquals("hi", m.getValue());
		assertEquals(ChatMessageType.CLAN_GIM_CHAT, m.getType());
		assertEquals(System.currentTimeMillis() / 1000L, m.getTimestamp(), 2);
		m.setValue("bye");
		assertEquals("|bye", m.value);
		assertEquals("bye", m.getValue());
		// The id counter has advanced, so the next message gets id 1.
		assertEquals(1, new ChatMessage(CLAN_CHAT, "Al", null, "x").getId());
	}

	@Test
	public void everySetUpPathGivesTheFieldsOfANewLine() {
		for (int path = 0; path < 6; path++) {
			ChatMessage reused = new ChatMessage(2, "Old", "Old", "old");
			// The counters are reset after building the old message, so the reused and fresh
			// messages draw the same id and sequence.
			MessageIds.next = 0;
			client.messageSequence = 9;
			switch (path) {
			case 0: reused.reinitialize(CLAN_CHAT, "Bob", "Clan", "|hi"); break;
			case 1: ChatMessage.initStatic(reused, CLAN_CHAT, "Bob", "Clan", "|hi"); break;
			case 2: reused.initialize(CLAN_CHAT, "Bob", "Clan", "|hi"); break;
			case 3: reused.setup(CLAN_CHAT, "Bob", "Clan", "|hi"); break;
			case 4: reused.setupAlt(CLAN_CHAT, "Bob", "Clan", "|hi"); break;
			default: reused.initializeFull(CLAN_CHAT, "Bob", "Clan", "|hi", 0);
			}
			MessageIds.next = 0;
			ChatMessage fresh = new ChatMessage(CLAN_CHAT, "Bob", "Clan", "|hi");
			String at = "path " + path;
			assertEquals(at, fresh.getId(), reused.getId());
			assertEquals(at, fresh.sequence, reused.sequence);
			assertEquals(at, fresh.getType(), reused.getType());
			assertEquals(at, fresh.getName(), reused.getName());
			assertEquals(at, fresh.formattedName.text, reused.formattedName.text);
			assertEquals(at, fresh.getSender(), reused.getSender());
			assertEquals(at, fresh.getValue(), reused.getValue());
			// Both visibility states must be back to unknown, discarding anything cached for the
			// old message.
			assertSame(at, Visibility.unknown, reused.visibility);
			assertSame(at, Visibility.unknown, reused.secondaryVisibility);
		}
	}

	@Test
	public void filtersAreEvaluatedOnceUntilReset() {
		ChatMessage m = new ChatMessage(CLAN_CHAT, "Bob", null, "hi");
		GameContext.options.chatFilter.add("Bob");
		// A name in chatFilter makes the line visible, and the result is cached as shown. Clearing
		// the filter changes nothing until resetState forces a recheck, which then gives hidden.
		assertTrue(m.isVisible());
		assertSame(Visibility.shown, m.visibility);
		GameContext.options.chatFilter.clear();
		assertTrue(m.isVisible());
		assertTrue(ChatMessage.checkVisible(m));
		m.resetState((byte) 0);
		assertFalse(ChatMessage.isVisibleChecked(m, (byte) 0));
		assertSame(Visibility.hidden, m.visibility);
		// The filter pass writes the same states the message reads.
		GameContext.options.chatFilter.add("Bob");
		PriorityComparator.updateState(m);
		assertTrue(m.isVisible());

		// The secondary state is cached too. Adding Bob to clanFilter takes effect only after a
		// reset, and clearing the filter only after the next reset.
		assertFalse(m.isSecondaryVisible());
		GameContext.options.clanFilter.add("Bob");
		assertFalse(ChatMessage.isRankVisible(m, (byte) 0));
		assertFalse(m.isClanVisible((byte) 0));
		RasterizerBase.resetSecondaryVisibility(m);
		assertTrue(m.isClanVisible((byte) 0));
		m.resetSecondary((byte) 0);
		assertTrue(m.isClanVisibleAlt((byte) 0));
		GameContext.options.clanFilter.clear();
		m.resetSecondary((byte) 0);
		assertFalse(ChatMessage.isSecondaryVisibleStatic(m));
	}

	@Test
	public void guardErrorsAreWrappedAndAWrongGuardKeepsTheOldState() {
		ChatMessage m = new ChatMessage(CLAN_CHAT, "Bob", null, "hi");
		GameContext.options.chatFilter.add("Bob");
		try {
			// With guard 0, updateVisibility throws, while updateSecondaryVisibility leaves the
			// state unknown.
			m.updateVisibility((byte) 0);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("by.aj("));
		}
		GameContext.options.clanFilter.add("Bob");
		m.updateSecondaryVisibility(0);
		assertSame(Visibility.unknown, m.secondaryVisibility);
	}
}
