/*
 * Tests TimeUtils: time-zone lookup with a cached GMT fallback, day numbers from epoch millis,
 * running a range of a GameContext's jobs, and setting the current cycle.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;

public class TimeUtilsTest {
	@Test
	public void zonesDaysJobsAndCycle() {
		assertEquals("Europe/London", TimeUtils.getTimeZone("Europe/London").getID());
		// An unknown id falls back to GMT, and the checked lookup returns this same cached
		// instance.
		TimeZone unknown = TimeUtils.getCachedTimeZone("Nowhere/X");
		assertEquals("GMT", unknown.getID());
		assertSame(unknown, TimeUtils.getTimeZoneChecked("Nowhere/X", 0));

		long newYear2025 = 1735689600000L;
		assertEquals(8344, TimeUtils.millisToDay(newYear2025));
		assertEquals(8344, TimeUtils.millisToDayOffset(newYear2025));
		assertEquals(1, TimeUtils.millisToDayIndex(86400000L * 11746));

		List<Integer> ran = new ArrayList<>();
		GameContext context = new GameContext();
		context.curveLoadJobs = new GameContext.Job[6];
		for (int i = 0; i < 6; ++i) {
			int id = i;
			context.curveLoadJobs[i] = () -> ran.add(id);
		}
		// The range starts at workStart and stops before workEnd, so jobs 2, 3 and 4 run.
		context.workStart = 2;
		context.workEnd = 5;
		assertNull(TimeUtils.runJobRange(context));
		assertEquals(List.of(2, 3, 4), ran);

		TimeUtils.setCurrentCycle(1234, 0);
		assertEquals(1234, GameState.currentCycle * -1568212415);
	}
}
