// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** The right-click op texts of an entity, by op slot. */
public interface EntityOps {
	String getOp(int index);
}
