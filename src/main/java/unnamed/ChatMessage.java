/*
 * Holds one chat line for the MessageNode interface: the sender, the raw name with a tag-free
 * formattedName, the message text, and a stored type code, sequence and id. Each setup path does
 * the same steps in order. It draws a new id from MessageIds.next, copies client.messageSequence,
 * stores the type, rebuilds formattedName from the name and puts both cached visibility states
 * back to unknown. Visibility queries test formattedName against GameContext.options.chatFilter
 * (visibility) or clanFilter (secondaryVisibility) on first use and cache the result until a
 * reset. For clan chat and clan message types, a leading '|' on the text acts as a marker. getType
 * reports it as the GIM type, getValue hides it and setValue keeps it.
 */
package unnamed;

import net.runelite.api.ChatMessageType;
import net.runelite.api.MessageNode;

/**
 * A chat line exposed as a MessageNode. visibility and secondaryVisibility are computed lazily:
 * unknown means not yet evaluated, and shown or hidden is a cached result.
 */
public class ChatMessage extends RingNode implements MessageNode {
	String sender;
	
	/**
	 * Raw name, which may still hold tags. formattedName is derived from it and is what the
	 * filters test.
	 */
	String name;
	
	/**
	 * Null when name is null. Changing it without a reset leaves both cached visibility states
	 * based on the old value.
	 */
	FormattedString formattedName;

	/**
	 * Kept in scaled form. getId multiplies it back before returning.
	 */
	int messageId;
	
	/**
	 * Raw message text. For clan types it may start with the '|' marker that getValue strips.
	 */
	String value;
	
	/**
	 * Stored multiplied by -1320335655 and read back through the multiplication in getType,
	 * setValue and getValue.
	 */
	int typeCode;
	
	int sequence;

	/**
	 * Cache for the chatFilter result: unknown until first queried, then shown or hidden until a
	 * reset.
	 */
	Visibility visibility;
	
	/**
	 * Cleared to null by parseNameTag, so each populate starts without a formatted copy.
	 */
	public String runeLiteFormatMessage;
	
	@Override
	public ChatMessageType getType() {
		// Example: a CLAN_CHAT line with value "|hi" is reported as CLAN_GIM_CHAT, while getValue
		// returns "hi". Any other type is returned unchanged whatever the text.
		ChatMessageType type = ChatMessageType.of(typeCode * -1874798231);
		if (type == ChatMessageType.CLAN_CHAT) {
			if (value != null && value.startsWith("|")) {
				return ChatMessageType.CLAN_GIM_CHAT;
			}
		} else if (type == ChatMessageType.CLAN_MESSAGE) {
			if (value != null && value.startsWith("|")) {
				return ChatMessageType.CLAN_GIM_MESSAGE;
			}
		}

		return type;
	}

	final boolean isVisible() {
		// The result is cached after the first check and re-evaluated only after a reset puts
		// unknown back.
		if (Visibility.unknown == this.visibility) {
			this.updateVisibility((byte) -1);
		}

		return this.visibility == Visibility.shown;
	}
	
	final void rebuildFormattedName(int guard) {
		try {
			if (this.name != null) {
				// With a non-null name, guard must be below 564810816. Otherwise the exception is
				// wrapped and no name is built.
				if (guard >= 564810816) {
					throw new IllegalStateException();
				}

				// Tags are removed before wrapping, so the filters test only plain text.
				formattedName = new FormattedString(Strings.removeTags(this.name, 726695166), TextStyle.DEFAULT);
			} else {
				formattedName = null;
			}
		} catch (RuntimeException e) {
			// Failures are rethrown through ErrorWrapper with a location label, the same pattern
			// most methods here use.
			throw ErrorWrapper.wrap(e, "by.al(" + ')');
		}
	}

	public static int getLength(Measurable measurable) {
		return measurable.length * 851132099;
	}

	static String cachedText;

