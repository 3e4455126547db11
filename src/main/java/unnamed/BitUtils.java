/*
 * Static bit and number helpers: population counts that sum bit fields in pairs, masks for
 * inclusive bit ranges taken from a precomputed table, power-of-two rounding, bit length,
 * clamping, and interpolation across a triangle. Every range setter and clearer builds its mask
 * through lowMasks, which the static initializer fills when the class loads. Several methods share
 * an identical body under different names. The class holds no instance state, and constructing it
 * always throws.
 */
package unnamed;

public class BitUtils {
    public static boolean isFlagSet(BitSlots bitSlots, int index) {
        // index must lie inside the slots array, otherwise an ArrayIndexOutOfBoundsException is
        // thrown.
        return bitSlots.slots[index].active;
    }

    public static int popCount64(long value) {
        // Each 2-bit field now holds the count of its own two bits. Later steps widen the fields
        // to 4, 8, 16 and 32 bits. Only the byte step needs a mask, because a byte count (at most
        // 8) cannot spill into its neighbour. The final & 0xFF keeps the total, which is at most
        // 64; for example 0xFF gives 8.
        long l1 = (value >>> 1 & 0x5555555555555555L) + (value & 0x5555555555555555L);
        long l2 = (l1 & 0x3333333333333333L) + (l1 >>> 2 & 0x3333333333333333L);
        long l3 = l2 + (l2 >>> 4) & 0xF0F0F0F0F0F0F0FL;
        long l4 = l3 + (l3 >>> 8);
        long l5 = l4 + (l4 >>> 16);
        return (int) (l5 + (l5 >>> 32) & 0xFF);
    }

    public static long lowMask(int bits) {
        // bits must be 0 to 64, otherwise the array index fails; lowMask(3) is 0b111.
        return lowMasks[bits];
    }

    public static long lowMaskAt(int bits) {
        return lowMasks[bits];
    }

    public static long clearLongRange(long value, int from, int to) {
        // The range from..to is inclusive, so its width is to - from + 1. For from=4, to=7 the
        // mask is ~(0xF << 4), which clears bits 4 to 7.
        long mask = (~(BitUtils.lowMask(to - from + 1) << from));
        return value & mask;
    }

    BitUtils() throws Throwable {
        throw new Error();
    }

    static long[] lowMasks = new long[65];

    // lowMasks[n] has the n lowest bits set
    static {
        lowMasks[0] = 0L;
        // mask is always 2^i, so mask - 1 gives i low ones. At i=63, mask is Long.MIN_VALUE, and
        // the doubling then overflows to 0, so lowMasks[64] becomes -1, which sets all 64 bits.
        long mask = 2L;
        for (int i = 1; i < lowMasks.length; i++) {
            lowMasks[i] = mask - 1L;
            mask += mask;
        }
    }

    static final int capacity = 320;

    public static int popCount32(int value) {
        // This follows the same scheme as the 64-bit count. The final 0x3f keeps 6 bits, which is
        // enough for a count of up to 32.
        int i1 = (value & 0x55555555) + (value >>> 1 & 0x55555555);
        int i2 = (i1 & 0x33333333) + (i1 >>> 2 & 0x33333333);
        int i3 = (i2 + (i2 >>> 4) & 0xf0f0f0f);
        int i4 = i3 + (i3 >>> 8);
        return i4 + (i4 >>> 16) & 0x3f;
    }

    /**
     * Returns the number of 1-bits in specified long value.
     * A 1-bit is a bit set to 1.
     *
     * @param value a long value.
     * @return number of 1-bits in long value.
     */
    public static int popCountLong(long value) {
        long l1 = (value >>> 1 & 0x5555555555555555L) + (value & 0x5555555555555555L);
        long l2 = (l1 & 0x3333333333333333L) + (l1 >>> 2 & 0x3333333333333333L);
        long l3 = (l2 + (l2 >>> 4) & 0x0F0F0F0F0F0F0F0FL);
        long l4 = l3 + (l3 >>> 8);
        long l5 = l4 + (l4 >>> 16);
        return (int) (l5 + (l5 >>> 32) & 0xFFL);
    }


