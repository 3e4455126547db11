package unnamed;

/** A rectangle with encoded position and size. */
public class Bounds {
   int x;
   int y;
   int width;
   int height;
}
