package unnamed;

import net.runelite.api.Client;
import net.runelite.api.hooks.Callbacks;

/** The running game client: its shared state and the instance the plugin host talks to. */
public class client implements Client {
    static ClientSettings settings;
    static Connection connection;
    static int clientKey;
    static int messageSequence;
    static int messageCycle;
    static int levelThreshold;
    static boolean useSecondMode;
    static boolean ready;
    static boolean inputActive;
    static boolean showExtraOptions;
    static Bounds sharedBounds = new Bounds();
    static byte[][][] tileShapes;

    Callbacks callbacks;
    AudioDevice audio;

    @Override
    public Callbacks getCallbacks() {
        return callbacks;
    }
}
