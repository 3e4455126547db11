package unnamed;

/** Builds Vector3 copies. */
public class VectorFactory {
   /** A new vector, not from the pool, with v's components. */
   static Vector3 copy(Vector3 v, int guard) {
      return new Vector3(v.x, v.y, v.z);
   }
}
