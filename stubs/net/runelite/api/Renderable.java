// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** Something the scene can draw. */
public interface Renderable {
}
