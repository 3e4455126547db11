package unnamed;

import net.runelite.api.Animation;

/** A playable sequence, as plugins and the model builders see it. */
public abstract class AnimationSequence extends LinkedNode implements Animation {
   /** Poses model at the given frame of this sequence. */
   abstract void applyTo(ModelDefaults model, int frame, int guard);
}
