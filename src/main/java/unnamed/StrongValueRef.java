/*
 * Holds the value in a plain field, so the collector never clears it while this object is
 * reachable, and answers false to all four flag queries of ValueRef.
 */
package unnamed;

public class StrongValueRef extends ValueRef {

	@Override
	boolean isCollectable() {
		return false;
	}

	/**
	 * The volume is stored scaled by a constant before SettingsStore.markDirty.
	 */
	public static void setAreaVolumeScaled(ClientSettings settings, int volume) {
		if (settings == null) {
			settings.applyCameraModeRaw(volume);
		}
		settings.areaSoundEffectVolume = volume * 1656197841;
		SettingsStore.markDirty((byte) 112);
	}

	@Override
	Object getValue() {
		return value;
	}

	@Override
	boolean isSoft() {
		return false;
	}

	@Override
	boolean isPinned() {
		return false;
	}

	@Override
	Object peekValue() {
		return value;
	}

	@Override
	boolean isReferenced() {
		return false;
	}

	StrongValueRef(Object value, int kind) {
		super(kind);
		this.value = value;
	}

	/**
	 * Returned unchanged by both getValue and peekValue.
	 */
	Object value;

}
