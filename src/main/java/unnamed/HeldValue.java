package unnamed;

/** A value kept in a ValueHolder. */
public interface HeldValue {
}
