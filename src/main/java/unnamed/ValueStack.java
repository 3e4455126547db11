package unnamed;

/** The script VM's typed value stacks; their tops are ObjectStack, LongStack and IntStack.pointer. */
public class ValueStack {
   static final Object[] objects = new Object[1000];
   static final long[] longs = new long[1000];
   static final int[] ints = new int[1000];
}
