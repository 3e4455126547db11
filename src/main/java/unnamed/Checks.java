package unnamed;

import java.util.Set;

/** Chat filter test: does a filter's name set let this (formatted) name through. */
public final class Checks {
	static boolean check(Set<String> filter, FormattedString name, int guard) {
		return name != null && filter.contains(name.text);
	}
}
