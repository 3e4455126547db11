package unnamed;

/** Footprint tables: for each shape id its entries, and each entry's tile offset. */
public class Tables {
	static int[][] ids = new int[0][];
	static int[] offsetX = new int[0];
	static int[] offsetY = new int[0];
}
