package unnamed;

/** Counts of the preallocated PoolStorage entries: in use (x 1788967023) and limit (x -1627408281). */
public class PooledObject {
   static int poolSize;
   static int poolLimit;
}
