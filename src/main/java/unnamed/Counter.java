package unnamed;

/** Counts changes applied to overlays; stored scrambled, read as value * 395851983. */
public class Counter {
	static int value;
}
