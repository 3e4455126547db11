package unnamed;

/** An entity the world keeps; state is stored times -2126095889 and read times -1893599985 (0 new, 1 settled, 3 stale). */
public class TrackedEntity {
	int state;
}
