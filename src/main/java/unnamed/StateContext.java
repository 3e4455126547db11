package unnamed;

/** Context a FlagSource query reads state from. */
public class StateContext {
}
