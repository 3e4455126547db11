/*
 * Tests OpTable, which decodes records into op labels, per-op options chosen by variable values,
 * and child sub-tables. It then picks the label to show for a given values array. Records are read
 * in order from one buffer, so each applyRecord call must name the opcode of the next record.
 * Opcodes from FIRST to LAST set labels, CHILD, OPTION and CHILD_OPTION add sub-ops and options,
 * and any other opcode returns false. Options can read a variable through Lookup, which loads its
 * definition from the store in Archive.current.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpTableTest {
	static final int FIRST = 30, LAST = 34, CHILD = 40, OPTION = 41, CHILD_OPTION = 42;
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes Strings as strings, Shorts as shorts and anything else as an int, then rewinds the
	 * buffer for reading.
	 */
	static BaseBuffer records(Object... fields) {
		BaseBuffer b = new BaseBuffer(256);
		for (Object f : fields) {
			if (f instanceof String)
				b.writeString((String) f, 0);
			else if (f instanceof Short)
				BaseBuffer.writeShort(b, (Short) f);
			else
				BaseBuffer.writeInt(b, (Integer) f, 0);
		}
		b.offset = 0;
		return b;
	}

	@Test
	public void decodedRecordsGiveOpTextsOptionsAndChildOps() throws Exception {
		File group = folder.newFolder(String.valueOf(Lookup.GROUP));
		Files.write(new File(group, "7.dat").toPath(), new byte[] {0, 3, 4, 7}); // bits 4..7 of value slot 3
		Archive.current = new FileStore(folder.getRoot());
		// The group has no file 8, so looking up id 8 gives null.
		assertNull(Lookup.find(8, 0));
		// The fields are laid out to match, one record at a time, the opcodes passed below: 30,
		// 31, 32, CHILD, OPTION, OPTION and CHILD_OPTION.
		BaseBuffer in = records("Talk-to", "Hidden", "Trade", 2, 1, "Sell", 2, (short) 7, (short) 0, 2, 3,
				"Trade-now", 2, (short) 65535, (short) 5, 10, 10, "Trade-ten", 2, (short) 1, (short) 65535, (short) 5,
				1, 1, "Sell-one");
		OpTable t = new OpTable();
		assertTrue(OpTable.applyRecord(t, in, 30, FIRST, LAST, CHILD, OPTION, CHILD_OPTION, (byte) 0));
		assertTrue(OpTable.applyRecordStatic(t, in, 31, FIRST, LAST, CHILD, OPTION, CHILD_OPTION));
		assertTrue(t.applyRecordInstance(in, 32, FIRST, LAST, CHILD, OPTION, CHILD_OPTION, (byte) 0));
		assertTrue(OpTable.applyRecord(t, in, CHILD, FIRST, LAST, CHILD, OPTION, CHILD_OPTION, (byte) 0));
		assertTrue(t.applyRecordInstance(in, OPTION, FIRST, LAST, CHILD, OPTION, CHILD_OPTION, (byte) 0));
		assertTrue(OpTable.applyRecordStatic(t, in, OPTION, FIRST, LAST, CHILD, OPTION, CHILD_OPTION));
		assertTrue(OpTable.applyRecord(t, in, CHILD_OPTION, FIRST, LAST, CHILD, OPTION, CHILD_OPTION, (byte) 0));
		assertFalse(OpTable.applyRecord(t, in, 50, FIRST, LAST, CHILD, OPTION, CHILD_OPTION, (byte) 0));

		assertEquals("Talk-to", t.getOp(0));
		assertNull(t.getOp(1)); // "Hidden" is not stored
		int[] values = new int[8];
		assertEquals("Trade", t.getOpText(2, values));
		values[3] = 3 << 4;
		values[5] = 10;
		assertEquals("Trade-now", t.getOpText(2, values)); // 3 lies in [2, 3]; the first option in range wins
		// Variable 7 resolves to 3 because slot 3 holds 3 << 4 and the variable takes bits 4 to 7;
		// the other two resolvers agree.
		assertEquals(3, t.resolveIndex(7, values));
		assertEquals(3, t.resolveOffset(7, values));
		assertEquals(3, t.resolveBase(7, values));
		// Variable 7 now reads 4, which is outside [2, 3], so the next option is tried.
		values[3] = 4 << 4;
		assertEquals("Trade-ten", t.getOpText(2, values)); // read directly from slot 5
		// With slot 5 at 11 neither option matches and the plain label comes back, just as it does
		// for null values.
		values[5] = 11;
		assertEquals("Trade", t.getOpText(2, values));
		assertEquals("Trade", t.getOpText(2, null));
		assertEquals("Trade", t.getOp(2)); // all-zero default values

		assertEquals("Sell", t.getSubOps(2).getOpText(1, values));
		// The child option on sub-op 1 matches once slot 5 holds 1.
		assertEquals("Sell-one", t.getSubOps(2).getOpText(1, new int[] {0, 0, 0, 0, 0, 1}));
		assertNull(t.getChildAt(0));
		// Ops 0 to 2 count as 3, even though op 1 stores no label.
		assertEquals(3, t.getNumOps());
		assertTrue(t.hasAnyText());
		assertTrue(t.isOptionSet(2, 0));
		assertFalse(t.hasValue(1));
		assertTrue(OpTable.hasValueStatic(t, 2, 1, values)); // child slot 1 of the sub-table
		// Lines are numbered from one and a null label shows TEST, so index 4 gives "5: TEST".
		assertEquals("5: TEST", OpTable.formatNumberedLine(null, 4));
		assertEquals("1: Go", OpTable.formatNumberedLine("Go", 0));
	}

	@Test
	public void wrongGuardsAndMissingParentsAreWrapped() {
		OpTable t = new OpTable();
		try {
			// A wrong guard byte throws a RuntimeException, and its message is checked exactly.
			OpTable.applyRecord(t, records("Talk-to"), 30, FIRST, LAST, CHILD, OPTION, CHILD_OPTION, (byte) 1);
			fail();
		} catch (RuntimeException e) {
			assertEquals("pc.ax()", e.getMessage());
		}
		try {
			t.addOption(0, 1, 0, 0, 0, "x", 0); // the entry must exist first
			fail();
		} catch (RuntimeException e) {
			assertEquals("pc.at()", e.getMessage());
		}
		t.setEntry(1, "Use", -1341872386);
		try {
			t.hasOptionValue(1, 0, null, (byte) 0);
			fail();
		} catch (RuntimeException e) {
			assertEquals("pc.bc()", e.getMessage());
		}
		// setEntry at index 1 leaves index 0 empty, and reading it gives null.
		assertNull(t.getOpText(0, null)); // padded gap
	}
}
