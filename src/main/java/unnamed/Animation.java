/*
 * Abstract accessors that subclasses implement for frame data, plus two static helpers: one scales
 * a CountSource count and one copies flags, level and modifier from an Entity onto a Definition.
 */
package unnamed;

/**
 * Progress-tracked source with abstract frame accessors. limit and easingId go straight to
 * ProgressTracker, so easingId outside 0 to 27 becomes 0.
 */
public abstract class Animation extends ProgressTracker {
   public abstract int getWidth();

   public abstract int getPixel(int index);

   public static int getCount(CountSource source) {
      // The raw field is multiplied by a fixed constant; the int product wraps on overflow.
      return -1672993539 * source.count;
   }

   public abstract int getOffset(int index);

   public abstract int getIndex(int index);

   public abstract int getMaximum();

   public abstract int getStep();

   public abstract int getDelay();

   public abstract int getLength();

   Animation(int limit, int easingId) {
      super(limit, easingId);
   }

   /**
    * Level and modifier are read as field times constant. For a level product of 2, this calls
    * setLevel(2), addLevel(1) and addLevel(427697130). A product of 0 calls none of the three.
    */
   public static void applyFlags(Entity loc, Definition def) {
      if (loc.primary) {
         def.enablePrimary();
      }

      if (loc.secondary) {
         def.enableSecondary();
      }

      if (loc.level * 1961536621 > 0) {
         def.setLevel(loc.level * 1961536621);
      }

      if (loc.level * 1961536621 >= 1) {
         def.addLevel(1);
      }

      if (1961536621 * loc.level >= 2) {
         def.addLevel(427697130);
      }

      if (loc.modifier * 1519176747 != 0) {
         def.setModifier(loc.modifier * 1519176747);
      }

   }

   public abstract int getAmount2();

   public abstract int getMinimum();

   public abstract int getSize();
}
