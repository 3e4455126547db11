// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

/** A chat-box line as plugins see and edit it. */
public interface MessageNode {
	int getId();

	ChatMessageType getType();

	String getName();

	void setName(String name);

	String getSender();

	void setSender(String sender);

	String getValue();

	void setValue(String value);

	String getRuneLiteFormatMessage();

	void setRuneLiteFormatMessage(String runeLiteFormatMessage);

	int getTimestamp();

	void setTimestamp(int timestamp);
}
