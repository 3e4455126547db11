/*
 * Tests SpotAnimation.addMenuOptions. It adds one MenuBuilder entry for each op label of a
 * component, and five more when client.showExtraOptions is on. Both the flag and the entry list
 * are static, so tearDown resets them after every test.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class MenuOptionsTest {
	@After
	public void tearDown() {
		client.showExtraOptions = false;
		MenuBuilder.entries.clear();
	}

	@Test
	public void labelsAreInsertedInReverseAndExtraOptionsAddFive() {
		OpTable component = new OpTable();
		component.setEntry(2, "Item", -1341872386);
		OpTable.setOpText(component, 2, 0, "Wear");
		OpTable.setOpText(component, 2, 2, "Drop");
		MenuBuilder.entries.clear();
		// Labels are added from the highest op down, so Drop, at op 2, comes first; its opcode 102
		// is the base argument 100 plus the op index 2.
		SpotAnimation.addMenuOptions(7, component, 2, "Sword", 11, 100, 3, 4, 995, -1344330018);
		assertEquals(2, MenuBuilder.entries.size());
		MenuBuilder.Entry drop = MenuBuilder.entries.get(0);
		assertEquals("Drop", drop.option);
		assertEquals(102, drop.opcode);
		assertEquals("Sword", drop.target);
		assertEquals(995, drop.itemId);
		assertEquals("Wear", MenuBuilder.entries.get(1).option);

		client.showExtraOptions = true;
		SpotAnimation.addMenuOptions(7, component, 2, "Sword", 11, 100, 3, 4, 995, -1344330018);
		// The second call adds its two labels plus five extra entries, which carry numbered TEST
		// lines; the last extra entry has opcode 121.
		assertEquals(2 + 2 + 5, MenuBuilder.entries.size());
		assertEquals("2: TEST", MenuBuilder.entries.get(4).option);
		assertEquals(121, MenuBuilder.entries.get(8).opcode);

		// A first argument of -1 adds nothing, so the count stays at 9.
		SpotAnimation.addMenuOptions(-1, component, 2, "Sword", 11, 100, 3, 4, 995, -1344330018);
		assertEquals(9, MenuBuilder.entries.size());
	}

	@Test
	public void aGuardAtTheBoundIsWrapped() {
		try {
			// A guard value that differs by one from the accepted value throws, and the
			// exception's message is checked exactly.
			SpotAnimation.addMenuOptions(7, new OpTable(), 2, "Sword", 11, 100, 3, 4, 995, -1344330017);
			fail();
		} catch (RuntimeException e) {
			assertEquals("as.fl()", e.getMessage());
		}
	}
}
