package unnamed;

/** A 2D image resource. */
public class Sprite {
}
