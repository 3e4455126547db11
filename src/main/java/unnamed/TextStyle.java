package unnamed;

/** How a FormattedString is drawn; DEFAULT is plain text. */
public final class TextStyle {
	static final TextStyle DEFAULT = new TextStyle();

	private TextStyle() {
	}
}
