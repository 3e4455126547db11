package unnamed;

/** Quarter-turn orientations 0 to 3. */
public class Orientation {
   /** Wraps any angle, negatives included, to a quarter turn 0..3. */
   static int normalize(int angle, int guard) {
      return angle & 3;
   }
}
