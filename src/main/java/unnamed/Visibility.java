package unnamed;

/** Cached result of a chat filter check: unknown (not yet evaluated), shown or hidden. */
public final class Visibility {
	public static final Visibility unknown = new Visibility();
	public static final Visibility shown = new Visibility();
	public static final Visibility hidden = new Visibility();

	private Visibility() {
	}
}
