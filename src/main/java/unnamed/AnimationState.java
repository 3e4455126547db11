/*
 * Tracks which animation sequence an actor is playing and where it is within it: the sequence id,
 * the loaded SequenceDef, the frame index, sub-frame, tick and an elapsed count. loadAnimation and
 * setAnimationIfChanged swap the sequence only when the id changes, loading it from AnimationCache
 * and restarting elapsed; loadAnimation then tells the attached actor through
 * notifyAnimationChanged. Each int field is written through one multiplier and read back through
 * another, so the raw field holds a scaled value; use the getters and setters rather than reading
 * fields directly. The copy methods move those raw values unchanged. Runtime failures are rethrown
 * through ErrorWrapper.wrap with a short label, and the class also carries static helpers for
 * fixed-point conversion, value-stack pushes and global counter resets.
 */
package unnamed;

import net.runelite.api.events.AnimationChanged;

public class AnimationState {
   SequenceDef sequence;
   int sequenceId;
   public static final AnimationState DEFAULT = new AnimationState();
   public static final int DEFAULT_LIMIT = 30;
   public Entity actor;
   /**
    * One unit in 16.16 fixed point; fixedToDouble divides by it, so a raw value of 65536 becomes
    * 1.0.
    */
   static final int FIXED_POINT_ONE = 65536;
   int frameIndex;
   int tick;
   int elapsed;
   int subFrame;

