/*
 * Stores a table of operation entries, each with its own text, an optional ordered list of
 * conditional options and an optional nested sub-table of the same type. It fills them from coded
 * records read from a BaseBuffer, and it answers text and presence queries by index. A text lookup
 * for an index returns the text of the first option whose resolved value falls inside its range
 * for a given int array, or else the entry's own text. The entries list is the only instance
 * state. Writes pad it with null gaps, and sub-tables and option lists are created lazily on first
 * use. Child and option writes need the entry at that index to exist already, so a record that
 * sets an op's text must come before records that attach children or options to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.runelite.api.EntityOps;

/**
 * Implements both Ops and EntityOps, so many interface methods share the same lookup bodies under
 * different names.
 */
public class OpTable implements Ops, EntityOps {

	/**
	 * Each slot holds an OpNode or null, and the position is the op index. Null gaps come from
	 * padding in setEntry and putEntry, and they count toward the size that getNumOps and
	 * getLastIndex report.
	 */
	final List entries = new ArrayList();
	/**
	 * A record whose text equals this, ignoring case, is read from the buffer but leaves its slot
	 * unwritten.
	 */
	static final String HIDDEN_MARKER = "hidden";
	public static final int defaultCapacity = 22;
	static int counter;

	// Returns the index of the first option whose resolved value lies within its range, or -1.
	int findMatchIndex(int index, int[] values, int guard) {
		try {
			// Callers reject a negative index before calling, so only the upper bound is checked
			// here.
			if (null == values || index >= entries.size())
				return -1;
			OpNode node = (OpNode) entries.get(index);
			if (node == null)
				return -1;
			if (guard == 294366159)
				throw new IllegalStateException();
			// With no options list the result is -1, so callers fall back to the entry's own text.
			if (null == node.options)
				return -1;
			for (int optionIdx = 0; optionIdx < node.options.size(); optionIdx++) {
				OpOption option = (OpOption) node.options.get(optionIdx);
				int value;
				// 65535 means the value is read directly from the array
				if (option.resolverId * -1948632083 != 65535)
					value = resolveValue(option.resolverId * -1948632083, values, 2071307970);
				else
					value = values[-1749363897 * option.valueIndex];
				if (value >= -1423409207 * option.minValue && value <= -780379077 * option.maxValue)
					return optionIdx;
			}
			return -1;
		} catch (RuntimeException e) {
			// Any runtime failure, such as a values index outside the array, is rethrown wrapped
			// with a short tag.
			throw ErrorWrapper.wrap(e, "pc.bs(" + ')');
		}
	}

