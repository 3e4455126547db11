/*
 * Checks two comparators. NodeComparator orders records ascending by their nested value.
 * PriorityComparator orders projected points from highest priority to lowest, and the low-priority
 * type lowers a point's priority below its depth. A guard argument of 0 makes compareRecords throw
 * an ErrorWrapper.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SortingTest {
	static Record record(int value) {
		Record r = new Record();
		r.values = new Record.Values();
		r.values.value = value;
		return r;
	}

	static ProjectedPoint point(int depth, boolean lowPriority) {
		ProjectedPoint p = new ProjectedPoint();
		p.x = 10 * -405277957;
		p.y = 20 * -514854223;
		p.z = depth * -1903985359;
		// Any type other than lowPriorityType counts as normal priority.
		p.type = lowPriority ? TileFlags.lowPriorityType : TileFlags.lowPriorityType + 1;
		return p;
	}

	@Test
	public void recordsSortByValue() {
		Record a = record(3), b = record(1), c = record(2);
		List<Record> records = Arrays.asList(a, b, c);
		records.sort(new NodeComparator());
		assertEquals(Arrays.asList(b, c, a), records);
		try {
			new NodeComparator().compareRecords(a, record(3), 0);
			fail();
		} catch (ErrorWrapper expected) {
			assertTrue(expected.getCause() instanceof IllegalStateException);
		}
	}

	@Test
	public void pointsSortByDepthHighestFirst() {
		PriorityComparator.projector = new Controller();
		ProjectedPoint near = point(50, false), far = point(100, false), low = point(110, true);
		// Depth 110 with the low-priority type gives 98, which is below the plain depth 100 of
		// far.
		assertEquals(98, PriorityComparator.getPriority(low));
		List<ProjectedPoint> points = Arrays.asList(near, low, far);
		points.sort(new PriorityComparator());
		// The order is descending: far 100, low 98, near 50.
		assertEquals(Arrays.asList(far, low, near), points);
	}
}
