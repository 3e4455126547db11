package unnamed;

import java.util.Objects;

/** A wrapped value that compares by content. */
public class Value {
	Object content;

	/** A value must hold content. */
	void validate() {
		Objects.requireNonNull(content);
	}

	boolean matches(Value other, byte guard) {
		return Objects.equals(content, other.content);
	}
}
