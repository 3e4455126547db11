package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Runs the chat script: each executed message becomes a new line of the chat history. */
public final class ScriptRunner {
	static final List<ChatMessage> history = new ArrayList<>();

	static void execute(int type, String name, String text, String sender, int guard) {
		history.add(new ChatMessage(type, name, sender, text));
	}
}
