/*
 * Checks that EventBuilder carries each value given to its chained setters and static helpers into
 * the EventImpl that build returns, and that build makes a new event on every call. It also checks
 * that the twin setters store the same values as their plain forms, and that dispatch passes a
 * chat message into ScriptRunner's shared history.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class EventBuilderTest {
	@Test
	public void everySetterReachesTheBuiltEvent() {
		WidgetImpl source = new WidgetImpl(), target = new WidgetImpl();
		Object[] args = {"a", 1};
		EventBuilder b = EventBuilder.create(5).setOp(3).setArguments(args).setSource(source).setTarget(target)
				.setName("ev", (byte) 0).setDelay(4).setCount(6).setTimeoutAlt(8).setFlags(16);
		// The priority, param and repeating setters are static and take the builder as their first
		// argument, so they are applied after the chain rather than inside it.
		EventBuilder.setPriority(b, 9, (byte) 0);
		EventBuilder.setParam(b, 11);
		EventBuilder.setRepeating(b, true, 0);
		assertEquals(3, b.getOp());
		EventImpl e = b.build();
		// Two builds from one builder give distinct events, so build does not hand back one shared
		// instance.
		assertNotSame(e, b.build());
		assertEquals(5, e.id);
		assertEquals(3, e.op);
		// Arguments, source and target are compared by identity, so the event holds the very
		// objects passed to the builder.
		assertSame(args, e.arguments);
		assertSame(source, e.source);
		assertSame(target, e.target);
		assertEquals("ev", e.name);
		assertEquals(4, e.delay);
		assertEquals(6, e.count);
		assertEquals(8, e.timeout);
		assertEquals(9, e.priority);
		assertEquals(11, e.param);
		assertEquals(16, e.flags);
		assertTrue(e.repeating);
	}

	@Test
	public void twinSettersStoreWithTheSameConstant() {
		EventBuilder b = EventBuilder.createWithIdAlt2(5).setPriorityInt(9, 0);
		assertEquals(5, b.build().id);
		assertEquals(9, b.build().priority);
		assertEquals(5, b.setIdAlt(5, (byte) 0).build().id);
		assertEquals(11, b.setParamAlt(11, (byte) 0).build().param);
		assertEquals(12, b.setParamAlt2(12, (byte) 0).build().param);
		assertEquals(13, b.setParamInt(13, 0).build().param);
	}

	@Test
	public void dispatchHandsTheMessageToTheScriptRunner() {
		// history is static and outlives each test, so it is cleared first and the new message can
		// be read at index 0.
		ScriptRunner.history.clear();
		EventBuilder.dispatch(1, "Bob", "hello", 0);
		ChatMessage m = ScriptRunner.history.get(0);
		assertEquals("Bob", m.getName());
		assertNull(m.getSender());
		assertEquals("hello", m.getValue());
	}
}
