/*
 * Static helpers that split an int into bit fields and decode rows of typed values from a
 * BaseBuffer; the constructor throws Error, so the class cannot be instantiated. The masks are
 * stored scaled and multiplied again at each use.
 */
package unnamed;

public class ValueUtil {

    static final int SHIFT_A = 27;
    static final int MID_MASK = (int) (Math.pow(2.0D, 8.0D) - 1.0D) * 494006217;
    static final int LOW_MASK = (int) (Math.pow(2.0D, 4.0D) - 1.0D) * 1227580735;
    static final int SHIFT_D = 4;
    static final int SHIFT_E = 8;

    /**
     * Unsigned shift keeps the bits above the low 12: 74565 gives 18, and -1 gives 1048575 rather
     * than a negative number.
     */
    public static int extractHigh(int value) {
        return value >>> 12;
    }

    public static int extractHighAlt(int value) {
        return value >>> 12;
    }

    public static HeldValue getHeld(ValueHolder holder) {
        return (HeldValue) holder.value;
    }

    public static int extractMid(int value) {
        return value >>> 4 & -2037294471 * MID_MASK;
    }

    public static int extractMidAlt(int value) {
        return value >>> 4 & -2037294471 * MID_MASK;
    }

    public static int extractLow(int value) {
        // One is subtracted after masking, so a masked result of 0 comes back as -1.
        return (value & LOW_MASK * -141227329) - 1;
    }

    public static int extractLowAlt(int value) {
        return (value & LOW_MASK * -141227329) - 1;
    }

    /**
     * Reads a row count, then for each row decodes one value per entry of types, in order, with
     * the codec CodecTable returns for that type. Storage is row-major: with 2 types and 3 rows,
     * row 1 column 0 lands at 2*1+0 = 2 of 6 slots. An empty types array still reads the row count
     * but decodes nothing.
     */
    static Object[] readObjectArray(BaseBuffer buffer, int[] types) {
        int rows = buffer.readArrayLength(-587549713);
        Object[] values = new Object[types.length * rows];

        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < types.length; ++column) {
                values[types.length * row + column] = CodecTable.codecFor(types[column], -375910519).decodeValue(buffer, (byte) 86);
            }
        }

        return values;
    }

    public static int extractMidAlt2(int value) {
        return value >>> 4 & -2037294471 * MID_MASK;
    }

    public static int extractLowAlt2(int value) {
        return (value & LOW_MASK * -141227329) - 1;
    }

    ValueUtil() throws Throwable {
        throw new Error();
    }

    static Object[] readObjectArrayAlt(BaseBuffer buffer, int[] types) {
        int rows = buffer.readArrayLength(-1766090322);
        Object[] values = new Object[types.length * rows];

        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < types.length; ++column) {
                values[types.length * row + column] = CodecTable.codecFor(types[column], 353360631).decodeValue(buffer, (byte) 82);
            }
        }

        return values;
    }

    /**
     * Returns what resolve gives for the first region in table.entries whose contains check
     * accepts x, y, z, so list order decides between overlapping regions; null if none matches.
     */
    public static int[] findRegion(RegionTable table, int x, int y, int z) {
        for (Region region : table.entries) {
            if (region.contains(x, y, z, (byte) -106)) {
                return region.resolve(x, y, z, 1175755842);
            }
        }
        return null;
    }

    static Object[] readObjectArrayAlt2(BaseBuffer buffer, int[] types) {
        int rows = buffer.readArrayLength(-1404391946);
        Object[] values = new Object[types.length * rows];

        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < types.length; ++column) {
                values[types.length * row + column] = CodecTable.codecFor(types[column], -54633778).decodeValue(buffer, (byte) 103);
            }
        }

        return values;
    }
}
