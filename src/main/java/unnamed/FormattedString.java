package unnamed;

/** Display text together with the style it is drawn in. */
public class FormattedString {
	final String text;
	final TextStyle style;

	FormattedString(String text, TextStyle style) {
		this.text = text;
		this.style = style;
	}
}
