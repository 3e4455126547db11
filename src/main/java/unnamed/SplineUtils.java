/*
 * Static helpers with no instances: a spline lookup across definition stores, registration of the
 * shared input handler on an AWT component, and construction of a cubic curve from four control
 * points. Each method rethrows runtime failures through ErrorWrapper.wrap with a short tag.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;

public class SplineUtils {

	/**
	 * Scans the stores in iteration order for a spline with this id. A hit from a store that fails
	 * isEligible is returned at once. Hits from eligible stores are only remembered, with the last
	 * one winning, and are returned after the loop. Returns null when no store holds the id.
	 */
	public static Spline findBestMatch(int id, WorldViewSet stores, int guard) {
		try {
			Spline result = null;
			Iterator iterator = stores.iterator();
			while (iterator.hasNext()) {
				if (guard == 32606146)
					throw new IllegalStateException();
				DefinitionStore store = (DefinitionStore) iterator.next();
				Spline spline = (Spline) KeyedNodeTable.findStatic(store.table, id);
				if (null != spline) {
					if (DefinitionStore.isEligible(store, -1135447980)) {
						if (guard == 32606146)
							throw new IllegalStateException();
						result = spline;
					} else
						return spline;
				}
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jg.an(" + ')');
		}
	}

	static void addInputListeners(Component component, byte guard) {
		try {
			component.addMouseListener(InputHandler.instance);
			component.addMouseMotionListener(InputHandler.instance);
			component.addFocusListener(InputHandler.instance);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jg.an(" + ')');
		}
	}

	static final int lineWidth = 52;

	static final int splineCount = 4;

	static final int splineLimit = 100;

	/**
	 * Always throws, so the class cannot be instantiated.
	 */
	SplineUtils() throws Throwable {
		throw new Error();
	}

	public static final int splineFlag = 65;

	public static final int splineDegree = 20;

	/**
	 * Builds a cubic Bezier in power form. x is normalized so that startX maps to 0 and endX to 1,
	 * giving x(t) = c3 t^3 + c2 t^2 + c1 t, while y(t) = e3 t^3 + e2 t^2 + e1 t + e0 stays in raw
	 * units. A null curve or a zero x span writes nothing.
	 */
	static void computeCurve(Curve curve, float startX, float ctrl1X, float ctrl2X, float endX, float startY, float ctrl1Y, float ctrl2Y, float endY, int guard) {
		try {
			if (curve == null) {
				if (guard == 1007021155)
					return;
				return;
			}

			float distEnd = endX - startX;
			if (distEnd == 0.0f) {
				if (guard == 1007021155)
					throw new IllegalStateException();
				return;
			}

			float arc1 = ctrl1X - startX;
			float arc2 = ctrl2X - startX;
			float[] u = { arc1 / distEnd, arc2 / distEnd };

			boolean linear = false;
			if (0.33333334f == u[0]) {
				if (guard == 1007021155)
					throw new IllegalStateException();
				if (u[1] == 0.6666667f) {
					if (guard == 1007021155)
						throw new IllegalStateException();
					// Control points at one and two thirds give c1 = 1 and c2 = c3 = 0, so x(t)
					// equals t.
					linear = true;
				}
			}

			curve.linear = linear;
			float u0 = u[0];
			float u1 = u[1];
			if (u[0] < 0.0f) {
				if (guard == 1007021155)
					throw new IllegalStateException();
				u[0] = 0.0f;
			}

			if (u[1] > 1.0f) {
				if (guard == 1007021155)
					throw new IllegalStateException();
				u[1] = 1.0f;
			}

			if (!(u[0] > 1.0f)) {
				if (u[1] < 0.0f) {
					if (guard == 1007021155)
						throw new IllegalStateException();
					MathUtils.clamp(u, -276554690);
				}
			} else
				MathUtils.clamp(u, -276554690);

			if (u0 != u[0]) {
				if (guard == 1007021155)
					throw new IllegalStateException();
				// If ctrl1X moved, its y slides along the line from the start point, which keeps
				// the start tangent's direction. With startX 0, endX 10 and ctrl1X -2, u0 = -0.2
				// clamps to 0 and ctrl1Y becomes startY. A zero u0 is skipped to avoid dividing by
				// zero.
				if (0.0f != u0)
					ctrl1Y = startY + u[0] * (ctrl1Y - startY) / u0;
			}

			if (u1 != u[1]) {
				if (guard == 1007021155)
					throw new IllegalStateException();
				if (u1 != 1.0f) {
					if (guard == 1007021155)
						throw new IllegalStateException();
					ctrl2Y = endY - (endY - ctrl2Y) * (1.0f - u[1]) / (1.0f - u1);
				}
			}

			curve.start = startX;
			curve.end = endX;

			// cubic polynomial coefficients from the normalized x control points
			float cx1 = u[0];
			float cx2 = u[1];
			float dx0 = cx1 - 0.0f;
			float dx1 = cx2 - cx1;
			float dx2 = 1.0f - cx2;
			float ddx = dx1 - dx0;
			curve.c3 = dx2 - dx1 - ddx;
			curve.c2 = ddx + ddx + ddx;
			curve.c1 = dx0 + dx0 + dx0;
			curve.c0 = 0.0f;

			// cubic polynomial coefficients from the y control points
			float dy0 = ctrl1Y - startY;
			float dy1 = ctrl2Y - ctrl1Y;
			float dy2 = endY - ctrl2Y;
			float ddy = dy1 - dy0;
			curve.e3 = dy2 - dy1 - ddy;
			curve.e2 = ddy + ddy + ddy;
			curve.e1 = dy0 + dy0 + dy0;
			curve.e0 = startY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "jg.aj(" + ')');
		}
	}

}
