package unnamed;

/** Text helpers for names. */
public final class Strings {
	/** Drops markup tags ("<img=1>Bob" gives "Bob"). */
	static String removeTags(String text, int guard) {
		return text.replaceAll("<[^>]*>", "");
	}
}
