package net.runelite.api;

/** The right-click op texts of an entity, by op slot. */
public interface EntityOps {
	String getOp(int index);
}
