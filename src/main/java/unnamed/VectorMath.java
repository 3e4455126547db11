/*
 * Sums the componentwise products of two vectors; the guard argument is ignored.
 */
package unnamed;

/** Vector products. */
public class VectorMath {
   static float dot(Vector3 a, Vector3 b, byte guard) {
      return a.x * b.x + a.y * b.y + a.z * b.z;
   }
}
