package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** Opens the client's files in a storage folder; the empty name is the preferences file. */
public class FileAccess {
    static final String PREFERENCES = "preferences.dat";

    static CacheFile open(String name, File folder, boolean write, byte unused) throws IOException {
        File file = new File(folder, name.isEmpty() ? PREFERENCES : name);
        if (write) {
            folder.mkdirs();
        }
        return new CacheFile(new RandomAccessFile(file, write ? "rw" : "r"));
    }
}
