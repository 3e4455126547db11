package unnamed;

/** Factory for transforms: takes a reset one from Transform's pool or makes a new one. */
public final class TransformFactory {
	static Transform create(short guard) {
		return Transform.obtain();
	}
}
