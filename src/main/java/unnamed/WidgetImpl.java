package unnamed;

import net.runelite.api.widgets.Widget;

/** The client's own interface component, as a script event's source or target. */
public class WidgetImpl implements Widget {
	String text;
}
