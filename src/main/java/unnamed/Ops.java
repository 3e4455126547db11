/*
 * Every method here is abstract, so index ranges, the meaning of the guard arguments and null or
 * empty results depend on the implementing class.
 */
package unnamed;

/** Queries on an entity's op table, its option texts and its child tables. */
public interface Ops {
	boolean hasAnyText();

	boolean hasAnyLabel();

	boolean hasAnyName();

	boolean hasAnyValue();

	boolean hasAnyEntry(int guard);

	int getNumOps();

	int getLastIndex(int guard);

	int getHighestIndex();

	int getLastOpIndex();

	String getOpText(int index, int[] values);

	String getOpName(int index, int[] values);

	String getOpLabel(int index, int[] values);

	String getOpDisplay(int index, int[] values);

	String getOpValue(int index, int[] values);

	String getOpString(int index, int[] values, byte guard);

	boolean isOptionSet(int index, int guard);

	boolean hasValue(int index);

	boolean isSet(int index);

	boolean hasText(int index);

	/**
	 * These lookups and getChild each return another Ops, so a caller can walk nested tables with
	 * the same queries.
	 */
	Ops getSubOps(int index);

	Ops getChildAt(int index);

	Ops getChildOp(int index);

	Ops getNestedOps(int index);

	Ops getChild(int index, byte guard);
}
