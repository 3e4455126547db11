package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The login proof of work: a nonce solves it when SHA-256(seed + nonce) starts with difficulty zero bits (nonce in hex). */
public class HashChallenge {
	final MessageDigest digest;

	HashChallenge(LocationKey key) {
		try {
			this.digest = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static boolean isSolved(HashChallenge challenge, int difficulty, String seed, long nonce) {
		byte[] hash = challenge.digest.digest((seed + Long.toHexString(nonce)).getBytes(StandardCharsets.UTF_8));
		int zeros = 0;
		for (byte b : hash) {
			if (b != 0) {
				zeros += Integer.numberOfLeadingZeros(b & 255) - 24;
				break;
			}
			zeros += 8;
		}
		return zeros >= difficulty;
	}
}
