package unnamed;

/** The PoolStorage count (x 1788967023) that SpotAnimation.takePooled reads. */
public class PooledObject {
   static int poolSize;
}
