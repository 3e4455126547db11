// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** An animation sequence definition. */
public interface Animation {
}
