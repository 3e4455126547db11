/*
 * Runs a SolveTask for a buffer and its Transformer on a private single-thread executor and keeps
 * the resulting Future in pending. The constructor stores both inputs and submits the first task
 * at once. Each resubmit variant replaces pending with a fresh task built from the same buffer and
 * source. The isDone-style queries poll without blocking, getResult and takeResult block until the
 * task ends, and stopExecutor shuts the executor down.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncLoader {
	public boolean isReady(int ignored) {
		try {
			return pending.isDone();
		} catch (RuntimeException e) {
			// Runtime failures are rethrown through ErrorWrapper with a short tag naming the
			// method, so callers see the wrapped exception and not the original; the other wrapped
			// methods follow the same pattern.
			throw ErrorWrapper.wrap(e, "al.an(" + ')');
		}
	}

	void resubmit() {
		pending = executor.submit(new SolveTask(this, buffer, source));
	}

	void resubmitAlt() {
		pending = executor.submit(new SolveTask(this, buffer, source));
	}

	public boolean isComplete() {
		return pending.isDone();
	}

	void resubmitLater() {
		pending = executor.submit(new SolveTask(this, buffer, source));
	}

	public void stopExecutor() {
		executor.shutdown();
		// After this the executor field is null, so submitTask and the resubmit methods must not
		// be called again on this loader.
		executor = null;
	}

	public void stopExecutorSafely(int ignored) {
		try {
			executor.shutdown();
			executor = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "al.az(" + ')');
		}
	}

	/**
	 * Looks the length up in PacketSizes from the node's opcode field multiplied by a fixed
	 * constant.
	 */
	public static int getPacketLength(LinkableNode node) {
		if (node == null) {
			node.length();
		}
		return PacketSizes.lengthOf(node.opcode * -1393727033, (byte) 16);
	}

	public BaseBuffer getResult(byte ignored) {
		try {
			try {
				// Blocks until the task ends; an interrupted wait, a failed task and a bad cast
				// all land in the catch and give null, so a null result does not say which of
				// these happened.
				return (BaseBuffer) pending.get();
			} catch (Exception e) {
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "al.aq(" + ')');
		}
	}

	public boolean isFinished() {
		return pending.isDone();
	}

	void submitTask(byte ignored) {
		try {
			pending = executor.submit(new SolveTask(this, buffer, source));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "al.aj(" + ')');
		}
	}

	public boolean isSettled() {
		return pending.isDone();
	}

	public boolean hasCompleted() {
		return pending.isDone();
	}

	void resubmitNow() {
		pending = executor.submit(new SolveTask(this, buffer, source));
	}

	public boolean isDoneNow() {
		return pending.isDone();
	}

	final BaseBuffer buffer;
	final Transformer source;

	Future pending;

	static final int VERSION = 1;

	static final int TIMEOUT_SECONDS = 60;

	static final int BIT_SHIFT = 7;

	static final int BYTE_MASK = 255;

	static final int OFFSET = 0;

	static final int HEADER_SIZE = 14;

	public static final int STATUS_OK = 0;

	ExecutorService executor = Executors.newSingleThreadExecutor();

	public static BaseBuffer takeResult(AsyncLoader loader) {
		try {
			return (BaseBuffer) loader.pending.get();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The executor field initializer runs before this constructor body in Java, so the executor
	 * exists when submitTask runs here.
	 */
	public AsyncLoader(BaseBuffer buffer, Transformer source) {
		this.buffer = buffer;
		this.source = source;
		this.submitTask((byte) -87);
	}
}
