package net.runelite.api;

/** Set of objects that can be looked up by an int index and walked. */
public interface IndexedObjectSet<T> extends Iterable<T> {
	T byIndex(int index);
}
