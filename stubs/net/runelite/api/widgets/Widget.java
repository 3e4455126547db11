package net.runelite.api.widgets;

/** An interface component as plugins see it. */
public interface Widget {
}