    public static int setIntRange(int value, int from, int to) {
        // The cast keeps only the low 32 bits of the mask, then the shift runs. Java uses only the
        // low 5 bits of from as the shift distance. For from=2, to=4 this ORs in 0b11100.
        return value | (int) BitUtils.lowMask(to - from + 1) << from;
    }

    public static int onesCount64(long value) {
        long l = (value >>> 1 & 0x5555555555555555L) + (value & 0x5555555555555555L);
        l = (l & 0x3333333333333333L) + (l >>> 2 & 0x3333333333333333L);
        l = (l + (l >>> 4) & 0x0F0F0F0F0F0F0F0FL);
        l += l >>> 8;
        l += l >>> 16;
        return (int) (l + (l >>> 32) & 0xFF);
    }

    /**
     * Returns the number of 1-bits in specified long value.
     * A 1-bit is a bit set to 1.
     *
     * @param value a long value.
     * @return number of 1-bits in long value.
     */
    public static int bitCountLong(long value) {
        long l1 = (value >>> 1 & 0x5555555555555555L) + (value & 0x5555555555555555L);
        long l2 = (l1 & 0x3333333333333333L) + (l1 >>> 2 & 0x3333333333333333L);
        long l3 = (l2 + (l2 >>> 4) & 0x0F0F0F0F0F0F0F0FL);
        long l4 = l3 + (l3 >>> 8);
        long l5 = l4 + (l4 >>> 16);
        return (int) (l5 + (l5 >>> 32) & 0xFF);
    }

    public static int clampIntRange(int min, int max, int value) {
        if (max < min)
            throw new IllegalArgumentException("max: " + max + " can not be lower than min: " + min);
        // For example, clampIntRange(0, 10, 15) returns 10 and clampIntRange(0, 10, -3) returns 0.
        return Math.max(min, Math.min(value, max));
    }

    public static int clearIntRange(int value, int from, int to) {
        int mask = (~((int) BitUtils.lowMask(to - from + 1) << from));
        return value & mask;
    }

    public static int bitLength(int value) {
        int b = 0;
        // This is a binary search on the highest set bit. A negative value is treated as unsigned
        // through >>>, so -1 returns 32.
        if (value < 0 || value >= 65536) {
            value >>>= 16;
            b += 16;
        }
        if (value >= 256) {
            value >>>= 8;
            b += 8;
        }
        if (value >= 16) {
            value >>>= 4;
            b += 4;
        }
        if (value >= 4) {
            value >>>= 2;
            b += 2;
        }
        if (value >= 1) {
            value >>>= 1;
            b += 1;
        }
        // After the last step value is 0 or 1, and adding it counts the top bit. For example, 5
        // gives b=3 and value=0, so the result is 3; 3 gives b=1 and value=1, so the result is 2;
        // 0 returns 0.
        return b + value;
    }

    public static float interpolateTriangle(int x, int y, int x1, int x2, int x3, int y1, int y2, int y3, float v1, float v2, float v3) {
        // det is twice the signed area of the triangle. It is computed in int and then widened to
        // float. Collinear vertices make det 0, so the float division yields infinity or NaN.
        float det = (y1 - y3) * (x3 - x2) + (x1 - x3) * (y2 - y3);
        float weight1 = ((y - y3) * (x3 - x2) + (y2 - y3) * (x - x3)) / det;
        float weight2 = ((x1 - x3) * (y - y3) + (y3 - y1) * (x - x3)) / det;
        // These are barycentric weights, and the third weight is whatever remains of 1. At (x1,
        // y1), weight1 is det/det = 1 and weight2 is 0, so the method returns v1.
        return weight1 * v1 + weight2 * v2 + (1 - weight1 - weight2) * v3;
    }