	/**
	 * The argument is ignored, and each call returns a new OpRecord.
	 */
	static OpRecord create(int unused) {
		try {
			return new OpRecord();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.aq(" + ')');
		}
	}

	OpTable() {
	}

	@Override
	public boolean hasAnyText() {
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i) != null && ((OpNode) entries.get(i)).text != null)
				return true;
		}
		return false;
	}

	@Override
	public int getNumOps() {
		// Equals the list size, so null gaps are counted. After a single setEntry at index 5 this
		// returns 6.
		return getLastIndex(-1823046226) + 1;
	}

	@Override
	public String getOpText(int index, int[] values) {
		if (index < 0 || index >= entries.size())
			return null;
		OpNode node = (OpNode) entries.get(index);
		if (node == null)
			return null;
		if (values != null) {
			int match = findMatchIndex(index, values, 1614622326);
			if (match >= 0)
				return ((OpOption) node.options.get(match)).text;
		}
		return node.text;
	}

	boolean hasOptionValue(int index, int childIndex, int[] values, byte guard) {
		try {
			if (index >= 0 && guard >= 0)
				throw new IllegalStateException();
			// A negative index or childIndex, an index past the end, or a gap all give false.
			if (index >= 0 && entries.size() > index && entries.get(index) != null && childIndex >= 0) {
				// Child 0 is the entry's own resolved text, and it counts only when non-null and
				// non-empty.
				if (0 == childIndex) {
					// Passes 4 because getOpString throws for a non-negative index with any other
					// guard.
					String text = getOpString(index, values, (byte) 4);
					return null != text && !text.isEmpty();
				}
				// A higher child index is looked up as child 0 of the same index in the
				// sub-table. That sub-table must already exist.
				return (((OpNode) entries.get(index)).subOps.hasOptionValue(childIndex, 0, values, (byte) -103));
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.bc(" + ')');
		}
	}

	@Override
	public boolean hasAnyEntry(int guard) {
		try {
			for (int j = 0; j < entries.size(); j++) {
				if (guard == -1398782801)
					throw new IllegalStateException();
				if (entries.get(j) != null && ((OpNode) entries.get(j)).text != null)
					return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.an(" + ')');
		}
	}

	@Override
	public OpTable getSubOps(int index) {
		return ((OpNode) entries.get(index)).subOps;
	}

	@Override
	public int getLastIndex(int guard) {
		try {
			return entries.size() - 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.az(" + ')');
		}
	}

	public static void bind(Holder holder, NodeCollection nodes) {
		if (holder == null)
			holder.reset();
		// The nodes are assigned before attach runs, so attach sees the new collection.
		holder.nodes = nodes;
		holder.attach();
	}

	@Override
	public String getOpString(int index, int[] values, byte guard) {
		try {
			if (index >= 0 && guard != 4)
				throw new IllegalStateException();
			if (index < 0 || index >= entries.size())
				return null;
			OpNode node = (OpNode) entries.get(index);
			if (node == null)
				return null;
			if (values != null) {
				int matchIndex = findMatchIndex(index, values, 599893462);
				if (matchIndex >= 0)
					return ((OpOption) node.options.get(matchIndex)).text;
			}
			return node.text;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.aj(" + ')');
		}
	}

	@Override
	public boolean isOptionSet(int index, int unused) {
		try {
			return hasOptionValue(index, 0, null, (byte) -114);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.aq(" + ')');
		}
	}

	/**
	 * Creates the sub-table on first use, then writes the child slot, which may pad the sub-table
	 * with gaps. A gap at index fails on dereference.
	 */
	void setChildOp(int index, int childIndex, String text) {
		OpNode node = (OpNode) entries.get(index);
		if (null == node.subOps)
			node.subOps = newSubOps(1347704946);
		node.subOps.setEntry(childIndex, text, -1341872386);
	}

	public static boolean sameAs(Value value, Object other) {
		if (value == null)
			value.validate();
		// Returns true only when other is a Value and value.matches accepts it. Any other type
		// gives false.
		if (other instanceof Value) {
			return value.matches((Value) other, (byte) 75);
		}
		return false;
	}

	/**
	 * Looks up the resolver for id, reads the values element at that resolver's slot and returns
	 * the resolver's result for it.
	 */
	int resolveValue(int id, int[] values, int guard) {
		try {
			Resolver resolver = Lookup.find(id, 450190376);
			return resolver.resolve(values[resolver.slot * 288186501], 1139000652);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.bw(" + ')');
		}
	}

	@Override
	public boolean hasAnyLabel() {
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i) != null && ((OpNode) entries.get(i)).text != null)
				return true;
		}
		return false;
	}

	/**
	 * Dispatches one record by its code, index. A code in the inclusive range firstOp..lastOp sets
	 * op text at index - firstOp; for example, with firstOp 30 and lastOp 34, code 32 fills slot
	 * 2. The other three codes add a child op, an option or a child option. The range test runs
	 * first, so it takes priority when codes overlap.
	 */
	public static boolean applyRecord(OpTable table, BaseBuffer buffer, int index, int firstOp, int lastOp,
			int childOpCode, int optionCode, int childOptionCode, byte guard) {
		if (table == null)
			table.applyRecordInstance(buffer, index, index, index, index, index, index, guard);
		try {
			if (index >= firstOp && guard != 0)
				throw new IllegalStateException();
			if (index >= firstOp && index <= lastOp) {
				int localIndex = index - firstOp;
				String text = buffer.readText(253980691);
				// The text has already been read, so the buffer stays aligned even when the slot
				// is skipped. Any existing entry or gap there stays unchanged.
				if (!text.equalsIgnoreCase(HIDDEN_MARKER))
					table.setEntry(localIndex, text, -1341872386);
				return true;
			}
			if (childOpCode == index) {
				if (guard != 0)
					throw new IllegalStateException();
				// Java evaluates the arguments left to right, so the buffer is read as entry
				// index, child index and then text.
				setOpChild(table, buffer.readInt(-595759491), buffer.readInt(-595759491), buffer.readText(-868971179),
						1488257082);
				return true;
			}
			if (index == optionCode) {
				if (guard != 0)
					throw new IllegalStateException();
				// Reads the target entry index, the resolver id, the value index, the min and max
				// bounds and then the text, in that order.
				table.addOption(buffer.readInt(-595759491), BaseBuffer.readUnsignedShort(buffer, (byte) 61),
						BaseBuffer.readUnsignedShort(buffer, (byte) 20), BaseBuffer.readOffset(buffer, 1917968971),
						BaseBuffer.readOffset(buffer, 1776231711), buffer.readText(-135510971), -183628910);
				return true;
			}
			if (childOptionCode == index) {
				if (guard != 0)
					throw new IllegalStateException();
				setOptionChild(table, buffer.readInt(-595759491), BaseBuffer.readUnsignedShort(buffer, (byte) 95),
						BaseBuffer.readUnsignedShort(buffer, (byte) -6), BaseBuffer.readUnsignedShort(buffer, (byte) 48),
						BaseBuffer.readOffset(buffer, 1857054022), BaseBuffer.readOffset(buffer, 2067823743),
						buffer.readText(-304540628), (byte) -105);
				return true;
			}
			// False means the code was not handled and nothing was read from the buffer.
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.ax(" + ')');
		}
	}

	@Override
	public boolean hasAnyName() {
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i) != null && ((OpNode) entries.get(i)).text != null)
				return true;
		}
		return false;
	}

	/**
	 * Performs the same resolution as resolveValue without wrapping failures.
	 */
	int resolveIndex(int id, int[] values) {
		Resolver resolver = Lookup.find(id, -1055489622);
		return resolver.resolve(values[resolver.slot * 288186501], 1139000652);
	}

	@Override
	public boolean hasAnyValue() {
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i) != null && ((OpNode) entries.get(i)).text != null)
				return true;
		}
		return false;
	}

	public static void setOpText(OpTable table, int index, int childIndex, String text) {
		if (table == null) {
			table.setChildOpText(index, index, text);
			return;
		}
		// Follows the same steps as setChildOp, applied to the given table.
		OpNode node = (OpNode) table.entries.get(index);
		if (null == node.subOps)
			node.subOps = table.newSubOps(-841485807);
		node.subOps.setEntry(childIndex, text, -1341872386);
	}

	public static void setOpChild(OpTable table, int index, int childIndex, String text, int guard) {
		if (table == null) {
			table.setChildEntry(index, index, text, index);
			return;
		}
		try {
			OpNode node = (OpNode) table.entries.get(index);
			// When no sub-table exists yet and guard is at or below this threshold, the child
			// write is dropped instead of creating one.
			if (null == node.subOps) {
				if (guard <= -1232351996)
					return;
				node.subOps = table.newSubOps(1140456606);
			}
			node.subOps.setEntry(childIndex, text, -1341872386);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.aa(" + ')');
		}
	}

	@Override
	public int getHighestIndex() {
		return entries.size() - 1;
	}

	public static void renderAt(Canvas canvas, int x, int y, int color) {
		if (canvas == null)
			canvas.setPosition(x, x, x, x);
		// Subtracts the canvas's stored offsets, scaled, from x and y before moving.
		Canvas.moveTo(canvas, x - canvas.offsetX * -423407843, y - canvas.offsetY * -1449739955, color, 2112132347);
	}

	/**
	 * Uses the same dispatch and read order as applyRecord, without the guard checks or exception
	 * wrapping.
	 */
	public static boolean applyRecordStatic(OpTable table, BaseBuffer buffer, int index, int firstOp, int lastOp,
			int childOpCode, int optionCode, int childOptionCode) {
		if (table == null)
			return table.hasAnyEntry(index);
		if (index >= firstOp && index <= lastOp) {
			int localIndex = index - firstOp;
			String text = buffer.readText(930008139);
			if (!text.equalsIgnoreCase(HIDDEN_MARKER))
				table.setEntry(localIndex, text, -1341872386);
			return true;
		}
		if (childOpCode == index) {
			setOpChild(table, buffer.readInt(-595759491), buffer.readInt(-595759491), buffer.readText(1232191181),
					716918163);
			return true;
		}
		if (index == optionCode) {
			table.addOption(buffer.readInt(-595759491), BaseBuffer.readUnsignedShort(buffer, (byte) 8),
					BaseBuffer.readUnsignedShort(buffer, (byte) 24), BaseBuffer.readOffset(buffer, 2011443557),
					BaseBuffer.readOffset(buffer, 2037459668), buffer.readText(-121448935), 1650336209);
			return true;
		}
		if (childOptionCode == index) {
			setOptionChild(table, buffer.readInt(-595759491), BaseBuffer.readUnsignedShort(buffer, (byte) 14),
					BaseBuffer.readUnsignedShort(buffer, (byte) -29), BaseBuffer.readUnsignedShort(buffer, (byte) -46),
					BaseBuffer.readOffset(buffer, 1947694759), BaseBuffer.readOffset(buffer, 1890086178),
					buffer.readText(2076817555), (byte) -102);
			return true;
		}
		return false;
	}

	@Override
	public int getLastOpIndex() {
		return entries.size() - 1;
	}

	@Override
	public boolean hasValue(int index) {
		return hasOptionValue(index, 0, null, (byte) -86);
	}

	@Override
	public boolean isSet(int index) {
		return hasOptionValue(index, 0, null, (byte) -116);
	}

	public static void addOptionEntry(OpTable table, int index, int resolverId, int valueIndex, int minValue,
			int maxValue, String text) {
		// The entry must already exist. The options list is created on the first add, and the
		// order of adds sets the match priority.
		OpNode node = (OpNode) table.entries.get(index);
		if (node.options == null)
			node.options = new ArrayList();
		node.options.add(new OpOption(text, resolverId, valueIndex, minValue, maxValue));
	}

	@Override
	public boolean hasText(int index) {
		return hasOptionValue(index, 0, null, (byte) -45);
	}

	@Override
	public String getOpName(int index, int[] values) {
		if (index < 0 || index >= entries.size())
			return null;
		OpNode node = (OpNode) entries.get(index);
		if (node == null)
			return null;
		if (values != null) {
			int match = findMatchIndex(index, values, -655240652);
			if (match >= 0)
				return ((OpOption) node.options.get(match)).text;
		}
		return node.text;
	}

	@Override
	public String getOpLabel(int index, int[] values) {
		if (index < 0 || index >= entries.size())
			return null;
		OpNode node = (OpNode) entries.get(index);
		if (node == null)
			return null;
		if (values != null) {
			int match = findMatchIndex(index, values, -1412937827);
			if (match >= 0)
				return ((OpOption) node.options.get(match)).text;
		}
		return node.text;
	}

	@Override
	public String getOpDisplay(int index, int[] values) {
		if (index < 0 || index >= entries.size())
			return null;
		OpNode node = (OpNode) entries.get(index);
		if (node == null)
			return null;
		if (values != null) {
			int match = findMatchIndex(index, values, 203870985);
			if (match >= 0)
				return ((OpOption) node.options.get(match)).text;
		}
		return node.text;
	}

	/**
	 * Uses the same resolution as resolveValue.
	 */
	int resolveOffset(int id, int[] values) {
		Resolver resolver = Lookup.find(id, -606970528);
		return resolver.resolve(values[resolver.slot * 288186501], 1139000652);
	}

	public static void clearAll(OpTable table, int guard) {
		if (table == null)
			table.clearEntries(guard);
		try {
			// Discards every entry together with its options and sub-tables.
			table.entries.clear();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.bx(" + ')');
		}
	}

	@Override
	public Ops getChildAt(int index) {
		if (index < 0 || index >= entries.size())
			return null;
		OpNode node = (OpNode) entries.get(index);
		if (node == null)
			return null;
		return node.subOps;
	}

	public static void addOptionStatic(OpTable table, int index, int resolverId, int valueIndex, int minValue,
			int maxValue, String text) {
		OpNode node = (OpNode) table.entries.get(index);
		if (node.options == null)
			node.options = new ArrayList();
		node.options.add(new OpOption(text, resolverId, valueIndex, minValue, maxValue));
	}

	@Override
	public Ops getChildOp(int index) {
		if (index < 0 || index >= entries.size())
			return null;
		OpNode node = (OpNode) entries.get(index);
		if (node == null)
			return null;
		return node.subOps;
	}

	/**
	 * Replacing a slot installs a fresh OpNode, so that slot's earlier options and sub-table are
	 * dropped.
	 */
	void setEntry(int index, String text, int guard) {
		try {
			if (index < 0)
				return;
			// Pads the list with null up to index. For example, with size 2 and index 5, nulls are added
			// at 2 to 5, slot 5 is then set, and the size ends at 6 with slots 2 to 4 left as
			// gaps.
			for (int size = entries.size(); size <= index; size++) {
				if (guard != -1341872386)
					throw new IllegalStateException();
				entries.add(null);
			}
			entries.set(index, new OpNode(text));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.ae(" + ')');
		}
	}

	@Override
	public Ops getChild(int index, byte guard) {
		try {
			if (index < 0 || index >= entries.size())
				return null;
			OpNode node = (OpNode) entries.get(index);
			if (node == null) {
				if (guard >= 0)
					throw new IllegalStateException();
				return null;
			}
			return node.subOps;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.af(" + ')');
		}
	}

	/**
	 * Uses the same padding and replacement as setEntry, without the guard check or wrapping.
	 */
	void putEntry(int index, String text) {
		if (index < 0)
			return;
		for (int size = entries.size(); size <= index; size++)
			entries.add(null);
		entries.set(index, new OpNode(text));
	}

	void setChildText(int index, int childIndex, String text) {
		OpNode node = (OpNode) entries.get(index);
		if (null == node.subOps)
			node.subOps = newSubOps(991497347);
		node.subOps.setEntry(childIndex, text, -1341872386);
	}

	/**
	 * Raises an error if the entry at index is missing or is a gap. Options are added before any
	 * match lookup sees them.
	 */
	void addOption(int index, int resolverId, int valueIndex, int minValue, int maxValue, String text, int guard) {
		try {
			OpNode node = (OpNode) entries.get(index);
			if (node.options == null)
				node.options = new ArrayList();
			node.options.add(new OpOption(text, resolverId, valueIndex, minValue, maxValue));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.at(" + ')');
		}
	}

	void appendOption(int index, int resolverId, int valueIndex, int minValue, int maxValue, String text) {
		OpNode node = (OpNode) entries.get(index);
		if (node.options == null)
			node.options = new ArrayList();
		node.options.add(new OpOption(text, resolverId, valueIndex, minValue, maxValue));
	}

	int resolveBase(int id, int[] values) {
		Resolver resolver = Lookup.find(id, -2024647657);
		return resolver.resolve(values[resolver.slot * 288186501], 1139000652);
	}

	/**
	 * The sub-table is created lazily, but the option goes onto its childIndex entry, which must
	 * already have been set there, for example by a child op record.
	 */
	void setChildOption(int index, int childIndex, int resolverId, int valueIndex, int minValue, int maxValue,
			String text) {
		OpNode node = (OpNode) entries.get(index);
		if (null == node.subOps)
			node.subOps = newSubOps(-1579704430);
		node.subOps.addOption(childIndex, resolverId, valueIndex, minValue, maxValue, text, -763177463);
	}

	@Nullable
	public String getOpNullable(int index, int[] values) {
		return getOpString(index, values, (byte) 4);
	}

	/**
	 * Static form of hasOptionValue. A non-zero childIndex needs the entry's sub-table to exist.
	 */
	public static boolean hasValueStatic(OpTable table, int index, int childIndex, int[] values) {
		if (table == null)
			table.getLastIndex(index);
		if (index >= 0 && table.entries.size() > index && table.entries.get(index) != null && childIndex >= 0) {
			if (0 == childIndex) {
				String text = table.getOpString(index, values, (byte) 4);
				return null != text && !text.isEmpty();
			}
			return (((OpNode) table.entries.get(index)).subOps.hasOptionValue(childIndex, 0, values, (byte) -93));
		}
		return false;
	}

	void setChildOptionAlt(int index, int childIndex, int resolverId, int valueIndex, int minValue, int maxValue,
			String text) {
		OpNode node = (OpNode) entries.get(index);
		if (null == node.subOps)
			node.subOps = newSubOps(-1513645417);
		node.subOps.addOption(childIndex, resolverId, valueIndex, minValue, maxValue, text, 1087404971);
	}

	@Override
	public Ops getNestedOps(int index) {
		if (index < 0 || index >= entries.size())
			return null;
		OpNode node = (OpNode) entries.get(index);
		if (node == null)
			return null;
		return node.subOps;
	}

	/**
	 * Uses the same logic as hasOptionValue, without the guard check or wrapping.
	 */
	boolean hasOptionRange(int index, int childIndex, int[] values) {
		if (index >= 0 && entries.size() > index && entries.get(index) != null && childIndex >= 0) {
			if (0 == childIndex) {
				String text = getOpString(index, values, (byte) 4);
				return null != text && !text.isEmpty();
			}
			return (((OpNode) entries.get(index)).subOps.hasOptionValue(childIndex, 0, values, (byte) -26));
		}
		return false;
	}

	public static void setOptionChild(OpTable table, int index, int childIndex, int resolverId, int valueIndex,
			int minValue, int maxValue, String text, byte guard) {
		if (table == null) {
			table.addOptionChild(index, index, index, index, index, index, text, guard);
			return;
		}
		try {
			OpNode node = (OpNode) table.entries.get(index);
			// With no sub-table and a guard of 6 or more, this throws, and the exception is then
			// wrapped.
			if (null == node.subOps) {
				if (guard >= 6)
					throw new IllegalStateException();
				node.subOps = table.newSubOps(-1837552868);
			}
			node.subOps.addOption(childIndex, resolverId, valueIndex, minValue, maxValue, text, -38015056);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.bp(" + ')');
		}
	}

	/**
	 * Returns a new, empty table.
	 */
	OpTable newInstance() {
		return new OpTable();
	}

	@Override
	public String getOpValue(int index, int[] values) {
		if (index < 0 || index >= entries.size())
			return null;
		OpNode node = (OpNode) entries.get(index);
		if (node == null)
			return null;
		if (values != null) {
			int match = findMatchIndex(index, values, 836052992);
			if (match >= 0)
				return ((OpOption) node.options.get(match)).text;
		}
		return node.text;
	}

	void clear() {
		entries.clear();
	}

	/**
	 * Numbers are 1-based, and index + 1 is added as integers before concatenation. For example,
	 * index 4 with text "Fire" gives "5: Fire", and null text at index 4 gives "5: TEST".
	 */
	public static final String formatNumberedLine(String text, int index) {
		String line;
		if (text == null)
			line = 1 + index + ": " + "TEST";
		else
			line = index + 1 + ": " + text;
		return line;
	}

	/**
	 * Produces the same output as formatNumberedLine.
	 */
	public static final String formatNumberedText(String text, int index) {
		String line;
		if (text == null)
			line = (1 + index) + ": TEST";
		else
			line = index + 1 + ": " + text;
		return line;
	}

	/**
	 * Supplies the empty sub-table that the child writers create lazily.
	 */
	OpTable newSubOps(int guard) {
		try {
			return new OpTable();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.bd(" + ')');
		}
	}

	@Override
	@Nullable
	public String getOp(int index) {
		return getOpNullable(index, Defaults.emptyValues);
	}

	/**
	 * Instance form of applyRecord. It dispatches in the same order and reads target indices
	 * through the buffer's named index readers.
	 */
	boolean applyRecordInstance(BaseBuffer buffer, int index, int firstOp, int lastOp, int childOpCode,
			int optionCode, int childOptionCode, byte guard) {
		try {
			if (index >= firstOp && guard != 0)
				throw new IllegalStateException();
			if (index >= firstOp && index <= lastOp) {
				int localIndex = index - firstOp;
				String text = buffer.readText(253980691);
				if (!text.equalsIgnoreCase(HIDDEN_MARKER))
					setEntry(localIndex, text, -1341872386);
				return true;
			}
			if (childOpCode == index) {
				if (guard != 0)
					throw new IllegalStateException();
				setOpChild(this, buffer.readIndex(-595759491), buffer.readChildIndex(-595759491),
						buffer.readLabel(-868971179), 1488257082);
				return true;
			}
			if (index == optionCode) {
				if (guard != 0)
					throw new IllegalStateException();
				addOption(buffer.readTargetIndex(-595759491), BaseBuffer.readUnsignedShort(buffer, (byte) 61),
						BaseBuffer.readUnsignedShort(buffer, (byte) 20), BaseBuffer.readOffset(buffer, 1917968971),
						BaseBuffer.readOffset(buffer, 1776231711), buffer.readText(-135510971), -183628910);
				return true;
			}
			if (childOptionCode == index) {
				if (guard != 0)
					throw new IllegalStateException();
				setOptionChild(this, buffer.readTargetIndex(-595759491), BaseBuffer.readUnsignedShort(buffer, (byte) 95),
						BaseBuffer.readUnsignedShort(buffer, (byte) -6), BaseBuffer.readUnsignedShort(buffer, (byte) 48),
						BaseBuffer.readOffset(buffer, 1857054022), BaseBuffer.readOffset(buffer, 2067823743),
						buffer.readText(-304540628), (byte) -105);
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.ax(" + ')');
		}
	}

	/**
	 * Instance form of setOptionChild, with the same guard threshold for creating the sub-table.
	 */
	void addOptionChild(int index, int childIndex, int resolverId, int valueIndex, int minValue, int maxValue,
			String text, byte guard) {
		try {
			OpNode node = (OpNode) entries.get(index);
			if (null == node.subOps) {
				if (guard >= 6)
					throw new IllegalStateException();
				node.subOps = newSubOps(-1837552868);
			}
			node.subOps.addOption(childIndex, resolverId, valueIndex, minValue, maxValue, text, -38015056);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.bp(" + ')');
		}
	}

	/**
	 * Same effect as clear, with failures wrapped.
	 */
	void clearEntries(int guard) {
		try {
			entries.clear();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.bx(" + ')');
		}
	}

	/**
	 * Same steps as setChildOp.
	 */
	void setChildOpText(int index, int childIndex, String text) {
		OpNode node = (OpNode) entries.get(index);
		if (null == node.subOps)
			node.subOps = newSubOps(-841485807);
		node.subOps.setEntry(childIndex, text, -1341872386);
	}

	/**
	 * Instance form of setOpChild. A guard at or below the threshold drops the write when no
	 * sub-table exists.
	 */
	void setChildEntry(int index, int childIndex, String text, int guard) {
		try {
			OpNode node = (OpNode) entries.get(index);
			if (null == node.subOps) {
				if (guard <= -1232351996)
					return;
				node.subOps = newSubOps(1140456606);
			}
			node.subOps.setEntry(childIndex, text, -1341872386);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "pc.aa(" + ')');
		}
	}
}
