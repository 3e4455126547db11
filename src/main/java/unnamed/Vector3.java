package unnamed;

/**
 * A float 3D vector (x, y, z) used for positions, scales and ray maths; release() returns it to a
 * shared pool.
 */
public class Vector3 {
	// Released vectors, taken back by VectorPool.obtain
	static final Vector3[] pool = new Vector3[16];
	static int poolSize;

	public float x;
	public float y;
	public float z;

	public Vector3() {
	}

	public Vector3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	void setZero(int guard) {
		x = 0f;
		y = 0f;
		z = 0f;
	}

	public void add(Vector3 other, int guard) {
		x += other.x;
		y += other.y;
		z += other.z;
	}

	// Exact component match, so it stays consistent with hashCode.
	boolean matches(Vector3 other, byte guard) {
		return x == other.x && y == other.y && z == other.z;
	}

	public void release(int guard) {
		synchronized (pool) {
			if (poolSize < pool.length) {
				pool[poolSize++] = this;
			}
		}
	}

	String describeComponents() {
		return x + "," + y + "," + z;
	}

	String describeVector() {
		return describeComponents();
	}

	@Override
	public String toString() {
		return describeComponents();
	}

	@Override
	public int hashCode() {
		// + 0f turns -0.0 into 0.0, which == matches.
		return ((31 + Float.floatToIntBits(x + 0f)) * 31 + Float.floatToIntBits(y + 0f)) * 31 + Float.floatToIntBits(z + 0f);
	}
}
