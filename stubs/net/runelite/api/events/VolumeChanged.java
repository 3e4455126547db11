// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api.events;

/** Posted when the music, effects or area volume changes. */
public class VolumeChanged {
    public enum Type { MUSIC, EFFECTS, AREA }

    private final Type type;

    public VolumeChanged(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "VolumeChanged(type=" + type + ")";
    }
}
