// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** A buffer of packet bytes that plugins may be handed. */
public interface PacketBuffer {
}