    public static int resetIntRange(int value, int from, int to) {
        int mask = (~((int) BitUtils.lowMask(to - from + 1) << from));
        return value & mask;
    }

    public static long lowMaskValue(int bits) {
        return lowMasks[bits];
    }

    public static int nextPowerOfTwo(int value) {
        // Decrementing first keeps exact powers unchanged. The shifts copy the top bit into every
        // lower bit before adding 1. For example, 5 becomes 4, then 0b111, then 8, and 8 stays 8.
        // An input of 0 gives 0, and inputs above 2^30 give Integer.MIN_VALUE.
        value--;
        int i = value | value >>> 1;
        i |= i >>> 2;
        i |= i >>> 4;
        i |= i >>> 8;
        i |= i >>> 16;
        return i + 1;
    }

    public static long maskOutLongRange(long value, int from, int to) {
        long clear = (~(BitUtils.lowMask(to - from + 1) << from));
        return value & clear;
    }

    public static int roundUpPow2(int value) {
        value--;
        int i = value | value >>> 1;
        i |= i >>> 2;
        i |= i >>> 4;
        i |= i >>> 8;
        i |= i >>> 16;
        return i + 1;
    }

    public static float clampFloat(float min, float max, float value) {
        if (max < min)
            throw new IllegalArgumentException("max: " + max + " can not be lower than min: " + min);
        return Math.max(min, Math.min(value, max));
    }

    public static long setLongRange(long value, int from, int to) {
        // For a long, Java uses only the low 6 bits of from as the shift distance.
        return (value | BitUtils.lowMask(1 + (to - from)) << from);
    }

    public static int ceilPowerOfTwo(int value) {
        value--;
        int i = value | value >>> 1;
        i |= i >>> 2;
        i |= i >>> 4;
        i |= i >>> 8;
        i |= i >>> 16;
        return i + 1;
    }

    public static int nextPow2(int value) {
        value--;
        int i = value | value >>> 1;
        i |= i >>> 2;
        i |= i >>> 4;
        i |= i >>> 8;
        i |= i >>> 16;
        return i + 1;
    }

    public static long resetLongRange(long value, int from, int to) {
        long mask = (~(BitUtils.lowMask(to - from + 1) << from));
        return value & mask;
    }

    public static int bitLengthInt(int value) {
        int b = 0;
        if (value < 0 || value >= 65536) {
            value >>>= 16;
            b += 16;
        }
        if (value >= 256) {
            value >>>= 8;
            b += 8;
        }
        if (value >= 16) {
            value >>>= 4;
            b += 4;
        }
        if (value >= 4) {
            value >>>= 2;
            b += 2;
        }
        if (value >= 1) {
            value >>>= 1;
            b += 1;
        }
        return b + value;
    }


    public static int bitLengthWide(int value) {
        int b = 0;
        if (value < 0 || value >= 65536) {
            value >>>= 16;
            b += 16;
        }
        if (value >= 256) {
            value >>>= 8;
            b += 8;
        }
        if (value >= 16) {
            value >>>= 4;
            b += 4;
        }
        if (value >= 4) {
            value >>>= 2;
            b += 2;
        }
        if (value >= 1) {
            value >>>= 1;
            b += 1;
        }
        return b + value;
    }

    public static int clampInt(int min, int max, int value) {
        if (max < min)
            throw new IllegalArgumentException("max: " + max + " can not be lower than min: " + min);
        return Math.max(min, Math.min(value, max));
    }

    public static float clampFloatRange(float min, float max, float value) {
        if (max < min)
            throw new IllegalArgumentException("max: " + max + " can not be lower than min: " + min);
        return Math.max(min, Math.min(value, max));
    }

    public static long lowMaskOf(int bits) {
        // This reads the same table as lowMask, so bits must again be 0 to 64.
        return lowMasks[bits];
    }
}
