// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api.hooks;

/** Receives the events the client posts for plugins. */
public interface Callbacks {
    void post(Object event);
}
