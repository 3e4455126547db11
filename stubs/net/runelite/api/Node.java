// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** A node that the plugin API's hash tables hold. */
public interface Node {
}
