package unnamed;

/** A resource that belongs to an owner until released. */
public class Owned {
	Object owner;

	void release() {
		owner = null;
	}
}
