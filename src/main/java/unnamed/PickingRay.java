package unnamed;

/** The current mouse picking ray; valid tells whether direction is up to date. */
public class PickingRay {
   static boolean valid;
   static Vector3 direction = new Vector3();
}
