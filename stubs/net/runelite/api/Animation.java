package net.runelite.api;

/** An animation sequence definition. */
public interface Animation {
}
