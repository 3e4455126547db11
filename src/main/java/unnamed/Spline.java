package unnamed;

/** A keyed curve definition held in a definition store's table. */
public class Spline extends KeyedNode {
}
