package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Game-wide options (the names each chat filter lets through) and a range of curve-load jobs. */
public class GameContext {
	public static GameContext options = new GameContext();

	/** Names shown by the chat filter and by the clan filter. */
	public final Set<String> chatFilter = new HashSet<>();
	public final Set<String> clanFilter = new HashSet<>();

	/** runJobRange runs curveLoadJobs[workStart..workEnd). */
	public int workStart;
	public int workEnd;
	public Job[] curveLoadJobs = new Job[0];

	/** One curve-load job. */
	public interface Job {
		Object call();
	}
}
