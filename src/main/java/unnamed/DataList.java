package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A growing list of model data entries. */
public class DataList {
	final List<Object> items = new ArrayList<>();

	/** Adds every entry of other after this list's own. */
	void append(DataList other) {
		items.addAll(other.items);
	}
}
