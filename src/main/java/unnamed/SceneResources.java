/*
 * Declares lookups for scene assets by id or index, or as current, alternate, main or default
 * instances, plus static helpers that act only on their arguments.
 */
package unnamed;

public interface SceneResources {

	Buffer getBufferMain();

	Sprite getSprite(int id);

	Sprite getSpriteCurrent();

	Model getModel(int id);

	Tile getTile(int id);

	ClientSettings getSettings(byte guard);

	Animation getAnimation(int id);

	Buffer getBufferAlt();

	static void clearOwner(Owned owned) {
		if (owned == null)
			owned.release();
		owned.owner = null;
	}

	Animation getAnimationCurrent();

	/**
	 * Moves the point in place by adding each offset to its matching coordinate, so a point at (1,
	 * 2, 3) moved by (1, 0, -1) ends at (2, 2, 2).
	 */
	static void translatePoint(Vector3 point, float dx, float dy, float dz) {
		if (point == null)
			point.set(dx, dx, dx);
		point.x += dx;
		point.y += dy;
		point.z += dz;
	}

	Buffer getBuffer();

	Buffer getBufferAt(int index);

	Sprite getSpriteAlt();

	Model getModelCurrent();

	Model getModelAlt();

	Buffer getBufferOther();

	Tile getTileCurrent();

	ClientSettings getSettingsCurrent();

	static LinkedNodeTable[] createArray(PacketFactory factory, int size) {
		if (factory == null)
			factory.checkSize(size);
		return new LinkedNodeTable[size];
	}

	Model getModelDefault();
}
