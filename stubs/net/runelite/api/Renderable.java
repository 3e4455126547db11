package net.runelite.api;

/** Something the scene can draw. */
public interface Renderable {
}
