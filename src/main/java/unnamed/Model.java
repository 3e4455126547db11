package unnamed;

/** A model as the renderer sees it, and the picking ray through a screen point. */
public class Model {
	int textureId;

	/**
	 * Sets PickingRay.direction to the unit ray through the screen point (offset from the viewport
	 * centre, viewport being the projection scale) of a camera at the given pitch (2048 per turn);
	 * y grows downward, as the tile heights do.
	 */
	static void computePickingRay(int posX, int posY, int posZ, int pitch, int screenX, int screenY, int viewport, int guard) {
		double angle = pitch * Math.PI / 1024.0;
		double up = -screenY;
		double height = up * Math.cos(angle) - viewport * Math.sin(angle);
		double forward = up * Math.sin(angle) + viewport * Math.cos(angle);
		double length = Math.sqrt(screenX * (double) screenX + height * height + forward * forward);
		PickingRay.direction.set((float) (screenX / length), (float) (-height / length), (float) (forward / length));
		PickingRay.valid = true;
	}
}
