package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The shared mouse and focus listener: collects the pressed button on the AWT thread for the game
 * loop to poll.
 */
public final class InputHandler extends MouseAdapter implements FocusListener {
	static final InputHandler instance = new InputHandler();

	// Button held now, and a button pressed since the last poll (so a quick click is not lost).
	volatile int held;
	volatile int clicked;
	// Location of the input component in its window, from the last update.
	volatile int originX;
	volatile int originY;

	void update(int x, int y, int guard) {
		originX = x;
		originY = y;
	}

	// The button pressed since the last poll, else the one held, else 0.
	int poll(byte guard) {
		int value = clicked != 0 ? clicked : held;
		clicked = 0;
		return value;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		held = event.getButton();
		clicked = held;
		Position.set(originX + event.getX(), originY + event.getY(), 0);
		client.inputActive = true;
	}

	@Override
	public void mouseReleased(MouseEvent event) {
		held = 0;
	}

	@Override
	public void mouseDragged(MouseEvent event) {
		if (held != 0) {
			Position.set(originX + event.getX(), originY + event.getY(), 0);
		}
	}

	@Override
	public void focusGained(FocusEvent event) {
	}

	// Losing focus releases the buttons, so the next poll reads 0.
	@Override
	public void focusLost(FocusEvent event) {
		held = 0;
		clicked = 0;
	}
}
