// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** Hash table of nodes by long key, walkable as an Iterable. */
public interface IterableHashTable<T extends Node> extends Iterable<T> {
	T get(long key);

	void put(T node, long key);
}
