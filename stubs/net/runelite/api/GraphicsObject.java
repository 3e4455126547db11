// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

/** A spot graphic playing at a point in the scene. */
public interface GraphicsObject {
    int getId();

    LocalPoint getLocation();

    int getStartCycle();

    int getLevel();

    int getZ();

    boolean finished();

    void setFinished(boolean finished);

    Animation getAnimation();

    int getAnimationFrame();

    WorldView getWorldView();
}
