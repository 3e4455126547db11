/*
 * Runs client.main on its own thread against a temporary folder that holds a preferences file and
 * one sequence record. It waits until the client is ready and has run at least three cycles. It
 * then checks the canvas size, the loaded display mode and sequence, and that one archive object
 * also backs Archive.current and Storage.fileStore. A music volume change is printed and saved
 * while the client runs. A sound effect change survives only through the save made when the window
 * closes, after which ready is false.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Starts the client as main does (needs a display: the tests run under xvfb-run). */
public class ClientStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls every 10 ms for up to 20 seconds, and fails with the given name if the condition never
     * holds.
     */
    static void await(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
        }
    }

    @Test(timeout = 60000)
    public void runsSavesAChangedVolumeAndPostsItsEvent() throws Exception {
        StorageLocation.current = new StorageLocation(folder.getRoot());
        File file = new File(folder.getRoot(), FileAccess.PREFERENCES);
        Files.write(file.toPath(), new byte[] {4, 0, 0, 3, 0}); // version 4: display mode 3, no entries
        File sequences = folder.newFolder("12");
        Files.write(new File(sequences, "9012.dat").toPath(), new byte[] {0, 0, 0, 5, 0, 0}); // static, 5 frames
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Thread main = new Thread(() -> {
            try {
                client.main(new String[0]);
            } catch (Exception e) {
                // main can throw checked exceptions, which the Runnable cannot, so they are
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        });
        // These statics persist between tests and the waits below read them, so they are reset
        // before main starts.
        client.ready = false;
        SettingsStore.dirty = false;
        GameState.currentCycle = 0;
        main.start();
        try {
            await("the cycle", () -> client.ready && GameState.currentCycle * -1568212415 >= 3);
            client c = ClientContext.client;
            assertEquals(765, c.canvas.getWidth());
            assertEquals(503, c.canvas.getHeight());
            assertEquals(3, client.settings.getDisplayMode());
            assertEquals(5, SequenceDef.getFrameCount(AnimationCache.load(9012, 0), 0));
            assertSame(CachedEntry.archive, Archive.current);
            assertSame(CachedEntry.archive, Storage.fileStore);
            // Posted events are printed to standard output, which is captured here to find the
            // VolumeChanged line.
            System.setOut(new PrintStream(printed, true));
            client.settings.setMusicVolume(42, 0);
            assertTrue(printed.toString().contains("VolumeChanged(type=MUSIC)"));
            // loadFromCache falls back to the defaults on a read that meets the file mid-write
            await("the save", () -> ClientSettings.getMusicVolume(ClientSettings.loadFromCache(), (byte) 0) == 42);
            client.settings.setSoundEffectVolume(7); // marks nothing dirty: only the save on closing keeps it
            c.frame.dispatchEvent(new WindowEvent(c.frame, WindowEvent.WINDOW_CLOSING));
            main.join(20000);
            assertFalse(main.isAlive());
        } finally {
            // Restores standard output even when an assertion has failed.
            System.setOut(out);
        }
        ClientSettings saved = ClientSettings.loadFromCache();
        assertEquals(7, saved.getSoundEffectVolume());
        assertFalse(client.ready);
    }
}
