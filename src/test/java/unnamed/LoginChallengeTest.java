/*
 * Checks the login nonce search. A challenge buffer holds two ints and a label, and LocationKey
 * renders them as a hex string. Transcoder tries nonces until HashChallenge accepts one.
 * AsyncLoader runs that search on its own executor: getResult and takeResult return the solved
 * buffer, isReady and isComplete report whether the search has finished, and the executor is
 * stopped at the end of each test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class LoginChallengeTest {
	/**
	 * Writes major and minor as ints and then the label, and rewinds so that reading starts at the
	 * first int.
	 */
	static BaseBuffer challenge(int major, int minor, String label) {
		BaseBuffer buffer = new BaseBuffer(64);
		BaseBuffer.writeInt(buffer, major, 0);
		BaseBuffer.writeInt(buffer, minor, 0);
		buffer.writeString(label, 0);
		buffer.offset = 0;
		return buffer;
	}

	@Test
	public void backgroundTaskFindsTheSmallestNonce() throws Exception {
		LocationKey key = new LocationKey(challenge(255, 12, "a"));
		// The description is the major in hex, the minor in hex and then the label: 255 and 12
		// give ff, c and a, and 255 and 16 give ff, 10 and a.
		assertEquals("ffca", key.describe());
		assertEquals("ff10a", new LocationKey(challenge(255, 16, "a")).describe());

		AsyncLoader loader = new AsyncLoader(challenge(255, 12, "a"), new Transcoder());
		BaseBuffer result = loader.getResult((byte) 0);
		assertTrue(loader.isReady(0));
		result.offset = 0;
		// The result holds the nonce as a high int followed by a low int; the low half is masked
		// so its sign bit does not spread into the high half.
		long nonce = ((long) result.readInt(0) << 32) | (result.readInt(0) & 0xffffffffL);
		assertEquals(5549, nonce);
		HashChallenge check = new HashChallenge(key);
		assertTrue(HashChallenge.isSolved(check, 12, "ffca", nonce));
		// Every smaller nonce fails, so 5549 is the first nonce that solves difficulty 12.
		for (long n = 0; n < nonce; ++n) {
			assertFalse(HashChallenge.isSolved(check, 12, "ffca", n));
		}
		result = new Transcoder().transform(challenge(255, 16, "a"));
		result.offset = 0;
		assertEquals(217051, ((long) result.readInt(0) << 32) | (result.readInt(0) & 0xffffffffL));

		// The executor is saved before stopping so the test can wait for it to terminate.
		ExecutorService executor = loader.executor;
		loader.stopExecutor();
		assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
	}

	@Test
	public void notReadyUntilSolvedAndAFailedTaskGivesNull() {
		CountDownLatch go = new CountDownLatch(1);
		AsyncLoader loader = new AsyncLoader(challenge(1, 0, ""), new Transcoder() {
			@Override
			public BaseBuffer transform(BaseBuffer input) {
				try {
					// The task blocks on the latch, so the loader cannot be complete before
					// countDown is called.
					go.await();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				return super.transform(input);
			}
		});
		assertFalse(loader.isComplete());
		go.countDown();
		BaseBuffer result = AsyncLoader.takeResult(loader);
		assertTrue(loader.isDoneNow());
		// The solved result for challenge (1, 0, "") is eight zero bytes, meaning nonce 0 already
		// passes.
		assertEquals(8, result.offset * -1851950461);
		for (int i = 0; i < 8; ++i) {
			assertEquals(0, result.array[i]);
		}
		loader.stopExecutorSafely(0);

		// A two-byte buffer cannot hold a challenge, so the task fails and getResult gives null
		// instead of throwing.
		AsyncLoader broken = new AsyncLoader(new BaseBuffer(2), new Transcoder());
		assertNull(broken.getResult((byte) 0));
		broken.stopExecutor();
	}
}
