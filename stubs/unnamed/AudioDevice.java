package unnamed;

/** Stand-in for the host's audio device: it only keeps the volume it was last given. */
public class AudioDevice {
    int volume;

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void applyVolume(int volume) {
        setVolume(volume);
    }
}
