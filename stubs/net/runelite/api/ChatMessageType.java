// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** Kinds of chat line, each with the type code the client stores. */
public enum ChatMessageType {
	CLAN_CHAT(1),
	CLAN_MESSAGE(2),
	CLAN_GIM_CHAT(3),
	CLAN_GIM_MESSAGE(4);

	private final int type;

	ChatMessageType(int type) {
		this.type = type;
	}

	/** The kind with this type code, or null for a code no kind has. */
	public static ChatMessageType of(int type) {
		for (ChatMessageType t : values()) {
			if (t.type == type) {
				return t;
			}
		}
		return null;
	}
}
