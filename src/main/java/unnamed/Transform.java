/*
 * Represents a 3D transform made of an orientation, a position and a scale, and keeps recycled
 * instances in a static pool. Several reset methods do the same writes: identity orientation
 * through Quaternion.setIdentity, a zeroed position and a scale of 1 on each axis. obtain takes an
 * instance from the pool and resets it, or builds a new one when the pool is empty; the release
 * methods push an instance back while there is room. Every access to the pool and its size happens
 * inside synchronized (pool). The class also holds equality, hashing and string forms, plus small
 * static helpers for arrays, locking and powers of two.
 */
package unnamed;

public class Transform {
    public Quaternion orientation;
    public Vector3 position;
    /**
     * Starts at (1, 1, 1) in the constructor, and each reset method writes 1 back into all three
     * components.
     */
    public Vector3 scale;

    // Recycled instances; the pool size is stored in a scaled (multiplied) encoding
    static final Transform[] pool;
    /**
     * Also kept in a scaled form: the array length is poolCapacity * -616413111, and the release
     * methods compare the scaled size against that same product.
     */
    static final int poolCapacity;
    /**
     * Read and written only inside synchronized (pool); the live count is poolSize * -486526729,
     * never the raw field.
     */
    static int poolSize;

    /**
     * Builds the same "[orientation|position|scale]" text as toString, but without wrapping
     * failures through ErrorWrapper.
     */
    public static String formatTransform(Transform transform) {
        if (transform == null) {
            transform.describeDeep();
        }
        return new StringBuilder().append("[").append(transform.orientation.toString()).append("|").append(transform.position
            .toString()).append("|").append(transform.scale.toString()).append("]")
            .toString();
    }

    /**
     * reset, resetState, restoreDefaults, resetTo and clearState make the same writes and differ
     * only in the byte passed to setIdentity.
     */
    void reset() {
        Quaternion.setIdentity(orientation, (byte) -56);
        position.setZero(-1528704603);
        scale.x = 1f;
        scale.y = 1f;
        scale.z = 1f;
    }

