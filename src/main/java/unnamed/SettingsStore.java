package unnamed;

/** Marks the preferences as changed; the client's cycle saves them and clears the mark. */
public class SettingsStore {
    static volatile boolean dirty;

    static void markDirty(byte unused) {
        dirty = true;
    }
}
