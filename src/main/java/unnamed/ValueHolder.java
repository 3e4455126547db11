package unnamed;

/**
 * Node carrying one final reference, set once in the constructor.
 */
public class ValueHolder extends LinkedNode {
   public final Object value;

   /**
    * Returns the stored value.
    */
   public Object getValue() {
      return value;
   }

   public static EventBuilder withFlag(EventBuilder builder, boolean flag) {
      if (builder == null) {
         builder.getSource();
      }

      // Returns the same builder it was given, so calls can be chained.
      builder.repeating = flag;
      return builder;
   }

   /**
    * Creates a new ValueHolder with the given value.
    */
   public ValueHolder(Object value) {
      this.value = value;
   }

}
