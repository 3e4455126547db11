package unnamed;

/** A playing sound: its sample buffer and the play position (fixed point, 8 fractional bits). */
public class SoundStream {
	Object sound;
	int position;
	boolean stopped;

	SoundStream(LockedValue sound) {
		this.sound = sound;
	}

	boolean isFinished() {
		return stopped;
	}
}
