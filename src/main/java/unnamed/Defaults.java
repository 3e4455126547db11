package unnamed;

/** Shared defaults: the fallback model and the all-zero variable values ops are resolved with. */
public final class Defaults {
	static Model model;
	static int[] emptyValues = new int[65536]; // one slot for each 2-byte variable index
}
