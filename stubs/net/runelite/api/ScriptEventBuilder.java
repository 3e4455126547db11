// Stand-in for the plugin API (net.runelite.api), written from this project's callers.
package net.runelite.api;

import net.runelite.api.widgets.Widget;

/** Builds a script event: its op, arguments, source and target widgets. */
public interface ScriptEventBuilder {
	int getOp();

	ScriptEventBuilder setOp(int op);

	Widget getTarget();

	ScriptEventBuilder setTarget(Widget target);

	Object[] getArguments();

	ScriptEventBuilder setArguments(Object[] arguments);

	Widget getSource();

	ScriptEventBuilder setSource(Widget source);

	Object build();
}
