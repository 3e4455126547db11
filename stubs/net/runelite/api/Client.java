// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

import net.runelite.api.hooks.Callbacks;

/** The running client as plugins see it. */
public interface Client {
    Callbacks getCallbacks();

    /** The loaded world view with this id (-1 is the top-level one), or null. */
    WorldView getWorldView(int id);

    int getCameraX();

    int getCameraY();

    int getCameraZ();

    int getCameraPitch();

    int getCameraYaw();

    int getScale();

    int getViewportWidth();

    int getViewportHeight();

    int getMinimapX();

    int getMinimapY();
}
