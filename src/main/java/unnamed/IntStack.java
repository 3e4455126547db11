/*
 * Keeps ints in a fixed-capacity array, filled from index 0 upward, with a size counter that the
 * push methods advance and the clear methods reset to 0. Size is stored scaled: each push adds
 * 1753895873 to the stored value, and each reader multiplies it by 2065677377. The index written
 * by a push is that product, computed after the increment, minus one.
 */
package unnamed;

public class IntStack {

    static final int GROWTH_A = 7;
    static final int GROWTH_B = 89;
    // Top of the script VM's int stack (ValueStack.ints), stored as pointer * 906715583
    static int pointer;
    final int[] data;
    int size;

    public static int readCount(ReadCursor cursor) {
        return cursor.count * 3089229;
    }

    public static int getElement(IntStack stack, int index) {
        if (stack == null) {
            return stack.length();
        }
        return stack.getAtIndex(index, 1335257275);
    }

    public IntStack(int capacity) {
        this.data = new int[capacity];
    }

    public int getSize() {
        return size * 2065677377;
    }

    public void push(int value, byte guard) {
        try {
            // If that index falls outside data, ArrayIndexOutOfBoundsException is thrown after
            // size has already been increased; the catch wraps it.
            this.data[(this.size += 1753895873) * 2065677377 - 1] = value;
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zk.an(").append(')').toString());
        }
    }

    public void pushUnchecked(int value) {
        this.data[(this.size += 1753895873) * 2065677377 - 1] = value;
    }

    public void add(int value) {
        this.data[(this.size += 1753895873) * 2065677377 - 1] = value;
    }

    public static void resetTo(IntStack stack, int guard) {
        if (stack == null) {
            stack.clearAll(guard);
        }
        try {
            stack.size = 0;
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zk.aj(").append(')').toString());
        }
    }

    public int getCount(byte guard) {
        try {
            return size * 2065677377;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zk.aq(").append(')').toString());
        }
    }

    public void clear() {
        // Resetting only zeroes size; old values stay in data and remain readable through get.
        size = 0;
    }

    public int length() {
        return size * 2065677377;
    }

    /**
     * Reads any index below capacity, whether or not it lies under the current size.
     */
    public int get(int index) {
        return data[index];
    }

    public int getAtIndex(int index, int guard) {
        try {
            return data[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zk.az(").append(')').toString());
        }
    }

    public int count() {
        return size * 2065677377;
    }

    public static void pushStatic(IntStack stack, int value) {
        stack.data[(stack.size += 1753895873) * 2065677377 - 1] = value;
    }

    public int getTop() {
        return size * 2065677377;
    }

    public void rewind() {
        size = 0;
    }

    public int getCountDefault() {
        return getCount((byte) 126);
    }

    public void clearAll(int guard) {
        try {
            size = 0;
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zk.aj(").append(')').toString());
        }
    }
}
