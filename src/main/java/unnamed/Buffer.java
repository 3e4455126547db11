package unnamed;

/** A raw data resource. */
public class Buffer {
}
