package net.runelite.api;

/** A moving character in the scene. */
public interface Actor {
}
