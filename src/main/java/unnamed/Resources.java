package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Releases store handles the client no longer needs. */
public class Resources {
    static void release(Closeable handle) {
        if (handle == null) {
            return;
        }
        try {
            handle.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
