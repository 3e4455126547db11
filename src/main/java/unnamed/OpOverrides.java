package unnamed;

/** Per-object menu op overrides: a replacement name and a shown flag for each of the 5 ops. */
public class OpOverrides {
	final String[] names = new String[5];
	final boolean[] hidden = new boolean[5];

	/** Null when the op keeps its own name. */
	String getOpOverride(int op) {
		return names[op];
	}

	boolean isOpShown(int op) {
		return !hidden[op];
	}
}
