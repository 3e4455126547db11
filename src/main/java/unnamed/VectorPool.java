package unnamed;

/** Hands out Vector3s from Vector3's pool, allocating when it is empty. */
public class VectorPool {
   static Vector3 obtain(float x, float y, float z, byte guard) {
      Vector3 v = null;
      synchronized (Vector3.pool) {
         if (Vector3.poolSize > 0) {
            v = Vector3.pool[--Vector3.poolSize];
            Vector3.pool[Vector3.poolSize] = null;
         }
      }
      if (v == null) {
         v = new Vector3();
      }
      v.set(x, y, z);
      return v;
   }
}
