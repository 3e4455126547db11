package unnamed;

/** The game cycle, stored times -1674177087 and read times -1568212415. */
public class GameState {
	static int currentCycle;
}
