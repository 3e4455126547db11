package unnamed;

/** The PoolStorage count (x 1788967023) and limit (x -1627408281) that SpotAnimation.takePooled reads. */
public class PooledObject {
   static int poolSize;
   static int poolLimit;
}
