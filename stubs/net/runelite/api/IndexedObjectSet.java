// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** Set of objects that can be looked up by an int index and walked. */
public interface IndexedObjectSet<T> extends Iterable<T> {
	T byIndex(int index);
}
