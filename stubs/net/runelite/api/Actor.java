// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** A moving character in the scene. */
public interface Actor {
}
