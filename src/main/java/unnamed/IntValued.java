package unnamed;

/** Something that gives an int. */
public interface IntValued {
	int valueFor(int ignored);

	int value();
}
