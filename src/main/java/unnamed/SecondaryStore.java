package unnamed;

import java.io.Closeable;

/** The open handle of the secondary data store, if any. */
public class SecondaryStore {
    static Closeable handle;
}
