package unnamed;

/** A text component. */
public class Widget2 {
	String text;
}
