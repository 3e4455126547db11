package unnamed;

/** 16.16 fixed-point values, carried as plain ints. */
public class FixedPoint {
   /** Returns the raw 16.16 bits of a fixed-point value, whose unit is 65536. */
   static int getRaw(int value, int guard) {
      return value;
   }
}
