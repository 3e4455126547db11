package unnamed;

/** Top of the script VM's long stack (ValueStack.longs), stored as pointer * -2110365151. */
public class LongStack {
   static int pointer;
}
