package unnamed;

import java.awt.event.WindowAdapter;

/** Receives the client window's events. */
public class WindowHandler extends WindowAdapter {
}
