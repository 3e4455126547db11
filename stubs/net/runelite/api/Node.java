package net.runelite.api;

/** A node that the plugin API's hash tables hold. */
public interface Node {
}
