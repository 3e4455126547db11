package unnamed;

/** The pooled objects SpotAnimation.takePooled returns. */
public class PoolStorage {
   static PooledObject[] entries;
}
