package unnamed;

/** Something the scene draws; it yields the model to draw. */
public abstract class Renderable implements net.runelite.api.Renderable {
	public abstract ModelDefaults getModel();
}
