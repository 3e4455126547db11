// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api.widgets;

/** An interface component as plugins see it. */
public interface Widget {
}
