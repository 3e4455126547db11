/*
 * Timing helpers built around a shared time-zone cache: three lookups fill and read the same
 * HashMap under a lock on the map itself, and a static block warms the cache with one zone. The
 * class also holds day-number conversions, a job-range runner, a login packet writer and a cycle
 * setter.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public final class TimeUtils {

	public static Object runJobRange(GameContext gameContext) {
		// Runs jobs from workStart inclusive to workEnd exclusive on the caller's thread; an empty
		// or reversed range calls nothing. Always returns null.
		for (int i = gameContext.workStart; i < gameContext.workEnd; ++i) {
			gameContext.curveLoadJobs[i].call();
		}

		return null;
	}

	public static void sendLoginPacket(int value, int header, int extra, boolean includeKey, byte guard) {
		try {
			Packet out = PacketFactory.create(PacketType.LOGIN, client.connection.cipher, (byte) 0);
			// The write order fixes the packet layout: header, value, flag, then extra.
			BaseBuffer.writeHeader(out.buffer, header, (byte) 121);
			out.buffer.writeValue(value, 117936917);
			int flag;
			if (includeKey) {
				if (guard >= 2)
					throw new IllegalStateException();
				// The flag field carries the scaled client key only when includeKey is set;
				// otherwise it is 0.
				flag = client.clientKey * 1981539131;
			} else
				flag = 0;
			BaseBuffer.writeFlag(out.buffer, flag, 1291198308);
			out.buffer.writeIntValue(extra, (byte) -70);
			client.connection.sendPacket(out, -1873917488);
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "je.gd(" + ')');
		}
	}

	static final HashMap timeZoneCache = new HashMap();

	static {
		// Runs once at class load and puts the zone into the cache. TimeZone.getTimeZone returns
		// GMT for an id it does not know, and that result is cached too.
		Calendar.getInstance(TimeUtils.getTimeZoneChecked("Europe/London", -867350583));
	}

	public static final int flagLimit = 8;

	static TimeZone getTimeZoneChecked(String id, int guard) {
		try {
			TimeZone result;
			synchronized (timeZoneCache) {
				TimeZone zone = (TimeZone) timeZoneCache.get(id);
				if (null == zone) {
					zone = TimeZone.getTimeZone(id);
					timeZoneCache.put(id, zone);
				}

				result = zone;
			}

			return result;
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "je.an(" + ')');
		}
	}

	TimeUtils() throws Throwable {
		throw new Error();
	}

	public static final long millisPerDay = 86400000L;

	public static FileStore pendingJob;

	public static final int epochOffset = 11745;

	public static final int versionNumber = 102;

	static TimeZone getTimeZone(String id) {
		synchronized (timeZoneCache) {
			TimeZone zone = (TimeZone) timeZoneCache.get(id);
			if (null == zone) {
				zone = TimeZone.getTimeZone(id);
				timeZoneCache.put(id, zone);
			}

			return zone;
		}
	}

	public static void dispatchWindowActivated(WindowHandler handler, WindowEvent event) {
		if (handler == null)
			handler.windowActivated(event);
	}

	public static int millisToDay(long millis) {
		try {
			// Gives whole days since the Unix epoch minus epochOffset: millis of 11746 days gives
			// 1, and 11745 days gives 0. Division truncates toward zero, so negative millis round
			// up.
			return (int) (millis / millisPerDay) - epochOffset;
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "je.az(" + ')');
		}
	}

	public static int millisToDayIndex(long millis) {
		return (int) (millis / millisPerDay) - epochOffset;
	}

	public static int millisToDayOffset(long millis) {
		return (int) (millis / millisPerDay) - epochOffset;
	}

	static TimeZone getCachedTimeZone(String id) {
		synchronized (timeZoneCache) {
			TimeZone zone = (TimeZone) timeZoneCache.get(id);
			if (null == zone) {
				zone = TimeZone.getTimeZone(id);
				timeZoneCache.put(id, zone);
			}

			return zone;
		}
	}

	public static int millisToDayCount(long millis) {
		return (int) (millis / millisPerDay) - epochOffset;
	}

	public static int millisToDayAlt(long millis) {
		return (int) (millis / millisPerDay) - epochOffset;
	}

	public static int millisToDayShort(long millis) {
		return (int) (millis / millisPerDay) - epochOffset;
	}

	static void setCurrentCycle(int cycle, int guard) {
		try {
			// Writes only when the cycle changes, storing it scaled by a constant.
			if (-1568212415 * GameState.currentCycle == cycle)
				return;
			GameState.currentCycle = cycle * -1674177087;
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "je.ae(" + ')');
		}
	}

}
