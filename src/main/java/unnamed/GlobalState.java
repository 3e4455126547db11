package unnamed;

/** Process-wide reset flag and the two counters it clears. */
public class GlobalState {
   static boolean shouldReset;
   static int counterA;
   static int counterB;
}
