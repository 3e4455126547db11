package unnamed;

import java.io.File;

/** The folder the client keeps its files in; the client.home property points it elsewhere. */
public class StorageLocation {
    static StorageLocation current = new StorageLocation(new File(
            System.getProperty("client.home", System.getProperty("user.home") + File.separator + ".unnamed-client")));

    final File folder;

    StorageLocation(File folder) {
        this.folder = folder;
    }
}
