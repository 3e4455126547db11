package unnamed;

/** Animation queries for model building. */
public final class AnimationHelper {
	/** True when either sequence is set with a frame (-1 means none). */
	static boolean hasAnimation(AnimationSequence sequence, int frame, AnimationSequence other, int otherFrame,
			int guard) {
		return sequence != null && frame != -1 || other != null && otherFrame != -1;
	}
}
