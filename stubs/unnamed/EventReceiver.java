package unnamed;

import net.runelite.api.hooks.Callbacks;

/** Stand-in for the plugin host's event receiver: it prints each event the client posts. */
public class EventReceiver implements Callbacks {
    @Override
    public void post(Object event) {
        System.out.println("event: " + event);
    }
}
