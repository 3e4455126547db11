package unnamed;

/** Where the scene is drawn from: the scene's tile offset and the camera's local position. */
public class DrawContext {
	int sceneOffset;
	int positionX;
	int positionY;
}
