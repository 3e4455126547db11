/*
 * Tests that definitions and list tables are read from records in a temporary file store and then
 * served from memory. writeRecord stores a buffer's written bytes at <group>/<index>.dat. Each
 * test installs the store in the static field its loader reads before the first lookup.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CachedValuesTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void writeRecord(File root, int group, int index, BaseBuffer buf) throws Exception {
		File file = new File(root, group + "/" + index + ".dat");
		file.getParentFile().mkdirs();
		// Only the bytes written so far are saved, not the buffer's whole capacity.
		Files.write(file.toPath(), Arrays.copyOf(buf.array, buf.offset * -1851950461));
	}

	@Test
	public void cachedValuesComeBack() throws Exception {
		File root = tmp.newFolder();
		BaseBuffer buf = new BaseBuffer(16);
		BaseBuffer.writeByte(buf, 1, 0);
		BaseBuffer.writeByte(buf, 0, 0);
		BaseBuffer.writeInt(buf, 7, 0);
		BaseBuffer.writeInt(buf, 0, 0);
		writeRecord(root, 5, 0, buf);
		Archive.current = new FileStore(root);
		CacheKey key = new CacheKey();
		key.id = 5 * -827219807;
		Definition d = CacheIndexedSet.loadCached(key);
		assertTrue(d.primary);
		assertEquals(7, d.level);
		// With the file gone, the same object still comes back, so the first load was cached. An
		// id of -1 yields null.
		Files.delete(new File(root, "5/0.dat").toPath());
		assertSame(d, CacheIndexedSet.loadCached(key));
		key.id = -1 * -827219807;
		assertNull(CacheIndexedSet.loadCached(key));
	}

	@Test
	public void listTablesFromTheFileStore() throws Exception {
		File root = tmp.newFolder();
		BaseBuffer buf = new BaseBuffer(64);
		BaseBuffer.writeInt(buf, 1, 0);
		BaseBuffer.writeInt(buf, 1, 0); // the string type
		BaseBuffer.writeInt(buf, 1, 0);
		KeyCodec.STRING.codec.writeValue("abc", buf);
		BaseBuffer.writeInt(buf, 2, 0);
		BaseBuffer.writeInt(buf, 10, 0);
		BaseBuffer.writeInt(buf, 20, 0);
		writeRecord(root, 4, 0, buf);
		// The same bytes are written to two places, so both getById and loadById find a record
		// that maps "abc" to the list 10, 20.
		writeRecord(root, ObjectRegistry.GROUP, 3, buf);
		Storage.fileStore = new FileStore(root);

		IndexedListTable table = IndexedListTable.getById(4);
		assertSame(table, IndexedListTable.getById(4));
		assertTrue(table.isLoaded());
		assertEquals(Arrays.asList(10, 20), table.findList("abc", 0));
		assertEquals(Arrays.asList(10, 20), table.getListAt("abc", -1, -217731471));
		assertNull(table.lookupList("xyz", 0));
		assertEquals(Arrays.asList(10, 20), IndexedListTable.loadById(2).getList("abc", -1));
		assertFalse(new IndexedListTable(Storage.fileStore, 9).isLoaded());
		// Only the guard value used in the successful call above is accepted. Passing 0 fails with
		// an IllegalStateException wrapped in ErrorWrapper.
		try {
			table.getListAt("abc", -1, 0);
			fail();
		} catch (ErrorWrapper expected) {
			assertTrue(expected.getCause() instanceof IllegalStateException);
		}
	}
}
