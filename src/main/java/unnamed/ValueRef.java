/*
 * Abstract ring node whose subclasses choose how the value is held; kind is fixed at construction.
 */
package unnamed;

public abstract class ValueRef extends RingNode {

	abstract boolean isSoft();

	public static void applyHighlight(Tile tile, int x, int y, int z) {
		if (tile.overlay == null)
			return;

		// Nothing is set when computeHighlight returns null; otherwise its first two entries are
		// used.
		int[] highlight = tile.overlay.computeHighlight(x, y, z, (byte) 92);
		if (null != highlight)
			Tile.setHighlight(tile, highlight[0], highlight[1], 587754037);
	}

	abstract Object getValue();

	abstract Object peekValue();

	abstract boolean isReferenced();

	abstract boolean isCollectable();

	abstract boolean isPinned();

	final int kind;

	ValueRef(int kind) {
		this.kind = kind;
	}

}
