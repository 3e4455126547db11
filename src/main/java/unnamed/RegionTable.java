package unnamed;

import java.util.LinkedList;

/** Regions in lookup order. */
public class RegionTable {
	final LinkedList<Region> entries = new LinkedList<>();
}
