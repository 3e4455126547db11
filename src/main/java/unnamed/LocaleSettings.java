package unnamed;

/** The active variable values that conditional menu option texts are resolved against. */
public final class LocaleSettings {
	static int[] active = Defaults.emptyValues;
}
