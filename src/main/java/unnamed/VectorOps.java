package unnamed;

/** Vector arithmetic returning pooled vectors. */
public class VectorOps {
   /** A pooled vector v * factor; the caller releases it. */
   static Vector3 scale(Vector3 v, float factor, int guard) {
      return VectorPool.obtain(v.x * factor, v.y * factor, v.z * factor, (byte) 0);
   }
}
