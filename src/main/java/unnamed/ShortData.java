package unnamed;

/** A block of short values. */
public class ShortData {
   short[] values;
}
