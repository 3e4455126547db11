// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** The saved preferences plugins may read and change. */
public interface Preferences {
    String getRememberedUsername();

    void setRememberedUsername(String username);

    boolean getHideUsername();

    int getSoundEffectVolume();

    void setSoundEffectVolume(int volume);

    int getAreaSoundEffectVolume();

    void setAreaSoundEffectVolume(int volume);
}
