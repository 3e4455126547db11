package unnamed;

/** Advances an AnimationState through its sequence's frames, one call per batch of cycles. */
public class AnimationStepper {
   /**
    * Waits out the state's delay (its elapsed count, counted down) first, then moves the sub-frame
    * on by the rest and steps frames whose length is used up. Returns 1 (odd) when the sequence ran
    * past its last frame, else 0. ctx brackets the scene point being animated.
    */
   static int advance(AnimationState state, int cycles, SolveTask.SceneContext ctx, int guard) {
      SequenceDef seq = state.sequence;
      if (seq == null) {
         return 0;
      }
      int delay = 167625163 * state.elapsed;
      if (delay > 0) {
         int wait = Math.min(delay, cycles);
         state.elapsed = (delay - wait) * 621698019;
         cycles -= wait;
      }
      int count = SequenceDef.getFrameCount(seq, 0);
      int frame = -1533753339 * state.frameIndex;
      int sub = -347516733 * state.subFrame + cycles;
      while (frame < count && sub >= seq.frameLength(frame)) {
         sub -= seq.frameLength(frame);
         frame++;
      }
      state.frameIndex = frame * -2108111667;
      state.subFrame = sub * -1162616853;
      return frame >= count ? 1 : 0;
   }
}
