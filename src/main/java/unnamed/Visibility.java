package unnamed;

/** Cached result of a chat filter check: unknown (not yet evaluated), shown or hiddenAlt. */
public final class Visibility {
	public static final Visibility unknown = new Visibility();
	public static final Visibility shown = new Visibility();
	public static final Visibility hiddenAlt = new Visibility();

	private Visibility() {
	}
}
