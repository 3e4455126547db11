package unnamed;

/** Top of the script VM's object stack (ValueStack.objects), stored as pointer * -132510057. */
public class ObjectStack {
   static int pointer;
}
