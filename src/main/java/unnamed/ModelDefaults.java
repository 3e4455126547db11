package unnamed;

import java.awt.Shape;

import net.runelite.api.Perspective;

/** A drawable model: its vertices and transforms; the shared instance backs cached model data. */
public class ModelDefaults extends Renderable implements net.runelite.api.Model {
	static final ModelDefaults shared = new ModelDefaults();
	static byte[] sharedAlphas = new byte[1];
	static DataList sharedFaces = new DataList();
	static DataList sharedTextures = new DataList();
	static DataList sharedMaterials = new DataList();

	int vertexCount;
	int[] verticesX = new int[0];
	int[] verticesY = new int[0];
	int[] verticesZ = new int[0];
	int[][] transforms;
	/** Set by ModelLighting: ambient light, contrast and the light direction. */
	int ambient, contrast, lightX, lightY, lightZ;

	@Override
	public ModelDefaults getModel() {
		return this;
	}

	/** The outline of the model standing at x, y (height z), turned by orientation, on the canvas. */
	Shape computeConvexHull(DefinitionStore view, int x, int y, int orientation, int z) {
		return Perspective.getClickbox(ClientContext.client, view, this, orientation, x, y, z);
	}

	@Override
	public int getVerticesCount() {
		return vertexCount;
	}

	@Override
	public int[] getVerticesX() {
		return verticesX;
	}

	@Override
	public int[] getVerticesY() {
		return verticesY;
	}

	@Override
	public int[] getVerticesZ() {
		return verticesZ;
	}
}
