package unnamed;

/** A scene point with its type and, for multi-tile objects, the tile bounds it covers (all scrambled). */
public class ProjectedPoint {
	int x;
	int y;
	int z;
	int type;
	int startX;
	int startY;
	int endX;
	int endY;
}
