// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api.events;

import net.runelite.api.GraphicsObject;

/** Posted when a graphics object is spawned into the scene. */
public class GraphicsObjectCreated {
    private final GraphicsObject graphicsObject;

    public GraphicsObjectCreated(GraphicsObject graphicsObject) {
        this.graphicsObject = graphicsObject;
    }

    @Override
    public String toString() {
        return "GraphicsObjectCreated(graphicsObject=" + graphicsObject + ")";
    }
}
