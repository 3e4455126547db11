package unnamed;

/** A read position; count is stored times -1909011067 and read times 3089229. */
public class ReadCursor {
	int count;
}