   /**
    * Clears the animation by loading id -1: the sequence is dropped, the frame is marked unset and
    * the actor is notified.
    */
   public static void resetState(AnimationState state, int guard) {
      if (state == null) {
         state.setAnimation(guard);
      }

      try {
         state.loadAnimation(-1, (byte)-40);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.az(" + ')');
      }
   }

   /**
    * Returns the elapsed count in readable form, the same value that isElapsedWithin compares
    * against its limit.
    */
   public static int elapsedOf(AnimationState state, short guard) {
      if (state == null) {
         state.getTickShort(guard);
      }

      try {
         return 167625163 * state.elapsed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ah(" + ')');
      }
   }

   public SequenceDef getSequence(byte guard) {
      try {
         return this.sequence;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.af(" + ')');
      }
   }

   public int getSequenceId() {
      return -126452259 * this.sequenceId;
   }

   /**
    * Writes frame and tick through their storage multipliers; sub-frame and elapsed keep their
    * current values.
    */
   void setFrame(int frame, int ticks) {
      this.frameIndex = -2108111667 * frame;
      this.tick = ticks * -341713427;
   }

   public boolean hasSequence(int guard) {
      try {
         if (this.sequence != null) {
            if (guard <= 395851983) {
               throw new IllegalStateException();
            }

            return true;
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.aj(" + ')');
      }
   }

   public void resetTick() {
      this.tick = 0;
   }

   public boolean isWithin(int limit) {
      return this.isElapsedWithin(limit, 1657192177);
   }

   public int getCurrentSequenceId() {
      return -126452259 * this.sequenceId;
   }

   int getTick() {
      return -1420883995 * this.tick;
   }

   public int getSubFrame(byte guard) {
      try {
         return -347516733 * this.subFrame;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.al(" + ')');
      }
   }

   /**
    * Delegates to resetState, so it drops the current sequence and notifies the actor just like
    * loading id -1.
    */
   public void reset() {
      resetState(this, -326916509);
   }

   /**
    * Does nothing unless the setting check passes; otherwise it raises the shared reset flag and
    * zeroes both shared counters together.
    */
   static void resetGlobals(byte guard) {
      try {
         if (Settings.isEnabled(161387091)) {
            if (guard <= 1) {
               throw new IllegalStateException();
            }

            GlobalState.shouldReset = true;
            GlobalState.counterA = 0;
            GlobalState.counterB = 0;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ai(" + ')');
      }
   }

   /**
    * Zeroes frame, sub-frame and tick but keeps the sequence and the elapsed count, so the
    * animation restarts from frame 0.
    */
   public void clearFrameState(byte guard) {
      try {
         this.frameIndex = 0;
         this.subFrame = 0;
         this.tick = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ag(" + ')');
      }
   }

   /**
    * True only when a sequence is loaded and 0 < elapsed < limit; with limit 30, elapsed 5 gives
    * true, while elapsed 0 or 30 gives false.
    */
   public boolean isElapsedWithin(int limit, int guard) {
      try {
         if (this.hasSequence(1746803274)) {
            if (guard == -242258344) {
               throw new IllegalStateException();
            }

            if (167625163 * this.elapsed > 0) {
               if (guard == -242258344) {
                  throw new IllegalStateException();
               }

               if (this.elapsed * 167625163 < limit) {
                  if (guard == -242258344) {
                     throw new IllegalStateException();
                  }

                  return true;
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ap(" + ')');
      }
   }

   public static boolean hasSequenceOf(AnimationState state) {
      return state.sequence != null;
   }

   /**
    * Having no sequence counts as ready; with a sequence, the result is whatever the definition's
    * own readiness check reports.
    */
   public boolean isReady(int guard) {
      try {
         if (null != this.sequence) {
            if (!this.sequence.isReady(-1091763943)) {
               return false;
            }

            if (guard <= -787004677) {
               throw new IllegalStateException();
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.aw(" + ')');
      }
   }

   /**
    * A negative id clears the sequence, and any other id replaces it only when it differs from the
    * current one. The actor is notified on every path that reaches the end, including when the
    * same id is loaded again.
    */
   public void loadAnimation(int sequenceId, byte guard) {
      try {
         if (sequenceId >= 0) {
            if (guard == 1) {
               throw new IllegalStateException();
            }

            if (-126452259 * this.sequenceId != sequenceId) {
               if (guard == 1) {
                  throw new IllegalStateException();
               }

               this.sequenceId = sequenceId * 1113834101;
               this.sequence = AnimationCache.load(sequenceId, -609574997);
               // A new sequence restarts the elapsed count, which isElapsedWithin relies on.
               this.elapsed = 0;
               // Only an unset frame (the value stored for -1) is moved to frame 0; a frame
               // already set is kept when the sequence changes.
               if (-1 == this.frameIndex * -1533753339) {
                  if (guard == 1) {
                     this.notifyAnimationChanged(sequenceId);
                     return;
                  }

                  this.frameIndex = 0;
               }
            }
         } else {
            // These stored values match what the setters store for id -1 and frame -1, so the
            // state reads as having no sequence and no frame.
            this.sequenceId = -1113834101;
            this.sequence = null;
            this.frameIndex = 2108111667;
         }

         this.notifyAnimationChanged(sequenceId);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.aq(" + ')');
      }
   }

   void setFrameTick(int frame, int ticks, int guard) {
      try {
         this.frameIndex = -2108111667 * frame;
         this.tick = ticks * -341713427;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.as(" + ')');
      }
   }

   /**
    * Does nothing without a sequence. Math.random() is below 1, so each pick is in [0, count). For
    * example, with 8 frames the index is 0 to 7. The sub-frame pick uses the length of the frame
    * just chosen, so the frame must be assigned first.
    */
   public void randomizeFrame(int guard) {
      try {
         if (null != this.sequence) {
            if (!this.sequence.isStatic((byte)-21)) {
               if (guard >= 2006981893) {
                  throw new IllegalStateException();
               }

               this.frameIndex = (int)(Math.random() * (double)this.sequence.frames.length) * -2108111667;
               this.subFrame = (int)(Math.random() * (double)this.sequence.frameLengths[this.frameIndex * -1533753339]) * -1162616853;
            } else {
               this.frameIndex = (int)(Math.random() * (double)SequenceDef.getFrameCount(this.sequence, -1277029411)) * -2108111667;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ad(" + ')');
      }
   }

   /**
    * Raw field values are copied, so no rescaling is needed. The SequenceDef reference is shared
    * rather than duplicated, and the actor is not copied.
    */
   public void copyFrom(AnimationState other) {
      this.sequence = other.sequence;
      this.sequenceId = other.sequenceId * 1;
      this.subFrame = 1 * other.subFrame;
      this.frameIndex = other.frameIndex * 1;
      this.tick = other.tick * 1;
      this.elapsed = 1 * other.elapsed;
   }

   public static void setElapsedStatic(AnimationState state, int value, int guard) {
      if (state == null) {
         state.setSequenceIdAndSub(value, value);
      }

      try {
         state.elapsed = value * 621698019;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ab(" + ')');
      }
   }

   /**
    * Returns the resource's URL in string form.
    */
   public static String describe(RemoteResource resource) {
      return resource.url.toString();
   }

   void setElapsed(int value) {
      this.elapsed = value * 621698019;
   }

   void setFrameSubTick(int frame, int sub, int ticks) {
      this.frameIndex = frame * -2108111667;
      this.subFrame = -1162616853 * sub;
      this.tick = ticks * -341713427;
   }

   public int getSequenceIdAt(int guard) {
      try {
         return -126452259 * this.sequenceId;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ac(" + ')');
      }
   }

   /**
    * Starts with no sequence, an id and frame equal to what the setters store for -1, and zero
    * tick and elapsed.
    */
   public AnimationState() {
      this.sequence = null;
      this.sequenceId = -1113834101;
      this.frameIndex = 2108111667;
      this.tick = 0;
      this.elapsed = 0;
   }

   int getTickValue(byte guard) {
      try {
         return -1420883995 * this.tick;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ak(" + ')');
      }
   }

   public int getFrameIndex() {
      return -1533753339 * this.frameIndex;
   }

   public int getFrameIndexRaw() {
      return -1533753339 * this.frameIndex;
   }

   void setFrameFull(int frame, int sub, int ticks, int guard) {
      try {
         this.frameIndex = frame * -2108111667;
         this.subFrame = -1162616853 * sub;
         this.tick = ticks * -341713427;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ao(" + ')');
      }
   }

   /**
    * Returns immediately when no actor is attached, so states without an owner never emit events.
    */
   public void notifyAnimationChanged(int sequenceId) {
      if (this.actor == null) {
         return;
      }

      // While updates are deferred, only flag the actor; otherwise post the event right away
      if (Entity.deferUpdates) {
         this.actor.flags |= 2;
      } else {
         AnimationChanged changed = new AnimationChanged();
         changed.setActor(this.actor);
         ClientContext.client.getCallbacks().post(changed);
      }
   }

   int getTickRaw() {
      return -1420883995 * this.tick;
   }

   public void clearFrame() {
      this.frameIndex = 0;
      this.subFrame = 0;
      this.tick = 0;
   }

   public void clearCounters() {
      this.frameIndex = 0;
      this.subFrame = 0;
      this.tick = 0;
   }

   /**
    * Same state changes as loadAnimation, including keeping an already-set frame, but it never
    * notifies the actor.
    */
   public void setAnimationIfChanged(int sequenceId) {
      if (sequenceId >= 0) {
         if (-126452259 * this.sequenceId != sequenceId) {
            this.sequenceId = sequenceId * 1113834101;
            this.sequence = AnimationCache.load(sequenceId, -609574997);
            this.elapsed = 0;
            if (-1 == this.frameIndex * -1533753339) {
               this.frameIndex = 0;
            }
         }
      } else {
         this.sequenceId = -1113834101;
         this.sequence = null;
         this.frameIndex = 2108111667;
      }

   }

   public void resetTickCount() {
      this.tick = 0;
   }

   void setElapsedRaw(int value) {
      this.elapsed = value * 621698019;
   }

   public int getFrameIndexValue(byte guard) {
      try {
         return -1533753339 * this.frameIndex;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.am(" + ')');
      }
   }

   /**
    * Same test as isElapsedWithin without the guard: a sequence must be loaded and 0 < elapsed <
    * limit.
    */
   public boolean isElapsedBelow(int limit) {
      return this.hasSequence(612006155) && 167625163 * this.elapsed > 0 && this.elapsed * 167625163 < limit;
   }

   /**
    * A missing sequence counts as ready; otherwise the definition's readiness check decides.
    */
   public boolean isSequenceReady() {
      return null == this.sequence || this.sequence.isReady(-1590971048);
   }

   void assignFrame(int frame, int sub, int ticks) {
      this.frameIndex = frame * -2108111667;
      this.subFrame = -1162616853 * sub;
      this.tick = ticks * -341713427;
   }

   void assignFrameState(int frame, int sub, int ticks) {
      this.frameIndex = frame * -2108111667;
      this.subFrame = -1162616853 * sub;
      this.tick = ticks * -341713427;
   }

   /**
    * Same raw field copy as copyFrom, with any runtime failure wrapped; the actor is left
    * unchanged.
    */
   public void copyFromSafe(AnimationState other, int guard) {
      try {
         this.sequence = other.sequence;
         this.sequenceId = other.sequenceId * 1;
         this.subFrame = 1 * other.subFrame;
         this.frameIndex = other.frameIndex * 1;
         this.tick = other.tick * 1;
         this.elapsed = 1 * other.elapsed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.an(" + ')');
      }
   }

   void setFrameAndTickShort(int frame, int ticks) {
      this.frameIndex = -2108111667 * frame;
      this.tick = ticks * -341713427;
   }

   public boolean isLoaded() {
      return this.sequence != null;
   }

   void setFrameAndTickAlt(int frame, int ticks) {
      this.frameIndex = -2108111667 * frame;
      this.tick = ticks * -341713427;
   }

   void setFrameTickPair(int frame, int ticks) {
      this.frameIndex = -2108111667 * frame;
      this.tick = ticks * -341713427;
   }

   /**
    * Copies every raw field from source to target, sharing the SequenceDef reference.
    */
   public static void copyStatic(AnimationState target, AnimationState source) {
      if (target == null) {
         target.getTickRaw();
      }

      target.sequence = source.sequence;
      target.sequenceId = source.sequenceId * 1;
      target.subFrame = 1 * source.subFrame;
      target.frameIndex = source.frameIndex * 1;
      target.tick = source.tick * 1;
      target.elapsed = 1 * source.elapsed;
   }

   /**
    * Behaves like randomizeFrame without the guard. Non-static sequences pick both a frame and a
    * sub-frame within that frame's length, while static ones pick only a frame from getFrameCount
    * and leave the sub-frame as it was.
    */
   public void randomizeFrameState() {
      if (null != this.sequence) {
         if (!this.sequence.isStatic((byte)89)) {
            this.frameIndex = (int)(Math.random() * (double)this.sequence.frames.length) * -2108111667;
            this.subFrame = (int)(Math.random() * (double)this.sequence.frameLengths[this.frameIndex * -1533753339]) * -1162616853;
         } else {
            this.frameIndex = (int)(Math.random() * (double)SequenceDef.getFrameCount(this.sequence, -1848979653)) * -2108111667;
         }
      }

   }

   /**
    * Converts the raw fixed-point value from FixedPoint.getRaw to a double; for example, a raw
    * value of 98304 gives 98304 / 65536 = 1.5.
    */
   public static double fixedToDouble(int value, int guard) {
      try {
         return (double)FixedPoint.getRaw(value, -1381324216) / FIXED_POINT_ONE;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.af(" + ')');
      }
   }

   /**
    * Stores a value on the stack that matches the type id: 0 is the object stack, 1 the long stack
    * and 3 the int stack. A null type or any other id throws IllegalStateException.
    */
   static void pushValue(VarType type, Object value, byte guard) {
      try {
         if (type == null) {
            if (guard >= 1) {
               throw new IllegalStateException();
            }

            throw new IllegalStateException("pushValueOfType() failure - null baseVarType");
         }

         // Each case first adjusts its stack pointer and then writes one slot below the adjusted
         // pointer. The Long and Integer casts throw ClassCastException if the value does not
         // match the type.
         switch (type.typeId * -959909171) {
            default:
               throw new IllegalStateException("pushValueOfType() failure - unsupported type");
            case 0:
               ValueStack.objects[(ObjectStack.pointer -= 132510057) * -316255961 - 1] = value;
               break;
            case 1:
               ValueStack.longs[(LongStack.pointer -= 2110365151) * 618504673 - 1] = (Long)value;
               break;
            case 3:
               ValueStack.ints[(IntStack.pointer += 906715583) * -1782215105 - 1] = (Integer)value;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.cx(" + ')');
      }
   }

   public boolean isAnimationReady() {
      return null == this.sequence || this.sequence.isReady(-1891862888);
   }

   public static void clearTickStatic(AnimationState state, short guard) {
      if (state == null) {
         state.clearTick(guard);
      }

      try {
         state.tick = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.au(" + ')');
      }
   }

   /**
    * Loads through loadAnimation, so the actor is notified even when the id is unchanged.
    */
   public void setAnimation(int sequenceId) {
      this.loadAnimation(sequenceId, (byte)-87);
   }

   public void setFrameFullAlt(int frame, int sub, int ticks) {
      this.setFrameFull(frame, sub, ticks, -1794534229);
   }

   /**
    * Identical to setAnimation.
    */
   public void selectAnimation(int sequenceId) {
      this.loadAnimation(sequenceId, (byte)-87);
   }

   public void clearTick(short guard) {
      try {
         this.tick = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.au(" + ')');
      }
   }

   /**
    * Returns the tick in readable form from the raw field.
    */
   public static int getTickStatic(AnimationState state) {
      if (state == null) {
         state.clearFrame();
      }

      return -1420883995 * state.tick;
   }

   public int getTickShort(short guard) {
      try {
         return -1420883995 * this.tick;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qw.ah(" + ')');
      }
   }

   public static void copyStateStatic(AnimationState target, AnimationState source) {
      if (target == null) {
         target.isAnimationReady();
      }

      target.sequence = source.sequence;
      target.sequenceId = source.sequenceId * 1;
      target.subFrame = 1 * source.subFrame;
      target.frameIndex = source.frameIndex * 1;
      target.tick = source.tick * 1;
      target.elapsed = 1 * source.elapsed;
   }

   /**
    * Writes the id and sub-frame fields only; unlike loadAnimation, it loads no sequence and sends
    * no notification.
    */
   void setSequenceIdAndSub(int id, int sub) {
      this.sequenceId = 1113834101 * id;
      this.subFrame = sub * -1162616853;
   }
}
