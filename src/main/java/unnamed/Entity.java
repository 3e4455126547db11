package unnamed;

import net.runelite.api.Actor;

/** A scene actor: its flags, level, modifier and pending-update bits, as plugins see it. */
public class Entity implements Actor {
   static boolean deferUpdates;
   boolean primary;
   boolean secondary;
   int level;
   int modifier;
   int flags;
   Info info = new Info();

   /** The actor's skill readings. */
   static class Info {
      int currentLevel;
   }

   void fail() {
      throw new IllegalStateException();
   }
}
