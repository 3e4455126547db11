package unnamed;

import java.util.Comparator;

/**
 * Orders Record instances by values read through values.valueAt. Arguments of any other type throw
 * ClassCastException, which is then wrapped by ErrorWrapper.
 */
final class NodeComparator implements Comparator {
	static final int DEFAULT_RANK = 4;


	@Override
	public boolean equals(Object o) {
		try {
			return super.equals(o);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.equals(" + ')');
		}
	}


	public boolean matchesRef(Object o) {
		return super.equals(o);
	}


	@Override
	public int compare(Object o, Object other) {
		try {
			return compareRecords((Record) o, (Record) other, -953054043);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.compare(" + ')');
		}
	}


	/**
	 * Returns -1, 0 or 1. On the equal branch any guard other than the value compare passes throws
	 * IllegalStateException.
	 */
	int compareRecords(Record record1, Record record2, int guard) {
		try {
			int result;
			if (record1.values.valueAt((short) -13931) < record2.values.valueAt((short) 796)) result = -1;
			else if (record1.values.valueAt((short) -3062) == record2.values.valueAt((short) 21858)) {
				if (guard != -953054043) throw new IllegalStateException();
				result = 0;
			} else result = 1;
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.an(" + ')');
		}
	}


	public boolean matchesSelf(Object o) {
		return super.equals(o);
	}


	public boolean matchesObject(Object o) {
		return super.equals(o);
	}


	public static int rankOf(Context context) {
		return context.state.rank(2144842847);
	}


	public boolean matchesBase(Object o) {
		return super.equals(o);
	}


	int compareKeys(Record r1, Record r2) {
		return (r1.values.valueAt((short) 11976) < r2.values.valueAt((short) 22043) ? -1
				: r1.values.valueAt((short) -6965) == r2.values.valueAt((short) 29947) ? 0 : 1);
	}


	/**
	 * Runs only while Controller.active is set and clears it at the end, so repeated calls do
	 * nothing until it is set again. When a scene cache exists, guard must equal 3639 or the call
	 * throws.
	 */
	static final void resetState(short guard) {
		try {
			if (Controller.active) {
				if (null != SceneObject.sceneCache) {
					if (guard != 3639) throw new IllegalStateException();
					SceneObject.sceneCache.flush(-1450617713);
				}
				Cleanup.collect(1697332359);
				Controller.active = false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nj.bw(" + ')');
		}
	}
}
