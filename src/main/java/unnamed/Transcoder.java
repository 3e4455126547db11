/*
 * Solves a hash challenge. It reads a LocationKey from the input buffer, tries nonces 0, 1, 2 and
 * upward until HashChallenge.isSolved accepts the key's minor value, its string form and the
 * nonce, and writes that nonce as a long. transform, apply, compute and solve each allocate a
 * 100-byte output and run transcodeAll. The forward and backward variants get the same string
 * through describe and toKeyString. The search has no upper bound and keeps going until some nonce
 * passes.
 */
package unnamed;

public class Transcoder implements Transformer {
	void transcodeForward(BaseBuffer input, BaseBuffer output) {
		LocationKey key = new LocationKey(input);
		HashChallenge challenge = new HashChallenge(key);

		long nonce;
		// The loop body is empty, so all work happens in the condition, and the first nonce from
		// zero that passes is the one written.
		for (nonce = 0L; !HashChallenge.isSolved(challenge, key.getMinor(), key.describe(), nonce); ++nonce) {
			;
		}

		BaseBuffer.writeLong(output, nonce);
	}

	void transcodeBackward(BaseBuffer input, BaseBuffer output) {
		LocationKey key = new LocationKey(input);
		HashChallenge challenge = new HashChallenge(key);

		long nonce;
		for (nonce = 0L; !HashChallenge.isSolved(challenge, key.getMinor(), key.toKeyString(), nonce); ++nonce) {
			;
		}

		BaseBuffer.writeLong(output, nonce);
	}

	Transcoder() {
	}

	@Override
	public BaseBuffer transform(BaseBuffer input) {
		BaseBuffer output = new BaseBuffer(100);
		transcodeAll(this, input, output);
		return output;
	}

	public static void transcodeAll(Transcoder transcoder, BaseBuffer input, BaseBuffer output) {
		if (transcoder == null) {
			transcoder.transcodeBackward(input, input);
		}
		LocationKey key = new LocationKey(input);

		HashChallenge challenge = new HashChallenge(key);

		long nonce = 0L;
		while (!HashChallenge.isSolved(challenge,
				key.getMinor(),
				key.describe(),
				nonce)) {
			++nonce;
		}

		BaseBuffer.writeLong(output, nonce);
	}

	@Override
	public BaseBuffer apply(BaseBuffer input) {
		BaseBuffer output = new BaseBuffer(100);
		transcodeAll(this, input, output);
		return output;
	}

	/**
	 * Clips source into limit and stores the result in target. A start before the limit's start
	 * moves to it and shortens the length by the gap, an end past the limit's end is trimmed back,
	 * and a negative length becomes 0.
	 */
	public static void mergeBounds(Span source, Span limit, Span target) {
		target.start = source.start * 1;
		target.length = 1 * source.length;
		if (source.start * 697178087 < limit.start * 697178087) {
			target.length -= -384242469 * limit.start - source.start * -384242469;
			target.start = 1 * limit.start;
		}

		if (target.end(-1633478577) > limit.end(-669363111)) {
			target.length -= (target.end(-1784553450) - limit.end(-280423349)) * 251876589;
		}

		if (target.length * 1740646629 < 0) {
			target.length = 0;
		}

	}

	@Override
	public BaseBuffer compute(BaseBuffer input) {
		BaseBuffer output = new BaseBuffer(100);
		transcodeAll(this, input, output);
		return output;
	}

	@Override
	public BaseBuffer solve(BaseBuffer input) {
		BaseBuffer output = new BaseBuffer(100);
		transcodeAll(this, input, output);
		return output;
	}
}
