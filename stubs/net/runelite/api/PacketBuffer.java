package net.runelite.api;

/** A buffer of packet bytes that plugins may be handed. */
public interface PacketBuffer {
}
