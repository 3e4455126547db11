/*
 * Holds a rotation as a quaternion with three imaginary parts and a real part. It builds rotations
 * from an axis and angle, or from three successive axis turns, composes them by Hamilton product
 * and measures them by dot product and length. A static LIFO pool, locked by synchronizing on the
 * pool array, supplies instances. The borrow methods pop an instance and reset it to identity, the
 * copy methods pop one and load given values, and each builds a new object when the pool is empty.
 * Release methods push back only while the pool has room. The class also hosts static helpers that
 * do no quaternion work: one sets bits, one routes polled input to a dispatcher or listeners, and
 * one decodes a packed sprite archive into shared static arrays.
 */
package unnamed;

import java.util.Iterator;

/**
 * Components are kept as imagX, imagY, imagZ and real, and every setter and product passes them in
 * that x, y, z, w order.
 */
public final class Quaternion {

	// Stored scaled; multiplying by 1534970251 gives the number of pooled instances.
	static int poolCount;
	/**
	 * Spare instances are stacked here, and every push and pop holds this array's lock while it
	 * reads or changes poolCount.
	 */
	static final Quaternion[] pool;
	/**
	 * With its multiplier, this value gives both the array length and the push bound, so a push
	 * never writes past the end of pool.
	 */
	static final int poolLimit;
	static final int TAG = 52;
	static {
		new Quaternion();
		poolCount = 0;
		poolLimit = 541698480;
		pool = new Quaternion[poolLimit * 1610922899];
	}
	float imagX;
	float imagZ;
	float real;
	float imagY;

	/**
	 * Pushes this instance when the pool is below capacity and otherwise leaves it unstored.
	 * Pushing one object twice gives it two slots, so two later borrows would return the same
	 * instance.
	 */
	public void recycle() {
		synchronized (pool) {
			if (1534970251 * poolCount < poolLimit * 1610922899) {
				pool[poolCount * 1534970251] = this;
				poolCount += 937596451;
			}
		}
	}

	/**
	 * Same push and capacity rule as recycle.
	 */
	public void returnToPool() {
		synchronized (pool) {
			if (1534970251 * poolCount < poolLimit * 1610922899) {
				pool[poolCount * 1534970251] = this;
				poolCount += 937596451;
			}
		}
	}

	/**
	 * Same push as recycle, but a guard of 8 or less throws IllegalStateException when there is room,
	 * reported through ErrorWrapper. The callers here pass 12 to 92.
	 */
	public void releaseToPool(byte guard) {
		// The guard test sits inside the room check, so with a full pool even a guard of 8 or less
		// returns quietly.
		try {
			synchronized (pool) {
				if (1534970251 * poolCount < poolLimit * 1610922899) {
					if (guard <= 8)
						throw new IllegalStateException();
					pool[poolCount * 1534970251] = this;
					poolCount += 937596451;
				}
			}
		} catch (RuntimeException e) {
			// The IllegalStateException, like any other runtime failure here, leaves through
			// ErrorWrapper.wrap with a label string.
			throw ErrorWrapper.wrap(e, "ux.aj()");
		}
	}

	public void release() {
		// 92 is above the guard limit, so this is a plain push.
		this.releaseToPool((byte) 92);
	}

	/**
	 * Pops the top instance and resets it to identity, so callers never see values left by its
	 * previous user. The vacated slot still references the handed-out object until a later push
	 * overwrites it.
	 */
	public static Quaternion borrowNew() {
		synchronized (pool) {
			if (1534970251 * poolCount == 0)
				return new Quaternion();
			// Decrementing first makes poolCount name the top filled slot, which is read twice
			// below.
			poolCount -= 937596451;
			setIdentity(pool[poolCount * 1534970251], (byte) 64);
			return pool[poolCount * 1534970251];
		}
	}

	/**
	 * Same pop-and-reset as borrowNew.
	 */
	public static Quaternion borrow() {
		synchronized (pool) {
			if (1534970251 * poolCount == 0)
				return new Quaternion();
			poolCount -= 937596451;
			setIdentity(pool[1534970251 * poolCount], (byte) 36);
			return pool[poolCount * 1534970251];
		}
	}

	public static Quaternion borrowFromPool() {
		synchronized (pool) {
			if (1534970251 * poolCount == 0)
				return new Quaternion();
			poolCount -= 937596451;
			setIdentity(pool[1534970251 * poolCount], (byte) -26);
			return pool[poolCount * 1534970251];
		}
	}

