package unnamed;

import java.io.Closeable;

/** The open handle of the primary data store, if any. */
public class PrimaryStore {
    static Closeable handle;
}
