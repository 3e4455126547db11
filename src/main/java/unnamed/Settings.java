package unnamed;

/** The global input-dispatch / reset setting read by the game loop. */
public final class Settings {
	static boolean enabled;

	static boolean isEnabled(int guard) {
		return enabled;
	}
}
