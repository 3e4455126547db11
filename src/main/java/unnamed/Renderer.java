package unnamed;

/** The renderer a Mode draws with. */
public class Renderer {
}