	/**
	 * Pops an instance and overwrites all four components with the argument's values, or builds a
	 * new copy when the pool is empty. If the argument itself is on top of the pool, it is popped
	 * and returned.
	 */
	static Quaternion copyFromPool(Quaternion quaternion) {
		synchronized (pool) {
			if (1534970251 * poolCount == 0)
				return new Quaternion(quaternion);
			poolCount -= 937596451;
			pool[1534970251 * poolCount].copyFrom(quaternion, -376408352);
			return pool[1534970251 * poolCount];
		}
	}

	/**
	 * Same as copyFromPool.
	 */
	static Quaternion copyFromPoolChecked(Quaternion quaternion) {
		synchronized (pool) {
			if (1534970251 * poolCount == 0)
				return new Quaternion(quaternion);
			poolCount -= 937596451;
			pool[poolCount * 1534970251].copyFrom(quaternion, 484908445);
			return pool[1534970251 * poolCount];
		}
	}

	static Quaternion copyFromPoolLast(Quaternion quaternion) {
		synchronized (pool) {
			if (1534970251 * poolCount == 0)
				return new Quaternion(quaternion);
			poolCount -= 937596451;
			pool[1534970251 * poolCount].copyFrom(quaternion, 902423840);
			return pool[poolCount * 1534970251];
		}
	}

	static Quaternion copyFromPoolSafe(Quaternion quaternion) {
		synchronized (pool) {
			if (1534970251 * poolCount == 0)
				return new Quaternion(quaternion);
			poolCount -= 937596451;
			pool[1534970251 * poolCount].copyFrom(quaternion, -1807188897);
			return pool[1534970251 * poolCount];
		}
	}

	public static OwnerState getOwnerState(ModelData data) {
		if (data == null)
			data.ensureLoaded();
		return data.state;
	}

	/**
	 * A null source fails on its first field read and is rethrown through ErrorWrapper.
	 */
	void copyFrom(Quaternion quaternion, int guard) {
		try {
			this.imagX = quaternion.imagX;
			this.imagY = quaternion.imagY;
			this.imagZ = quaternion.imagZ;
			this.real = quaternion.real;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ac()");
		}
	}

	/**
	 * Copies source into target field by field, and passing the same object twice changes nothing.
	 */
	public static void copyInto(Quaternion target, Quaternion source) {
		if (target == null) {
			target.multiplyInPlace(target);
		} else {
			target.imagX = source.imagX;
			target.imagY = source.imagY;
			target.imagZ = source.imagZ;
			target.real = source.real;
		}
	}

	/**
	 * Compares all four components exactly with ==, so 0.0F matches -0.0F and a NaN component
	 * never matches. The methods sameAs, matchesValues, matchesOther and equals use the same test.
	 */
	public boolean isSame(Object object) {
		if (object instanceof Quaternion) {
			Quaternion quaternion = (Quaternion) object;
			return (quaternion.imagX == this.imagX && quaternion.imagY == this.imagY
					&& quaternion.imagZ == this.imagZ && this.real == quaternion.real);
		}
		return false;
	}

	public void setEuler(float x, float y, float z) {
		// Through rotateXYZ, x turns about Y, y about X and z about Z, applied in that order.
		this.rotateXYZ(x, y, z, (byte) 1);
	}

