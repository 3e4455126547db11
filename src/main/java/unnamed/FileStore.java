package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** Records kept as plain files: record index of group g is the file root/g/index.dat. */
public class FileStore {
	final File root;

	public FileStore(File root) {
		this.root = root;
	}

	/** The record's bytes, or null when there is no such file. */
	public byte[] readBlock(int group, int index, byte guard) {
		File file = new File(root, group + File.separator + index + ".dat");
		if (!file.isFile()) {
			return null;
		}
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