    /**
     * Makes the same writes as reset but rethrows any RuntimeException through ErrorWrapper with
     * the label "ug.aq()"; obtain calls this on each recycled instance.
     */
    void resetChecked(byte guard) {
        try {
            Quaternion.setIdentity(orientation, (byte) 46);
            position.setZero(-1528704603);
            scale.x = 1f;
            scale.y = 1f;
            scale.z = 1f;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ug.aq(").append(')').toString());
        }
    }

    /**
     * The format is "[orientation|position|scale]". Any failure is rethrown through
     * ErrorWrapper.wrap with a label for this method.
     */
    @Override
    public String toString() {
        try {
            return new StringBuilder().append("[").append(orientation.toString()).append("|").append(position.toString()).append("|").append
                (scale.toString()).append("]").toString();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ug.toString(").append(')').toString());
        }
    }

    public static void resetTo(Transform transform) {
        Quaternion.setIdentity(transform.orientation, (byte) 3);
        transform.position.setZero(-1528704603);
        transform.scale.x = 1f;
        transform.scale.y = 1f;
        transform.scale.z = 1f;
    }

    /**
     * The instance is not reset here; obtain resets it on the way out. When the pool is full, the
     * instance is not stored and the call returns silently.
     */
    public void returnToPool() {
        synchronized (pool) {
            // Compares the scaled count with the scaled capacity, so the store happens only while
            // the pool has a free slot.
            if (-486526729 * poolSize < poolCapacity * -616413111) {
                // poolSize is updated first, and the new scaled count minus one gives the slot.
                // This keeps the pool a stack whose top matches the slot obtain reads.
                pool[(poolSize -= 160853817) * -486526729 - 1] = this;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31. For field hashes 1, 2 and 3: 31 + 1
        // = 32, then 32 * 31 + 2 = 994, then 994 * 31 + 3 = 30817.
        try {
            return (31 * (1 * 31 + orientation.hashCode()) + position.hashCode()) * 31 + scale.hashCode();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ug.hashCode(").append(')').toString());
        }
    }

    /**
     * This has the same shape as equals and differs only in the byte passed to matches.
     */
    public boolean isEqualTo(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof Transform) {
            Transform other = (Transform) object;
            return orientation.equals(other.orientation) && (position.matches(other.position, (byte) -78) && scale.matches(other.scale, (byte) -6));
        }
        return false;
    }

    /**
     * Goes through TransformFactory and not through the pool, so this result is never a recycled
     * instance.
     */
    public static Transform createDefault() {
        return TransformFactory.create((short) -13264);
    }

    /**
     * Passes the same position byte as equals and a different scale byte.
     */
    public boolean isApproxEqualTo(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof Transform) {
            Transform other = (Transform) object;
            return orientation.equals(other.orientation) && (position.matches(other.position, (byte) -8) && scale.matches(other.scale, (byte) 55));
        }
        return false;
    }

    /**
     * Gives the same value as hashCode for the same fields, but does not wrap failures.
     */
    public static int hashOf(Transform transform) {
        if (transform == null) {
            transform.toString();
        }
        return (31 * (1 * 31 + transform.orientation.hashCode()) + transform.position.hashCode()) * 31 + transform.scale.hashCode();
    }

    /**
     * Like the other equality variants, this checks null first and then identity, so a self
     * comparison returns true without reading any field.
     */
    public boolean isNearlyEqualTo(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof Transform) {
            Transform other = (Transform) object;
            return orientation.equals(other.orientation) && (position.matches(other.position, (byte) -44) && scale.matches(other.scale, (byte) -40));
        }
        return false;
    }

    public static String describe(Transform transform) {
        if (transform == null) {
            return transform.toString();
        }
        return new StringBuilder().append("[").append(transform.orientation.toString()).append("|").append(transform.position.toString()).append("|").append(transform.scale
            .toString()).append("]").toString();
    }

    public static int valueAt(ValueArray array, int index) {
        // There is no bounds check, so an out-of-range index throws ArrayIndexOutOfBoundsException.
        return array.values[index];
    }

    public String describeSelf() {
        return new StringBuilder().append("[").append(orientation.toString()).append("|").append(position.toString()).append("|").append(scale
            .toString()).append("]").toString();
    }

    public String describeAlt() {
        return new StringBuilder().append("[").append(orientation.toString()).append("|").append(position.toString()).append("|").append(scale
            .toString()).append("]").toString();
    }

    public static void clearState(Transform transform) {
        Quaternion.setIdentity(transform.orientation, (byte) -18);
        transform.position.setZero(-1528704603);
        transform.scale.x = 1f;
        transform.scale.y = 1f;
        transform.scale.z = 1f;
    }

    public boolean isSimilarTo(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof Transform) {
            Transform other = (Transform) object;
            return orientation.equals(other.orientation) && (position.matches(other.position, (byte) 53) && scale.matches(other.scale, (byte) -1));
        }
        return false;
    }

    /**
     * Package-private; obtain calls it whenever the pool is empty.
     */
    Transform() {
        orientation = new Quaternion();
        position = new Vector3();
        scale = new Vector3(1f, 1f, 1f);
    }

    /**
     * The guard value 7591918 throws IllegalStateException only when the pool has room, since it
     * is checked inside the capacity test. The exception leaves the synchronized block, which
     * frees the monitor, and is then wrapped with the label "ug.az()".
     */
    public static void releaseWithFlag(Transform transform, int guard) {
        if (transform == null) {
            transform.releaseChecked(guard);
            return;
        }
        try {
            synchronized (pool) {
                if (-486526729 * poolSize < poolCapacity * -616413111) {
                    if (guard == 7591918) {
                        throw new IllegalStateException();
                    }
                    pool[(poolSize -= 160853817) * -486526729 - 1] = transform;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ug.az(").append(')').toString());
        }
    }

    /**
     * Makes the same store as returnToPool and pushToPool.
     */
    public void releaseToPool() {
        synchronized (pool) {
            if (-486526729 * poolSize < poolCapacity * -616413111) {
                pool[(poolSize -= 160853817) * -486526729 - 1] = this;
            }
        }
    }

    /**
     * holder must be non-null. The lock comes from holder.owner, and the same owner field is read
     * again for the unlock.
     */
    public static LockedValue readLocked(LockHolder holder) {
        // With no owner there is no lock to take, and the result is null without calling
        // copySamples.
        if (null != holder.owner) {
            holder.owner.lock.lock();
            try {
                return LockHolder.copySamples(holder, (byte) 96);
            } finally {
                // The unlock sits in finally, so the lock is freed even when copySamples throws.
                holder.owner.lock.unlock();
            }
        }
        return null;
    }

    /**
     * Instance form of releaseWithFlag, with the same guard rule and the same "ug.az()" label.
     */
    public void releaseChecked(int guard) {
        try {
            synchronized (pool) {
                if (-486526729 * poolSize < poolCapacity * -616413111) {
                    if (guard == 7591918) {
                        throw new IllegalStateException();
                    }
                    pool[(poolSize -= 160853817) * -486526729 - 1] = this;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ug.az(").append(')').toString());
        }
    }

    public void pushToPool() {
        synchronized (pool) {
            if (-486526729 * poolSize < poolCapacity * -616413111) {
                pool[(poolSize -= 160853817) * -486526729 - 1] = this;
            }
        }
    }

    /**
     * The guard passed here is not 7591918, so the IllegalStateException branch is not taken.
     */
    public void release() {
        releaseWithFlag(this, 1150797601);
    }

    /**
     * The caller always gets an instance in its default state, either freshly built or reset by
     * resetChecked.
     */
    public static Transform obtain() {
        synchronized (pool) {
            if (0 == poolSize * -486526729) {
                return new Transform();
            }
            // Moves poolSize the opposite way from the release methods, then resets the instance
            // at the new scaled count. The next line returns that same slot.
            pool[(poolSize -= -160853817) * -486526729].resetChecked((byte) -120);
            return pool[poolSize * -486526729];
        }
    }

    void resetState() {
        Quaternion.setIdentity(orientation, (byte) 112);
        position.setZero(-1528704603);
        scale.x = 1f;
        scale.y = 1f;
        scale.z = 1f;
    }

    void restoreDefaults() {
        Quaternion.setIdentity(orientation, (byte) -12);
        position.setZero(-1528704603);
        scale.x = 1f;
        scale.y = 1f;
        scale.z = 1f;
    }

    /**
     * Any RuntimeException raised by the field comparisons is rethrown through ErrorWrapper with
     * the label "ug.equals()".
     */
    @Override
    public boolean equals(Object toCompare) {
        try {
            if (toCompare == null) {
                return false;
            }
            if (this == toCompare) {
                return true;
            }
            if (toCompare instanceof Transform) {
                Transform other = (Transform) toCompare;
                // Orientation is compared with equals, but position and scale go through
                // matches.
                return orientation.equals(other.orientation) && position.matches(other.position, (byte) -8) && scale.matches(other.scale, (byte) -5);
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ug.equals(").append(')').toString());
        }
    }

    /**
     * Rounds up to the nearest power of two. For 5: 4, then 4 | 2 = 6, then 6 | 1 = 7, and the
     * later shifts keep 7, so the result is 8.
     */
    public static int nextPowerOfTwo(int number, byte guard) {
        try {
            // The decrement makes an exact power return itself: 8 becomes 7, the ORs give 7, and
            // the result is 8.
            number--;
            number |= number >>> 1;
            number |= number >>> 2;
            number |= number >>> 4;
            number |= number >>> 8;
            // For 0 or any negative input, the ORs fill every bit to -1, so the result is 0.
            // Inputs above 2^30 fill the low 31 bits and overflow to Integer.MIN_VALUE.
            return 1 + (number |= number >>> 16);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ug.al(").append(')').toString());
        }
    }

    /**
     * Same bracketed format as toString, but built from describeValues, describeComponents and
     * describeVector instead of each field's toString.
     */
    public String describeDeep() {
        try {
            return new StringBuilder().append("[")
                .append(orientation.describeValues())
                .append("|")
                .append(position.describeComponents())
                .append("|")
                .append(scale.describeVector())
                .append("]")
                .toString();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ug.toString(").append(')').toString());
        }
    }

    static {
        // poolCapacity is assigned before the array is created because the array length is derived
        // from it. poolSize starts at 0, so obtain builds new instances until releases fill the
        // pool.
        poolCapacity = -180183152;
        pool = new Transform[poolCapacity * -616413111];
        poolSize = 0;
    }
}
