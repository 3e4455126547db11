package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The right-click menu being built: entries in insertion order (the last one shows on top). */
public final class MenuBuilder {
	static final List<Entry> entries = new ArrayList<>();

	/** One menu entry. */
	static final class Entry {
		int action;
		String option;
		String target;
		int identifier;
		int opcode;
		int param0;
		int param1;
		int itemOp;
		int itemId;
	}

	static void insert(int action, String option, String target, int identifier, int opcode, int param0,
			int param1, int itemOp, int itemId, byte guard) {
		Entry e = new Entry();
		e.action = action;
		e.option = option;
		e.target = target;
		e.identifier = identifier;
		e.opcode = opcode;
		e.param0 = param0;
		e.param1 = param1;
		e.itemOp = itemOp;
		e.itemId = itemId;
		entries.add(e);
	}
}
