/*
 * Immutable pair of integers whose two IntValued accessors both answer from the level field and
 * ignore their argument; meetsLevel compares an entity's level with the client's threshold.
 */
package unnamed;

public class IntConstant implements IntValued {
	final int level;
	public static final IntConstant ZERO = new IntConstant(0, 0);

	static final IntConstant TWO = new IntConstant(2, 2);
	static final IntConstant ONE = new IntConstant(1, 1);
	public final int value;

	static final int LOW_LIMIT = 50;
	static final int HIGH_LIMIT = 76;

	@Override
	public int valueFor(int ignored) {
		try {
			return this.level * 1699626439;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "yk.an(" + ')');
		}
	}

	/**
	 * Each field stores its argument multiplied by a fixed factor, and every reader multiplies by
	 * another factor instead of using the raw field.
	 */
	IntConstant(int value, int level) {
		this.value = value * 20606811;
		this.level = level * -298945545;

	}

	public static boolean meetsLevel(Entity entity)
	{
		return entity.level * 1961536621 >= client.levelThreshold * -2123287191;
	}

	@Override
	public int value() {
		return this.level * 1699626439;
	}
}