	/**
	 * guard is not read. The only effect is that the next isVisible re-runs the filter.
	 */
	void resetState(byte guard) {
		try {
			this.visibility = Visibility.unknown;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.az(" + ')');
		}
	}

	/**
	 * Does the same as rebuildFormattedName without the guard check.
	 */
	public static void rebuildNameStatic(ChatMessage chatMessage) {
		if (chatMessage.name != null) {
			chatMessage.formattedName = new FormattedString(Strings.removeTags(chatMessage.name, -42451787), TextStyle.DEFAULT);
		} else {
			chatMessage.formattedName = null;
		}
	}
	
	void initialize(int typeCode, String name, String sender, String value) {
		// MessageIds.next is advanced before the id is derived, so each setup call consumes a new
		// id, even when the same node is reused.
		this.messageId = ((MessageIds.next += 1055285215) * 203562015 - 1) * -2084159139;
		// Snapshot of the client counter at setup time. Later changes to client.messageSequence do
		// not affect it.
		this.sequence = 69273835 * client.messageSequence;
		this.typeCode = typeCode * -1320335655;
		this.name = name;
		// Must follow the name assignment, since the rebuild reads this.name. The guard passed
		// here is below the limit, so the name is built.
		this.rebuildFormattedName(-907449248);
		this.sender = sender;
		this.value = value;
		// Both visibilities return to unknown, so they are checked again against the new name.
		this.resetState((byte) -1);
		this.resetSecondary((byte) 61);
	}

	/**
	 * Same steps as initialize, differing only in the guard values passed.
	 */
	void setup(int typeCode, String name, String sender, String value) {
		this.messageId = ((MessageIds.next += 1055285215) * 203562015 - 1) * -2084159139;
		this.sequence = 69273835 * client.messageSequence;
		this.typeCode = typeCode * -1320335655;
		this.name = name;
		this.rebuildFormattedName(-1631085858);
		this.sender = sender;
		this.value = value;
		this.resetState((byte) -1);
		this.resetSecondary((byte) 70);
	}

	void updateVisibility(byte guard) {
		try {
			Visibility state;
			// When the check passes, guard must be -1 or the call throws. When it fails, hidden is
			// stored whatever guard is.
			if (Checks.check(GameContext.options.chatFilter, this.formattedName, 1684376003)) {
				if (guard != -1) {
					throw new IllegalStateException();
				}

				state = Visibility.shown;
			} else {
				state = Visibility.hidden;
			}

			this.visibility = state;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.aj(" + ')');
		}
	}

	static final int indentWidth = 10;

	/**
	 * Whole seconds since the epoch, from System.currentTimeMillis() / 1000. It is set by the
	 * constructor and again by parseNameTag.
	 */
	public int timestamp;

	@Override
	public void setRuneLiteFormatMessage(String runeLiteFormatMessage) {
		this.runeLiteFormatMessage = runeLiteFormatMessage;
	}

	@Override
	public String getRuneLiteFormatMessage() {
		return runeLiteFormatMessage;
	}
	
	@Override
	public String getSender() {
		return sender;
	}

	@Override
	public void setSender(String sender) {
		this.sender = sender;
	}
	
	void setupAlt(int typeCode, String name, String sender, String value) {
		this.messageId = ((MessageIds.next += 1055285215) * 203562015 - 1) * -2084159139;
		this.sequence = 69273835 * client.messageSequence;
		this.typeCode = typeCode * -1320335655;
		this.name = name;
		this.rebuildFormattedName(204610869);
		this.sender = sender;
		this.value = value;
		this.resetState((byte) -1);
		this.resetSecondary((byte) 54);
	}

	public static void updateRank(ChatMessage chatMessage) {
		// Uses clanFilter, unlike updateVisibilityStatic, which uses chatFilter.
		chatMessage.secondaryVisibility = Checks.check(GameContext.options.clanFilter, chatMessage.formattedName, 1684376003) ? Visibility.shown : Visibility.hidden;
	}

	/**
	 * Recomputes whatever the cached state is, unlike isVisible, which only fills an unknown
	 * state.
	 */
	public static void updateVisibilityStatic(ChatMessage chatMessage) {
		if (chatMessage == null) {
			chatMessage.setVisibleState();
			return;
		}

		chatMessage.visibility = Checks.check(GameContext.options.chatFilter, chatMessage.formattedName, 1684376003) ? Visibility.shown : Visibility.hidden;
	}

	/**
	 * Same effect as resetState without the guard parameter.
	 */
	void resetVisibility() {
		this.visibility = Visibility.unknown;
	}

	/**
	 * Example: with an unknown state and guard 0, the clanFilter result is computed and cached. A
	 * cached hidden state returns false for any guard.
	 */
	public static boolean isRankVisible(ChatMessage chatMessage, byte guard) {
		if (chatMessage == null) {
			return chatMessage.isClanVisible(guard);
		} else {
			try {
				// guard must be 0 on any path that recomputes or returns true.
				if (chatMessage.secondaryVisibility == Visibility.unknown) {
					if (guard != 0) {
						throw new IllegalStateException();
					}

					chatMessage.updateSecondaryVisibility(-1602918882);
				}

				boolean result;

				if (Visibility.shown == chatMessage.secondaryVisibility) {
					if (guard != 0) {
						throw new IllegalStateException();
					}

					result = true;
				} else {
					result = false;
				}

				return result;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "by.ac(" + ')');
			}
		}
	}

	/**
	 * Same logic as isRankVisible, run on this instance.
	 */
	final boolean isClanVisible(byte guard) {
		try {
			if (this.secondaryVisibility == Visibility.unknown) {
				if (guard != 0) {
					throw new IllegalStateException();
				}

				this.updateSecondaryVisibility(-1602918882);
			}

			boolean result;

			if (Visibility.shown == this.secondaryVisibility) {
				if (guard != 0) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.ac(" + ')');
		}
	}

	void resetStatus() {
		this.visibility = Visibility.unknown;
	}

	/**
	 * Only guard 108 is rejected, and only while the state is unknown. A cached state is returned
	 * without looking at guard.
	 */
	public static boolean isVisibleChecked(ChatMessage chat, byte guard) {
		if (chat == null) {
			return chat.isClanVisibleAlt(guard);
		} else {
			try {
				if (Visibility.unknown == chat.visibility) {
					if (guard == 108) {
						throw new IllegalStateException();
					}

					chat.updateVisibility((byte) -1);
				}

				return chat.visibility == Visibility.shown;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "by.aq(" + ')');
			}
		}
	}
	
	final void rebuildNameFromName() {
		if (this.name != null) {
			formattedName = new FormattedString(Strings.removeTags(this.name, -446647530), TextStyle.DEFAULT);
		} else {
			this.formattedName = null;
		}
	}

	/**
	 * Same as isSecondaryVisible, called with the node as a parameter.
	 */
	public static boolean isSecondaryVisibleStatic(ChatMessage chat) {
		if (chat.secondaryVisibility == Visibility.unknown) {
			chat.updateSecondaryVisibility(-1602918882);
		}

		return Visibility.shown == chat.secondaryVisibility;
	}

	/**
	 * Same logic as isClanVisible.
	 */
	final boolean isClanVisibleAlt(byte guard) {
		try {
			if (this.secondaryVisibility == Visibility.unknown) {
				if (guard != 0) {
					throw new IllegalStateException();
				}

				this.updateSecondaryVisibility(-1602918882);
			}

			boolean result;

			if (Visibility.shown == this.secondaryVisibility) {
				if (guard != 0) {
					throw new IllegalStateException();
				}

				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.ac(" + ')');
		}
	}

	/**
	 * Forces shown without consulting the filter. The value stays until a reset or a recompute
	 * replaces it.
	 */
	void setVisibleState() {
		this.visibility = Visibility.shown;
	}
	
	/**
	 * typeCode, sender and value are not read. Only the name is used, along with the clock for the
	 * timestamp.
	 */
	public void parseNameTag(int typeCode, String name, String sender, String value) {
		runeLiteFormatMessage = null;
		timestamp = (int) (System.currentTimeMillis() / 1000L);

		if (name != null) {
			// Only text after the last '>' is kept, so leading tags are dropped: "<x>Bob" becomes
			// "Bob". Without a '>', or with a null name, formattedName is left as it was.
			int endIndex = name.lastIndexOf('>');

			if (endIndex != -1) {
				// This runs after rebuildFormattedName in populate, so for a tagged name it
				// replaces the removeTags result.
				formattedName = new FormattedString(name.substring(endIndex + 1), TextStyle.DEFAULT);
			}
		}
	}

	/**
	 * Unlike populate, parseNameTag is not called here, so timestamp and runeLiteFormatMessage
	 * keep their earlier values.
	 */
	public static void initStatic(ChatMessage chat, int typeCode, String name, String sender, String value) {
		if (chat == null) {
			chat.rebuildNameFromName();
		}

		chat.messageId = ((MessageIds.next += 1055285215) * 203562015 - 1) * -2084159139;
		chat.sequence = 69273835 * client.messageSequence;
		chat.typeCode = typeCode * -1320335655;
		chat.name = name;
		chat.rebuildFormattedName(-1813028608);
		chat.sender = sender;
		chat.value = value;
		chat.resetState((byte) -1);
		chat.resetSecondary((byte) 85);
	}

	/**
	 * Both states start as unknown so the first query evaluates them. The timestamp set here is set
	 * again by parseNameTag.
	 */
	ChatMessage(int typeCode, String name, String sender, String value) {
		visibility = Visibility.unknown;
		secondaryVisibility = Visibility.unknown;
		timestamp = (int) (System.currentTimeMillis() / 1000L);
		// populate stores its third argument as name and its fifth as value.
		populate(this, typeCode, name, sender, value, -1224657703);
	}
	
	@Override
	public void setName(String name) {
		// A null name is rejected before any field changes.
		if (name == null) {
			throw new NullPointerException();
		}

		// The raw name is kept, and the display text is what follows the last '>', so "<img=1>Bob"
		// shows as "Bob". Visibility is not reset here, so cached filter results remain until a
		// reset.
		this.name = name;
		int index = name.lastIndexOf('>');
		if (index != -1) {
			name = name.substring(index + 1);
		}
		formattedName = new FormattedString(name, TextStyle.DEFAULT);
	}
	
	/**
	 * Instance form of updateVisibilityStatic. It overwrites the cache unconditionally.
	 */
	void updateVisibilityFromRank() {
		visibility = Checks.check(GameContext.options.chatFilter, formattedName, 1684376003) ? Visibility.shown : Visibility.hidden;
	}

	/**
	 * Like updateRank, it uses clanFilter and overwrites secondaryVisibility unconditionally.
	 */
	void updateSecondaryFromRank() {
		secondaryVisibility = Checks.check(GameContext.options.clanFilter, formattedName, 1684376003) ? Visibility.shown : Visibility.hidden;
	}
	
	@Override
	public int getTimestamp() {
		return timestamp;
	}

	@Override
	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Returns entity.info.currentLevel multiplied by a constant.
	 */
	public static int getCurrentLevel(Entity entity) {
		if (entity == null) {
			entity.fail();
		}

		return entity.info.currentLevel * -624885715;
	}

	/**
	 * If the check passes and guard is not -1602918882, the method returns and secondaryVisibility
	 * keeps its old state.
	 */
	void updateSecondaryVisibility(int guard) {
		try {
			Visibility state;
			if (Checks.check(GameContext.options.clanFilter, this.formattedName, 1684376003)) {
				if (guard != -1602918882) {
					return;
				}

				state = Visibility.shown;
			} else {
				state = Visibility.hidden;
			}

			// Reached with shown only when guard was -1602918882. A hidden result is stored for
			// any guard.
			this.secondaryVisibility = state;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.am(" + ')');
		}
	}

	/**
	 * After the null test, it builds formattedName from name exactly as rebuildNameStatic does.
	 */
	public static void rebuildNameTag(ChatMessage chatMessageNode) {
		if (chatMessageNode == null) {
			chatMessageNode.rebuildNameFromValue();
		}

		if (chatMessageNode.name != null) {
			chatMessageNode.formattedName = new FormattedString(Strings.removeTags(chatMessageNode.name, -485950996), TextStyle.DEFAULT);
		} else {
			chatMessageNode.formattedName = null;
		}

	}

	/**
	 * Every internal caller passes -1602918882, so a passing check is cached as shown.
	 */
	final boolean isSecondaryVisible() {
		if (secondaryVisibility == Visibility.unknown) {
			updateSecondaryVisibility(-1602918882);
		}

		return Visibility.shown == secondaryVisibility;
	}

	/**
	 * The null test is on name, but the text stripped and stored comes from value.
	 */
	final void rebuildNameFromValue() {
		if (this.name != null) {
			formattedName = new FormattedString(Strings.removeTags(this.value, -485950996), TextStyle.DEFAULT);
		} else {
			formattedName = null;
		}
	}

	/**
	 * Cache for the clanFilter result, with the same unknown, shown and hidden states as
	 * visibility.
	 */
	Visibility secondaryVisibility;

	/**
	 * guard is not read. It returns the shared Defaults.model.
	 */
	static Model getDefaultModel(int guard) {
		try {
			return Defaults.model;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.an(" + ')');
		}
	}

	/**
	 * Same steps and order as initialize and setup.
	 */
	void reinitialize(int typeCode, String name, String sender, String value) {
		this.messageId = ((MessageIds.next += 1055285215) * 203562015 - 1) * -2084159139;
		this.sequence = 69273835 * client.messageSequence;
		this.typeCode = typeCode * -1320335655;
		this.name = name;
		this.rebuildFormattedName(-530996362);
		this.sender = sender;
		this.value = value;
		this.resetState((byte) -1);
		this.resetSecondary((byte) 115);
	}

	/**
	 * guard is not read. The next secondary query re-runs clanFilter.
	 */
	void resetSecondary(byte guard) {
		try {
			this.secondaryVisibility = Visibility.unknown;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.af(" + ')');
		}
	}

	public static void populate(ChatMessage chatMessage, int typeCode, String name, String sender, String value, int guard) {
		if (chatMessage == null) {
			chatMessage.initializeFull(typeCode, name, name, name, typeCode);
			return;
		}

		try {
			// Populates the ChatMessage
			chatMessage.messageId = ((MessageIds.next += 1055285215) * 203562015 - 1) * -2084159139;
			chatMessage.sequence = 69273835 * client.messageSequence;
			chatMessage.typeCode = typeCode * -1320335655;
			chatMessage.name = name;
			chatMessage.rebuildFormattedName(-698592810);
			chatMessage.sender = sender;
			chatMessage.value = value;
			chatMessage.resetState((byte) -1);
			chatMessage.resetSecondary((byte) 117);
			// Called last, so its timestamp and its trimming of a tagged name override the earlier
			// steps.
			chatMessage.parseNameTag(typeCode, name, sender, value);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.an(" + ')');
		}
	}

	/**
	 * The two resets touch separate fields, so their order here has no effect. guard is not read.
	 */
	void initializeFull(int typeCode, String name, String sender, String value, int guard) {
		try {
			this.messageId = ((MessageIds.next += 1055285215) * 203562015 - 1) * -2084159139;
			this.sequence = 69273835 * client.messageSequence;
			this.typeCode = typeCode * -1320335655;
			this.name = name;
			this.rebuildFormattedName(-698592810);
			this.sender = sender;
			this.value = value;
			this.resetSecondary((byte) -1);
			this.resetState((byte) 117);
			this.parseNameTag(typeCode, name, sender, value);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "by.an(" + ')');
		}
	}

	/**
	 * Behaves like isVisible once the node is non-null.
	 */
	public static boolean checkVisible(ChatMessage chat) {
		if (chat == null) {
			chat.getValue();
		}

		if (Visibility.unknown == chat.visibility) {
			chat.updateVisibility((byte) -1);
		}

		return chat.visibility == Visibility.shown;

	}

	@Override
	public String getName() {
		return this.name;
	}
	
	@Override
	public void setValue(String value) {
		// Example: for a clan message holding "|old", setValue("hi") stores "|hi", so getType
		// still reports the GIM type. If the old text lacks the marker, the new text is stored as
		// given.
		ChatMessageType type = ChatMessageType.of(this.typeCode * -1874798231);
		if ((type == ChatMessageType.CLAN_CHAT || type == ChatMessageType.CLAN_MESSAGE) && this.value != null && this.value.startsWith("|")) {
			this.value = "|" + value;
		} else {
			this.value = value;
		}
	}

	@Override
	public int getId() {
		// Undoes the scaling applied when messageId was stored.
		return -1725949195 * this.messageId;
	}
	
	@Override
	public String getValue() {
		// The marker is stripped only for CLAN_CHAT and CLAN_MESSAGE. Other types get the text
		// back with any leading '|' intact.
		if (value != null && value.startsWith("|")) {
			ChatMessageType type = ChatMessageType.of(this.typeCode * -1874798231);
			if (type == ChatMessageType.CLAN_CHAT || type == ChatMessageType.CLAN_MESSAGE) {
				return this.value.substring(1);
			}
		}

		return this.value;
	}

	static final int lineHeight = 24;

}
