package unnamed;

/**
 * A sequence; record: u16 n, then per frame u8 flag (1: s16 dx/dy/dz moving grouped vertices) and n
 * u16 frame lengths, or for n = 0 (static) a u16 count of one-cycle frames; then s16 height offset.
 */
public class SequenceDef extends AnimationSequence {
   int[][] frames;
   int[] frameLengths;
   int staticFrames;
   int heightOffset;

   SequenceDef(BaseBuffer buffer) {
      int n = buffer.readUnsignedShort(0);
      if (n > 0) {
         frames = new int[n][];
         frameLengths = new int[n];
         for (int i = 0; i < n; i++) {
            if (buffer.readUnsignedByte(0) == 1) {
               frames[i] = new int[] {(short) buffer.readUnsignedShort(0), (short) buffer.readUnsignedShort(0), (short) buffer.readUnsignedShort(0)};
            }
         }
         for (int i = 0; i < n; i++) {
            frameLengths[i] = buffer.readUnsignedShort(0);
         }
      } else {
         staticFrames = buffer.readUnsignedShort(0);
      }
      heightOffset = (short) buffer.readUnsignedShort(0) * -1479673585;
   }

   /** A static sequence has no frame list, only a count of one-cycle frames without transforms. */
   boolean isStatic(byte guard) {
      return frames == null;
   }

   static int getFrameCount(SequenceDef seq, int guard) {
      return seq.frames == null ? seq.staticFrames : seq.frames.length;
   }

   /** Ready to play once it has at least one frame. */
   boolean isReady(int guard) {
      return getFrameCount(this, guard) > 0;
   }

   int frameLength(int frame) {
      return frames == null ? 1 : frameLengths[frame];
   }

   /** True when frame is in range and moves the model. */
   boolean hasTransform(int frame, int guard) {
      return frames != null && frame >= 0 && frame < frames.length && frames[frame] != null;
   }

   /** Moves every vertex of the model's transform groups by the frame's offset. */
   @Override
   void applyTo(ModelDefaults model, int frame, int guard) {
      if (model.transforms == null || !hasTransform(frame, guard)) {
         return;
      }
      int[] move = frames[frame];
      for (int[] group : model.transforms) {
         for (int v : group) {
            model.verticesX[v] += move[0];
            model.verticesY[v] += move[1];
            model.verticesZ[v] += move[2];
         }
      }
   }
}
