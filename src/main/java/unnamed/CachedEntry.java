package unnamed;

/** A graphic definition; record: s16 sequence id, u16 n, n x s16 x/y/z, u8 groups, each u16 k + k u16 vertices. */
public class CachedEntry extends LinkedNode {
   static final LinkedNodeTable cache = new LinkedNodeTable(64);
   // Group 13 holds graphic definitions, group 12 sequences (AnimationCache).
   static FileStore archive;

   int sequenceId;
   final ModelDefaults model = new ModelDefaults();

   CachedEntry(BaseBuffer buffer, int id) {
      this.sequenceId = (short) buffer.readUnsignedShort(0) * -961046707;
      int n = buffer.readUnsignedShort(0);
      model.vertexCount = n;
      model.verticesX = new int[n];
      model.verticesY = new int[n];
      model.verticesZ = new int[n];
      for (int i = 0; i < n; i++) {
         model.verticesX[i] = (short) buffer.readUnsignedShort(0);
         model.verticesY[i] = (short) buffer.readUnsignedShort(0);
         model.verticesZ[i] = (short) buffer.readUnsignedShort(0);
      }
      int groups = buffer.readUnsignedByte(0);
      if (groups > 0) {
         model.transforms = new int[groups][];
         for (int g = 0; g < groups; g++) {
            int[] group = model.transforms[g] = new int[buffer.readUnsignedShort(0)];
            for (int k = 0; k < group.length; k++) {
               group[k] = buffer.readUnsignedShort(0);
            }
         }
      }
   }

   /** The graphic's base model. */
   ModelDefaults getBaseModel(short guard) {
      return model;
   }

   /** The model posed at frame of the graphic's sequence: a copy when the frame moves it, else the base. */
   ModelDefaults getPosedModel(int frame, int guard) {
      int seqId = sequenceId * -1123583611;
      SequenceDef seq = seqId < 0 ? null : AnimationCache.load(seqId, guard);
      if (seq == null || model.transforms == null || !seq.hasTransform(frame, guard)) {
         return model;
      }
      ModelDefaults posed = new ModelDefaults();
      posed.vertexCount = model.vertexCount;
      posed.verticesX = model.verticesX.clone();
      posed.verticesY = model.verticesY.clone();
      posed.verticesZ = model.verticesZ.clone();
      posed.transforms = model.transforms;
      seq.applyTo(posed, frame, guard);
      return posed;
   }
}
