package unnamed;

/** A cubic timing curve: x(t) = c0..c3 and y(t) = e0..e3 in power basis, over start..end. */
public class Curve {
	boolean linear;
	float start;
	float end;
	float c0;
	float c1;
	float c2;
	float c3;
	float e0;
	float e1;
	float e2;
	float e3;
}
