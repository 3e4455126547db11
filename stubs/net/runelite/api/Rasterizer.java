// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** The client's software rasterizer. */
public interface Rasterizer {
}
