/*
 * Checks that computeCurve turns four x and four y control values into cubic coefficients over a
 * unit parameter, with x normalized by the end value and out-of-range handles clamped. It also
 * checks that mouse and focus events on a canvas reach the registered input listeners through
 * pollInput. clear resets the static listener list, the dispatch setting and the current target
 * after each test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class SplineUtilsTest {
	/**
	 * Accepts every value and records it, so a test can see what was delivered.
	 */
	static class Recorder extends Target {
		final List<Integer> got = new ArrayList<>();

		@Override
		boolean isReady(int guard) {
			return true;
		}

		@Override
		void accept(int value, byte guard) {
			got.add(value);
		}
	}

	@After
	public void clear() {
		Listeners.entries.clear();
		Settings.enabled = false;
		Target.current = null;
	}

	static float[] coeffs(Curve c) {
		return new float[] { c.c0, c.c1, c.c2, c.c3, c.e0, c.e1, c.e2, c.e3 };
	}

	@Test
	public void computeCurveFitsTheCubic() {
		Curve c = new Curve();
		// The controls are evenly spaced: x normalized to 0, 1/3, 2/3, 1 gives x = t, and y gives
		// 30t.
		SplineUtils.computeCurve(c, 0, 10, 20, 30, 0, 10, 20, 30, 0);
		assertTrue(c.linear);
		assertArrayEquals(new float[] { 0, 1, 0, 0, 0, 30, 0, 0 }, coeffs(c), 1e-6f);
		// x controls 0, 0, 1, 1 give 3t^2 - 2t^3, and y is that scaled by 100.
		SplineUtils.computeCurve(c, 0, 0, 30, 30, 0, 0, 100, 100, 0);
		assertFalse(c.linear);
		assertArrayEquals(new float[] { 0, 0, 3, -2, 0, 0, 300, -200 }, coeffs(c), 1e-4f);
		assertEquals(30f, c.end, 0);
	}

	@Test
	public void handlesOutsideTheRangeAreClamped() {
		Curve c = new Curve();
		// first x handle past the end (1.5): clamped, its y handle scaled back along its line
		SplineUtils.computeCurve(c, 0, 45, 20, 30, 0, 15, 20, 30, 0);
		// The x handle 45/30 = 1.5 is clamped to 1, and the y handle 15 is scaled by 1/1.5 to 10.
		// The x controls 0, 1, 2/3, 1 then give 3t - 4t^2 + 2t^3.
		assertArrayEquals(new float[] { 0, 3, -4, 2, 0, 30, 0, 0 }, coeffs(c), 1e-5f);
		// second x handle before the start (-0.5): clamped to 0, its y handle scaled back from endY
		SplineUtils.computeCurve(c, 0, 10, -15, 30, 0, 10, 0, 30, 0);
		// The second handle, -0.5, is clamped to 0. Its y moves from 30 toward 0 by 30/1.5 = 20,
		// giving 10, and y controls 0, 10, 10, 30 give 30t - 30t^2 + 30t^3.
		assertArrayEquals(new float[] { 0, 1, -2, 2, 0, 30, -30, 30 }, coeffs(c), 1e-5f);
	}

	@Test
	public void mouseAndFocusInputReachTheListeners() {
		Component canvas = new Container();
		canvas.setLocation(5, 7);
		SplineUtils.addInputListeners(canvas, (byte) 0);
		Input.target = canvas;
		Recorder first = new Recorder();
		Listener a = new Listener();
		a.handler = first;
		Listener b = new Listener();
		Listeners.entries.add(a);
		// pollInput skips a null entry in the list without failing.
		Listeners.entries.add(null);
		Listeners.entries.add(b);
		Quaternion.pollInput((byte) 0); // nothing pressed yet: 0 reaches no one
		assertTrue(first.got.isEmpty());

		canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 20, 1, false, MouseEvent.BUTTON3));
		assertTrue(client.inputActive);
		Quaternion.pollInput((byte) 0);
		assertEquals(List.of(3), first.got);
		assertEquals(3, a.lastValue);
		// The second listener has no handler and keeps the value in its own field.
		assertEquals(3 * 598449873, b.value);
		// The position is the event point plus the canvas location: (10+5, 20+7).
		assertEquals(15, Position.x);
		assertEquals(27, Position.y);

		a.suspended = true; // still held: written, not handed over
		Quaternion.pollInput((byte) 0);
		assertEquals(1, first.got.size());

		Settings.enabled = true; // dispatch mode: the current target takes it
		Recorder current = new Recorder();
		Target.current = current;
		Quaternion.pollInput((byte) 0);
		assertEquals(List.of(3), current.got);
		// In dispatch mode Target.current receives the value, and the active flag is cleared.
		assertFalse(client.inputActive);

		// focus events only travel through the focus manager, so call the registered listener
		for (FocusListener l : canvas.getFocusListeners())
			l.focusLost(new FocusEvent(canvas, FocusEvent.FOCUS_LOST));
		client.inputActive = true;
		// After the focus loss this poll leaves the position at 0, clears the active flag and
		// hands no value to the target.
		Quaternion.pollInput((byte) 0);
		assertEquals(0, Position.x);
		assertFalse(client.inputActive);
		assertEquals(1, current.got.size());
	}
}
