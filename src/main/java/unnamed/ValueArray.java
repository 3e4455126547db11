package unnamed;

/** A plain table of int values. */
public class ValueArray {
	int[] values;
}
