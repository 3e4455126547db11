package unnamed;

/** Anything with a length (stored times 1560076779, read back times 851132099). */
public class Measurable {
	int length;
}
