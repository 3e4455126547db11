package unnamed;

import java.util.Arrays;

/** A scene item keyed by level and size that copies its owner's data and counts each change. */
public abstract class Hashable {
	final int level;
	final int width;
	final int height;
	int hashValue;
	boolean dirty;
	int[] primary;
	int[] secondary;

	Hashable(int level, int width, int height) {
		this.level = level;
		this.width = width;
		this.height = height;
		hashValue = (level << 28 | width << 14 | height) * -399317579;
	}

	/** Takes the owner's arrays; Counter.value goes up by one when either differs from the held one. */
	void applyOwnerData(int[] primary, int[] secondary, byte guard) {
		if (!Arrays.equals(this.primary, primary) || !Arrays.equals(this.secondary, secondary)) {
			this.primary = primary == null ? null : primary.clone();
			this.secondary = secondary == null ? null : secondary.clone();
			Counter.value += 1425657391;
		}
	}

	abstract int getMinLevelAltTwo(int unused);

	abstract void refreshOwner();

	abstract int getSizeB();

	abstract int getSizeBAltTwo(int unused);

	abstract int getSizeAOffset(int unused);

	abstract int getSizeC(byte unused);

	abstract void refreshOwnerAlt();

	abstract int getSizeBScaled();

	abstract int getMinLevel();

	abstract int getMinLevelAlt();

	abstract void applyOwner(int guard);

	abstract int getSizeBAlt();

	abstract int getSizeAScaled();

	abstract int getSizeAAlt();

	abstract int getSizeAAltTwo();

	abstract int getSizeAAltThree();

	abstract int getSizeAAltFour();

	abstract int getSizeCAlt();
}
