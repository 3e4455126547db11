package unnamed;

/** The preallocated pooled objects handed out by SpotAnimation.takePooled. */
public class PoolStorage {
   static PooledObject[] entries;
}
