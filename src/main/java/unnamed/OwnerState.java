package unnamed;

/** The load state of a model data owner, present once its data has been loaded. */
public class OwnerState {
}
