package unnamed;

import java.util.ArrayDeque;

/** A source of entities queued for locating; peek gives the head without removing it. */
public class EntitySource {
   final Queue entities = new Queue();

   /** The queued entities, head first. */
   static class Queue {
      final ArrayDeque<Entity> items = new ArrayDeque<>();

      Entity peek(int guard) {
         return items.peekFirst();
      }
   }
}
