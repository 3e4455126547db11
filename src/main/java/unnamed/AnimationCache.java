package unnamed;

/** Sequence definitions by id, decoded once from group 12 of CachedEntry.archive. */
public class AnimationCache {
   static final LinkedNodeTable cache = new LinkedNodeTable(64);

   /** The sequence with this id, or null when the archive has no such record. */
   static SequenceDef load(int id, int guard) {
      SequenceDef def = (SequenceDef) cache.get(id);
      if (def != null) {
         return def;
      }
      byte[] data = CachedEntry.archive.readBlock(12, id, (byte) 24);
      if (data == null) {
         return null;
      }
      def = new SequenceDef(new BaseBuffer(data));
      cache.put(def, id);
      return def;
   }
}
