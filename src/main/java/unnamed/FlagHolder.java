package unnamed;

/** Holds one flag. */
class FlagHolder {
	boolean flagged;
}
