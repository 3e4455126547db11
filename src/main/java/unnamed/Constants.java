package unnamed;

/** Shared defaults. */
public class Constants {
	static final Mode defaultMode = Mode.oneMode;
}
