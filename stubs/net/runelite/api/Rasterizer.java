package net.runelite.api;

/** The client's software rasterizer. */
public interface Rasterizer {
}
