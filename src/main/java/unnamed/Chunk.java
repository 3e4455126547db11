package unnamed;

/** A chunk of map data; its header index is stored times 1550156133 and read times 1381877869. */
public class Chunk {
	Header header;

	int computeIndex() {
		return header.index * 1381877869;
	}

	static class Header {
		int index;
	}
}