	public static void setIdentity(Quaternion quaternion, byte guard) {
		if (quaternion == null)
			quaternion.clearValues(guard);
		else {
			try {
				// Identity is (0, 0, 0, 1), which leaves any quaternion unchanged under multiply.
				quaternion.imagZ = 0.0F;
				quaternion.imagY = 0.0F;
				quaternion.imagX = 0.0F;
				quaternion.real = 1.0F;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "ux.ag()");
			}
		}
	}

	public void resetIdentity() {
		setIdentity(this, (byte) 36);
	}

	public boolean sameAs(Object object) {
		if (object instanceof Quaternion) {
			Quaternion quaternion = (Quaternion) object;
			return (quaternion.imagX == this.imagX && quaternion.imagY == this.imagY
					&& quaternion.imagZ == this.imagZ && this.real == quaternion.real);
		}
		return false;
	}

	/**
	 * Replaces first with the Hamilton product second × first, not first × second. All four
	 * results are computed before setValues writes anything, so passing one object twice squares
	 * it. Example: first is a 90° turn about Y (0, 0.7071, 0, 0.7071) and second is a 90° turn
	 * about X (0.7071, 0, 0, 0.7071); the result is (0.5, 0.5, 0.5, 0.5), where first × second
	 * would have z = -0.5.
	 */
	public static void multiply(Quaternion first, Quaternion second, byte guard) {
		if (first == null) {
			first.multiplyWith(first, guard);
		} else {
			try {
				first.setValues((second.imagY * first.imagZ + (second.real * first.imagX + first.real * second.imagX)
						- second.imagZ * first.imagY),
						(second.imagZ * first.imagX + (first.real * second.imagY + (first.imagY * second.real
								- first.imagZ * second.imagX))),
						(second.imagX * first.imagY + first.imagZ * second.real - first.imagX * second.imagY
								+ first.real * second.imagZ),
						(first.real * second.real - first.imagX * second.imagX - first.imagY * second.imagY
								- first.imagZ * second.imagZ),
						(byte) -111);
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "ux.ap()");
			}
		}
	}

	/**
	 * this becomes quaternion × this, so the argument's rotation applies after this one's.
	 */
	public void multiplyBy(Quaternion quaternion) {
		multiply(this, quaternion, (byte) 16);
	}

	Quaternion() {
		// A new instance starts as identity, the same state a borrowed one is reset to.
		setIdentity(this, (byte) 36);
	}

	Quaternion(float x, float y, float z, float w) {
		this.setValues(x, y, z, w, (byte) -109);
	}

	Quaternion(Quaternion quaternion) {
		this.copyFrom(quaternion, -1428729259);
	}

	final void clearValues(byte guard) {
		try {
			this.imagY = 0.0F;
			this.imagX = 0.0F;
			this.imagZ = 0.0F;
			this.real = 1.0F;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ag()");
		}
	}

	void setFields(float x, float y, float z, float w) {
		this.imagX = x;
		this.imagY = y;
		this.imagZ = z;
		this.real = w;
	}

	/**
	 * Builds a rotation by angle radians about (x, y, z), scaling the axis by sin(angle/2) and
	 * setting real to cos(angle/2). The axis is used as given, so the result has length 1 only
	 * when the axis does. Example: axis (0, 1, 0) with angle π/2 gives s = c ≈ 0.7071, which is
	 * (0, 0.7071, 0, 0.7071).
	 */
	public void setAxisAngle(float x, float y, float z, float angle, int guard) {
		try {
			// The half angle is used because a quaternion turns vectors by twice its encoded
			// angle, so an angle of 2π gives real = -1, the same rotation as identity.
			float s = (float) Math.sin(0.5F * angle);
			float c = (float) Math.cos(0.5F * angle);
			this.imagX = x * s;
			this.imagY = s * y;
			this.imagZ = z * s;
			this.real = c;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.al()");
		}
	}

	public void setRotationAxis(float x, float y, float z, float angle) {
		this.setAxisAngle(x, y, z, angle, -1018344246);
	}

	public void setRotation(Vector3 vector, float angle, int guard) {
		try {
			// A null vector fails inside the try and is rethrown through ErrorWrapper.
			setAxisAngle(vector.x, vector.y, vector.z, angle, -973716185);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.am()");
		}
	}

	public static void setAxisAngleOf(Quaternion quaternion, float x, float y, float z, float angle) {
		if (quaternion == null)
			quaternion.setEuler(x, x, x);
		// Same axis-angle formula as setAxisAngle, applied to the given quaternion without the
		// exception wrapper.
		float s = (float) Math.sin(0.5F * angle);
		float c = (float) Math.cos(0.5F * angle);
		quaternion.imagX = x * s;
		quaternion.imagY = y * s;
		quaternion.imagZ = s * z;
		quaternion.real = c;
	}

	public static int hashOf(Quaternion quaternion) {
		if (quaternion == null)
			quaternion.recycle();
		// 1.0F * 31.0F binds first, so imagX is offset by 31 before the first multiply. For
		// identity, f = 31·31 = 961, f1 = 961·31 = 29791 and the result is 29791·31 + 1 = 923522.
		float f = (quaternion.imagX + 1.0F * 31.0F) * 31.0F + quaternion.imagY;
		float f1 = quaternion.imagZ + f * 31.0F;
		// Java's float-to-int cast drops fractions and clamps out-of-range values to
		// Integer.MAX_VALUE or MIN_VALUE, so nearby rotations can share a hash.
		return (int) (quaternion.real + f1 * 31.0F);
	}

	public boolean matchesValues(Object object) {
		if (object instanceof Quaternion) {
			Quaternion quaternion = (Quaternion) object;
			return (quaternion.imagX == this.imagX && quaternion.imagY == this.imagY
					&& this.imagZ == quaternion.imagZ && this.real == quaternion.real);
		}
		return false;
	}

	public static void setValuesOf(Quaternion quaternion, float x, float y, float z, float w) {
		if (quaternion == null)
			quaternion.describeValues();
		quaternion.imagX = x;
		quaternion.imagY = y;
		quaternion.imagZ = z;
		quaternion.real = w;
	}

	/**
	 * Same identity reset as setIdentity without the wrapper, and clearValues, resetIdentityQuat,
	 * clearRotation and setToIdentityA do the same.
	 */
	final void resetToIdentity() {
		this.imagZ = 0.0F;
		this.imagY = 0.0F;
		this.imagX = 0.0F;
		this.real = 1.0F;
	}

	final void resetIdentityQuat() {
		imagX = 0.0F;
		imagY = 0.0F;
		imagZ = 0.0F;
		real = 1.0F;
	}

	/**
	 * ORs value with lowMask of the inclusive span width shifted up by startBit. The cast applies
	 * to the lowMask result before the shift, so shifting is done on an int. Example: startBit 4
	 * and endBit 7 ask for width 4, shifted left by 4. Bits already set in value stay set.
	 */
	public static int packBits(int value, int startBit, int endBit, int guard) {
		try {
			return value | (int) BitUtils.lowMask(endBit - startBit + 1) << startBit;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ac()");
		}
	}

	public static void negateOf(Quaternion quaternion) {
		if (quaternion == null)
			quaternion.recycle();
		// Negating only the imaginary parts gives the conjugate, which is the inverse rotation for
		// a unit quaternion. Example: (0, 0.7071, 0, 0.7071) becomes (0, -0.7071, 0, 0.7071), a
		// 90° turn the other way about Y.
		quaternion.imagX = -quaternion.imagX;
		quaternion.imagY = -quaternion.imagY;
		quaternion.imagZ = -quaternion.imagZ;
	}

	public static float dotOf(Quaternion quaternion, Quaternion other) {
		if (quaternion == null)
			quaternion.recycle();
		// For unit quaternions this gives 1 for identical values and -1 for q and -q, although
		// those describe the same rotation.
		return (quaternion.real * other.real + (other.imagY * quaternion.imagY + other.imagX * quaternion.imagX
				+ other.imagZ * quaternion.imagZ));
	}

	static final float norm(Quaternion quaternion) {
		// The length is the square root of the self dot product, so (0, 0.6, 0, 0.8) gives
		// sqrt(0.36 + 0.64) = 1, and magnitude and length compute the same.
		return (float) Math.sqrt(dot(quaternion, quaternion, (byte) 6));
	}

	static final float magnitude(Quaternion quaternion) {
		return (float) Math.sqrt(dot(quaternion, quaternion, (byte) -11));
	}

	public void setEulerZyx(float x, float y, float z) {
		// this starts as a turn about Y by x, is then premultiplied by a turn about X by y and
		// then by a turn about Z by z. The result is Rz(z) × Rx(y) × Ry(x), so the Y turn applies
		// first.
		this.setAxisAngle(0.0F, 1.0F, 0.0F, x, -69009072);
		Quaternion quaternion = Quaternions.create(2048988501);
		quaternion.setAxisAngle(1.0F, 0.0F, 0.0F, y, -1364583030);
		multiply(this, quaternion, (byte) 16);
		quaternion.setAxisAngle(0.0F, 0.0F, 1.0F, z, 1720678784);
		multiply(this, quaternion, (byte) 16);
		// 48 is above 8, so the temporary from Quaternions.create is pushed onto this class's pool
		// whenever there is room, and an earlier exception skips this push.
		quaternion.releaseToPool((byte) 48);
	}

	public void setEulerYzx(float x, float y, float z) {
		// Same three-step composition and release as setEulerZyx.
		this.setAxisAngle(0.0F, 1.0F, 0.0F, x, 1288887898);
		Quaternion quaternion = Quaternions.create(2122789686);
		quaternion.setAxisAngle(1.0F, 0.0F, 0.0F, y, -1102395967);
		multiply(this, quaternion, (byte) 16);
		quaternion.setAxisAngle(0.0F, 0.0F, 1.0F, z, 2128416227);
		multiply(this, quaternion, (byte) 16);
		quaternion.releaseToPool((byte) 22);
	}

	public void setEulerXyz(float x, float y, float z) {
		// Same composition as setEulerZyx.
		this.setAxisAngle(0.0F, 1.0F, 0.0F, x, -1711776765);
		Quaternion quaternion = Quaternions.create(2087990963);
		quaternion.setAxisAngle(1.0F, 0.0F, 0.0F, y, 708388372);
		multiply(this, quaternion, (byte) 16);
		quaternion.setAxisAngle(0.0F, 0.0F, 1.0F, z, -346249183);
		multiply(this, quaternion, (byte) 16);
		quaternion.releaseToPool((byte) 12);
	}

	public void setAxisAngleRaw(float ax, float ay, float az, float angle) {
		// Same axis-angle formula as setAxisAngle without the wrapper.
		float s = (float) Math.sin(0.5F * angle);
		float c = (float) Math.cos(0.5F * angle);
		this.imagX = ax * s;
		this.imagY = s * ay;
		this.imagZ = az * s;
		this.real = c;
	}

	public static Quaternion obtain() {
		return Quaternions.create(1970255929);
	}

	public boolean matchesOther(Object object) {
		if (object instanceof Quaternion) {
			Quaternion quaternion = (Quaternion) object;
			return (quaternion.imagX == this.imagX && quaternion.imagY == this.imagY
					&& quaternion.imagZ == this.imagZ && quaternion.real == this.real);
		}
		return false;
	}

	public void rotateXYZ(float x, float y, float z, byte guard) {
		try {
			// Same composition as setEulerZyx, but inside the try, so a failure reaches the caller
			// wrapped and the temporary is not released.
			setAxisAngle(0.0F, 1.0F, 0.0F, x, -1018344246);
			Quaternion temp = Quaternions.create(1970255929);
			temp.setAxisAngle(1.0F, 0.0F, 0.0F, y, 656764901);
			multiply(this, temp, (byte) 16);
			temp.setAxisAngle(0.0F, 0.0F, 1.0F, z, -157135308);
			multiply(this, temp, (byte) 16);
			temp.releaseToPool((byte) 92);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ak()");
		}
	}

	static final float length(Quaternion quaternion) {
		return (float) Math.sqrt(dot(quaternion, quaternion, (byte) 1));
	}

	/**
	 * Same dot product as dotOf, and dotProduct, dotProductWith and dot return it too.
	 */
	final float dotWith(Quaternion quaternion) {
		return (this.real * quaternion.real + (quaternion.imagY * this.imagY + quaternion.imagX * this.imagX
				+ quaternion.imagZ * this.imagZ));
	}

	public final void multiplyInPlace(Quaternion quaternion) {
		// this becomes quaternion × this, the same product as multiply(this, quaternion), and
		// multiplyAfter and multiplyWith compute it identically.
		this.setValues((quaternion.imagY * this.imagZ + (quaternion.real * this.imagX + quaternion.imagX * this.real)
				- quaternion.imagZ * this.imagY),
				(quaternion.imagZ * this.imagX + (this.real * quaternion.imagY + (this.imagY * quaternion.real
						- this.imagZ * quaternion.imagX))),
				(quaternion.imagX * this.imagY + this.imagZ * quaternion.real - this.imagX * quaternion.imagY
						+ this.real * quaternion.imagZ),
				(quaternion.real * this.real - quaternion.imagX * this.imagX - quaternion.imagY * this.imagY
						- quaternion.imagZ * this.imagZ),
				(byte) -128);
	}

	final float dotProduct(Quaternion quaternion) {
		return (this.real * quaternion.real + (quaternion.imagY * this.imagY + quaternion.imagX * this.imagX
				+ quaternion.imagZ * this.imagZ));
	}

	public final void multiplyAfter(Quaternion quaternion) {
		this.setValues((quaternion.imagY * this.imagZ + (quaternion.real * this.imagX + quaternion.imagX * this.real)
				- quaternion.imagZ * this.imagY),
				(quaternion.imagZ * this.imagX + (this.real * quaternion.imagY + (this.imagY * quaternion.real
						- this.imagZ * quaternion.imagX))),
				(quaternion.imagX * this.imagY + this.imagZ * quaternion.real - this.imagX * quaternion.imagY
						+ this.real * quaternion.imagZ),
				(quaternion.real * this.real - quaternion.imagX * this.imagX - quaternion.imagY * this.imagY
						- quaternion.imagZ * this.imagZ),
				(byte) -90);
	}

	public static void setRotationFrom(Quaternion quaternion, Vector3 vector, float angle) {
		if (quaternion == null)
			quaternion.setAxisAngleRaw(angle, angle, angle, angle);
		// vector.x is read before setAxisAngle runs, so a null vector throws here without the
		// ErrorWrapper wrapping.
		quaternion.setAxisAngle(vector.x, vector.y, vector.z, angle, -758644486);
	}

	public static float dot(Quaternion first, Quaternion second, byte guard) {
		if (first == null)
			first.dotProductWith(first, guard);
		try {
			return (first.real * second.real + (second.imagY * first.imagY + second.imagX * first.imagX
					+ second.imagZ * first.imagZ));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ab()");
		}
	}

	final float dotProductWith(Quaternion quaternion, byte guard) {
		try {
			return (this.real * quaternion.real + (quaternion.imagY * this.imagY + quaternion.imagX * this.imagX
					+ quaternion.imagZ * this.imagZ));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ab()");
		}
	}

	final void clearRotation() {
		this.imagZ = 0.0F;
		this.imagY = 0.0F;
		this.imagX = 0.0F;
		this.real = 1.0F;
	}

	public String describeValues() {
		// Joins x, y, z and w with commas using Java float formatting, so identity gives
		// 0.0,0.0,0.0,1.0. The methods describeAll, describeComponents, describeParts and toString
		// return the same text.
		return (this.imagX + "," + this.imagY + "," + this.imagZ + "," + this.real);
	}

	public String describeAll() {
		return (this.imagX + "," + this.imagY + "," + this.imagZ + "," + this.real);
	}

	public final void multiplyWith(Quaternion quaternion, byte guard) {
		try {
			this.setValues((quaternion.imagY * this.imagZ + (quaternion.real * this.imagX + this.real * quaternion.imagX)
					- quaternion.imagZ * this.imagY),
					(quaternion.imagZ * this.imagX + (this.real * quaternion.imagY + (this.imagY * quaternion.real
							- this.imagZ * quaternion.imagX))),
					(quaternion.imagX * this.imagY + this.imagZ * quaternion.real - this.imagX * quaternion.imagY
							+ this.real * quaternion.imagZ),
					(this.real * quaternion.real - this.imagX * quaternion.imagX - this.imagY * quaternion.imagY
							- this.imagZ * quaternion.imagZ),
					(byte) -111);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ap()");
		}
	}

	/**
	 * The product methods pass their four results here in x, y, z, w order.
	 */
	void setValues(float x, float y, float z, float w, byte guard) {
		try {
			this.imagX = x;
			this.imagY = y;
			this.imagZ = z;
			this.real = w;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.af()");
		}
	}

	void setParts(float x, float y, float z, float w) {
		this.imagX = x;
		this.imagY = y;
		this.imagZ = z;
		this.real = w;
	}

	@Override
	public String toString() {
		try {
			return (this.imagX + "," + this.imagY + "," + this.imagZ + "," + this.real);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.toString()");
		}
	}

	final void negate(int guard) {
		try {
			// Same conjugate as negateOf, and negateValues and negateAxis match it without the
			// wrapper.
			this.imagX = -this.imagX;
			this.imagY = -this.imagY;
			this.imagZ = -this.imagZ;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.au()");
		}
	}

	final void negateValues() {
		this.imagX = -this.imagX;
		this.imagY = -this.imagY;
		this.imagZ = -this.imagZ;
	}

	final void negateAxis() {
		this.imagX = -this.imagX;
		this.imagY = -this.imagY;
		this.imagZ = -this.imagZ;
	}

	public String describeComponents() {
		return (this.imagX + "," + this.imagY + "," + this.imagZ + "," + this.real);
	}

	public String describeParts() {
		return (this.imagX + "," + this.imagY + "," + this.imagZ + "," + this.real);
	}

	final void setToIdentityA() {
		imagX = 0.0F;
		imagY = 0.0F;
		imagZ = 0.0F;
		real = 1.0F;
	}

	@Override
	public int hashCode() {
		try {
			// Same arithmetic as hashOf, so equal components give equal hashes, including 0.0F
			// against -0.0F.
			float f = (this.imagX + 1.0F * 31.0F) * 31.0F + this.imagY;
			float f1 = this.imagZ + f * 31.0F;
			return (int) (this.real + f1 * 31.0F);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.hashCode()");
		}
	}

	@Override
	public boolean equals(Object object) {
		try {
			if (object instanceof Quaternion) {
				Quaternion quaternion = (Quaternion) object;
				return (quaternion.imagX == this.imagX && quaternion.imagY == this.imagY
						&& quaternion.imagZ == this.imagZ && this.real == quaternion.real);
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.equals()");
		}
	}

	/**
	 * Scales all four components by the reciprocal length. When lengthOf returns 0, inverseLength is Infinity
	 * and zero components become NaN.
	 */
	public final void normalize(int guard) {
		try {
			// The reciprocal is computed once and reused, so all four components are scaled by the
			// same factor.
			float inverseLength = 1.0F / Norms.lengthOf(this, (byte) -88);
			imagX *= inverseLength;
			imagY *= inverseLength;
			imagZ *= inverseLength;
			real *= inverseLength;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ah()");
		}
	}

	/**
	 * A polled value of 0 resets the position and clears client.inputActive. With Settings on,
	 * any other value goes to Target.current; else it is
	 * written into every non-null listener, but it is handed only to the first listener's handler,
	 * and only when that handler is ready and not suspended.
	 */
	static final void pollInput(byte guard) {
		try {
			// The handler is updated with the target's current X and Y before it is polled.
			InputHandler.instance.update(Coordinates.getX(Input.target, (byte) -20),
					Coordinates.getY(Input.target, -305593770), -2057582703);
			int value = InputHandler.instance.poll((byte) 1);
			if (0 == value) {
				// Each branch that acts stops before its side effects when guard is 1, by
				// returning here and by throwing in the dispatch and listener branches.
				if (guard == 1)
					return;
				Position.set(0, 0, 1899322263);
				client.inputActive = false;
			} else if (0 != value && Settings.isEnabled(-410)) {
				if (guard == 1)
					throw new IllegalStateException();
				Dispatcher.dispatch(Target.current, value, 206175258);
				client.inputActive = false;
			} else if (!Listeners.entries.isEmpty()) {
				Iterator iterator = Listeners.entries.iterator();
				while (iterator.hasNext()) {
					if (guard == 1)
						throw new IllegalStateException();
					Listener listener = (Listener) iterator.next();
					if (listener == null) {
						if (guard == 1)
							throw new IllegalStateException();
						continue;
					}
					// Each listener's value field gets the value multiplied by 598449873, while
					// lastValue below gets it unmultiplied.
					listener.value = value * 598449873;
				}
				// This is reached only after the isEmpty check, so get(0) stays in bounds, though
				// the entry may still be null.
				Listener first = Listeners.entries.get(0);
				if (null != first) {
					if (guard == 1)
						throw new IllegalStateException();
					if (null != first.handler) {
						if (guard == 1)
							return;
						if (first.handler.isReady(975313752)) {
							if (guard == 1)
								throw new IllegalStateException();
							if (!first.suspended) {
								if (guard == 1)
									return;
								first.handler.accept(value, (byte) -60);
								// lastValue is recorded only after accept returns normally.
								first.lastValue = value;
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.fd()");
		}
	}

	// Reads the sprite index stored at the end of the data, then the pixels from the start.
	public static void decodeData(byte[] bytes, int guard) {
		// Results go into shared static fields, so each call replaces the sprites from the
		// previous one. Every step aborts when guard is at or above -662283474, some by
		// throwing and some by returning with the arrays half-filled, so callers must pass a
		// smaller value.
		try {
			BaseBuffer buffer = new BaseBuffer(bytes);
			// Every buffer offset set here goes through the same multiplier, and this one points
			// at the trailing sprite count.
			buffer.offset = (bytes.length - 2) * -1933171669;
			SpriteHeader.count = BaseBuffer.readUnsignedShort(buffer, (byte) -12) * -1986456809;
			// The ids, offsets, widths, heights and pixels arrays are parallel, indexed by sprite
			// number and sized by the same count.
			SpriteHeader.ids = new int[SpriteHeader.count * -1262005081];
			SpriteIndex.offsets = new int[SpriteHeader.count * -1262005081];
			SpriteSizes.widths = new int[SpriteHeader.count * -1262005081];
			SpriteHeader.heights = new int[SpriteHeader.count * -1262005081];
			SpriteData.pixels = new byte[SpriteHeader.count * -1262005081][];
			// Jumps back from the end by an amount that grows with the count. The header read
			// there holds two shorts, a palette-size byte, then the id, offset, width and height
			// tables with one short per sprite each.
			buffer.offset = -1933171669 * (bytes.length - 7 - -1506106056 * SpriteHeader.count);
			SpriteArchive.extra = BaseBuffer.readUnsignedShort(buffer, (byte) -62) * 122510005;
			SpriteMeta.revision = BaseBuffer.readUnsignedShort(buffer, (byte) -118) * 1575697471;
			// The stored byte plus one, so palette sizes run from 1 to 256, and entry 0 is never
			// read from the data.
			int paletteSize = (buffer.readUnsignedByte(-595759491) & 0xff) + 1;
			for (int i = 0; i < SpriteHeader.count * -1262005081; i++) {
				if (guard >= -662283474)
					throw new IllegalStateException();
				SpriteHeader.ids[i] = BaseBuffer.readUnsignedShort(buffer, (byte) 32);
			}
			for (int i = 0; i < SpriteHeader.count * -1262005081; i++) {
				if (guard >= -662283474)
					throw new IllegalStateException();
				SpriteIndex.offsets[i] = BaseBuffer.readUnsignedShort(buffer, (byte) -88);
			}
			for (int i = 0; i < SpriteHeader.count * -1262005081; i++)
				SpriteSizes.widths[i] = BaseBuffer.readUnsignedShort(buffer, (byte) -36);
			for (int i = 0; i < SpriteHeader.count * -1262005081; i++) {
				if (guard >= -662283474)
					return;
				SpriteHeader.heights[i] = BaseBuffer.readUnsignedShort(buffer, (byte) 75);
			}
			// The palette sits directly before the header, three bytes per entry, for entries 1 to
			// paletteSize - 1.
			buffer.offset = (-1933171669
					* (bytes.length - 7 - SpriteHeader.count * -1506106056 - (paletteSize - 1) * 3));
			Palette.colors = new int[paletteSize];
			for (int index = 1; index < paletteSize; index++) {
				if (guard >= -662283474)
					return;
				Palette.colors[index] = (buffer.readUnsignedByte(-595759491) << 16) + buffer.readUnsignedShort(-2086630742);
				if (Palette.colors[index] == 0) {
					if (guard >= -662283474)
						throw new IllegalStateException();
					// A stored 0 becomes 1, so only entry 0 holds 0.
					Palette.colors[index] = 1;
				}
			}
			// Pixel blocks start at byte 0 and follow one another in sprite order.
			buffer.offset = 0;
			for (int index = 0; index < SpriteHeader.count * -1262005081; index++) {
				int width = SpriteSizes.widths[index];
				int height = SpriteHeader.heights[index];
				// If width × height exceeds the int range the product wraps, and a negative length
				// makes new byte[] throw, which the catch wraps.
				int length = width * height;
				byte[] pixels = new byte[length];
				SpriteData.pixels[index] = pixels;
				int flags = buffer.readUnsignedByte(-595759491);
				// Bit 0 selects column order, and bit 1 marks an extra block of length bytes after
				// the pixels that is skipped.
				boolean columnOrder = (flags & 0x1) == 1;
				boolean hasSecondBlock = (flags & 0x2) == 2;
				if (hasSecondBlock && guard >= -662283474)
					throw new IllegalStateException();
				if (!columnOrder) {
					if (guard >= -662283474)
						throw new IllegalStateException();
					for (int pixel = 0; pixel < length; pixel++) {
						if (guard >= -662283474)
							throw new IllegalStateException();
						pixels[pixel] = BaseBuffer.readSignedByte(buffer, -65142428);
					}
				} else
					for (int x = 0; x < width; x++) {
						for (int y = 0; y < height; y++) {
							if (guard >= -662283474)
								throw new IllegalStateException();
							pixels[x + y * width] = BaseBuffer.readSignedByte(buffer, 1080537982);
						}
					}
				if (hasSecondBlock) {
					if (guard >= -662283474)
						throw new IllegalStateException();
					// Skips the extra block without reading it, advancing offset with the same
					// multiplier as elsewhere.
					buffer.offset += -1933171669 * (length);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ux.ab()");
		}
	}

	void setComponents(float x, float y, float z, float w) {
		this.imagX = x;
		this.imagY = y;
		this.imagZ = z;
		this.real = w;
	}
}
