package unnamed;

/** An item with an offset (stored times -570565873, read times -2032421905). */
public class Item {
	int offset;
}
