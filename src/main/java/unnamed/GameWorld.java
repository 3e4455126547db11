package unnamed;

/** The world the player stands in. */
public class GameWorld {
	static DefinitionStore topLevelView = new DefinitionStore(-1, 104, 104);
}
