package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** An open client file, read and written from its start. */
public class CacheFile {
    final RandomAccessFile file;

    CacheFile(RandomAccessFile file) {
        this.file = file;
    }

    long length(int unused) throws IOException {
        return file.length();
    }

    int read(byte[] data, int offset, int length, int unused) throws IOException {
        return file.read(data, offset, length);
    }

    void write(byte[] data, int offset, int length, int unused) throws IOException {
        file.write(data, offset, length);
    }

    void close(int unused) throws IOException {
        file.close();
    }

    /** Closes the file, first forcing its writes to disk when sync is set. */
    static void closeFile(CacheFile file, boolean sync, int unused) throws IOException {
        if (sync) {
            file.file.getFD().sync();
        }
        file.close(0);
    }
}
