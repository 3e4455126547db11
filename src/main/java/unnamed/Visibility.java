package unnamed;

/** Cached result of a chat filter check: hidden (not yet evaluated), shown or hiddenAlt. */
public final class Visibility {
	public static final Visibility hidden = new Visibility();
	public static final Visibility shown = new Visibility();
	public static final Visibility hiddenAlt = new Visibility();

	private Visibility() {
	}
}
