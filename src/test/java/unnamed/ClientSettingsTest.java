/*
 * Tests the preferences record ClientSettings. It covers loading from each path with defaults as
 * the fallback, and saving then reloading every field. It also checks that setters post
 * VolumeChanged and set SettingsStore.dirty, that the per-name store is capped at ten, and that
 * the Preferences interface does neither. setUp points StorageLocation at a temporary folder and
 * builds a client with an audio device whose callbacks collect events. It also clears the dirty
 * flag, since all of these are static.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.runelite.api.Preferences;
import net.runelite.api.events.VolumeChanged;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientSettingsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final List<Object> events = new ArrayList<>();
    File file;

    @Before
    public void setUp() {
        StorageLocation.current = new StorageLocation(folder.getRoot());
        // The preferences file that every load and save path in these tests reads or writes.
        file = new File(folder.getRoot(), FileAccess.PREFERENCES);
        client c = new client();
        c.callbacks = events::add;
        c.audio = new AudioDevice();
        ClientContext.client = c;
        SettingsStore.dirty = false;
    }

    /**
     * Copies only the written part of the buffer, so two encodings can be compared byte for byte.
     */
    static byte[] bytes(BaseBuffer buffer) {
        return Arrays.copyOf(buffer.array, buffer.offset * -1851950461);
    }

    /**
     * Renders the last n events, such as the three VolumeChanged posts a load ends with.
     */
    String lastEvents(int n) {
        return events.subList(events.size() - n, events.size()).toString();
    }

    /**
     * The defaults are each volume at 127, a scale of 0.8, no per-name entries and no username.
     * The display mode differs by load path, so the caller passes it in.
     */
    static void assertDefaults(ClientSettings p, int displayMode) {
        assertEquals(127, ClientSettings.getMusicVolume(p, (byte) 0));
        assertEquals(127, p.getSoundEffectVolume());
        assertEquals(127, p.getAreaSoundEffectVolume());
        assertEquals(0.8, p.getVolumeScaleValue(), 0);
        assertEquals(displayMode, p.getDisplayMode());
        assertTrue(p.settings.isEmpty());
        assertNull(p.getRememberedUsername());
    }

    @Test
    public void loadFallsBackToDefaults() throws Exception {
        // With no file, loadFromCache gives the defaults with display mode 2. It still posts one
        // VolumeChanged per volume, music first.
        assertDefaults(ClientSettings.loadFromCache(), 2);
        assertEquals("[VolumeChanged(type=MUSIC), VolumeChanged(type=EFFECTS), VolumeChanged(type=AREA)]",
                lastEvents(3));
        // Each following load meets a file it cannot use and falls back to the defaults.
        // loadFromStore and loadFromBackup give display mode 1, and loadFromArchive gives 2.
        Files.write(file.toPath(), new byte[] {14, 1, 1, 3});
        assertDefaults(ClientSettings.loadFromStore(), 1);
        Files.write(file.toPath(), new byte[] {13, 1, 0, 3, 5});
        assertDefaults(ClientSettings.loadFromArchive(), 2);
        Files.write(file.toPath(), new byte[0]);
        assertDefaults(ClientSettings.loadFromBackup(), 1);
    }

    @Test
    public void savedRecordLoadsBackWithEveryField() throws Exception {
        // The instance also goes into client.settings, because saveToCache takes no argument and
        // saves that static instance.
        ClientSettings p = client.settings = new ClientSettings();
        ClientSettings.setEnabledOf(p, true, 0);
        p.setMuted(true, (byte) 0);
        ClientSettings.setDisplayModeOf(p, 3);
        p.putSetting("b", 2, 0);
        p.putSetting("a", 1, 0);
        ClientSettings.setUsernameOf(p, "bob");
        ClientSettings.setHideUsernameOf(p, true, 0);
        p.setVolumeScale(0.5);
        p.setMusicVolume(100, 0);
        p.applySoundEffectVolume(90, (short) 0);
        p.setAreaVolume(80, 0);
        p.setAreaSpeed(4);
        p.setDisabled(true, 0);
        ClientSettings.setCameraMode(p, 2);
        ClientSettings.setAudioVolumeOf(p, 60, 0);
        p.setFlag(true);
        p.setScrollOffset(7, 0);
        ClientSettings.saveToCache();

        events.clear();
        ClientSettings q = ClientSettings.loadFromCache();
        // Loading posts nine events here, and the last three are the volume events checked below.
        assertEquals(9, events.size());
        assertEquals("[VolumeChanged(type=MUSIC), VolumeChanged(type=EFFECTS), VolumeChanged(type=AREA)]",
                lastEvents(3));
        assertTrue(q.readEnabled() && q.isMuted() && q.getHideUsername() && q.isDisabled() && q.readFlag(0));
        // Per-name keys come back as ints in insertion order. 98 and 97 are "b".hashCode() and
        // "a".hashCode(), and "b" was put first.
        assertEquals(Arrays.asList(98, 97), new ArrayList<>(q.settings.keySet()));
        assertEquals("bob", q.getRememberedUsername());
        assertEquals(0.5, q.getVolumeScaleValue(), 0);
        assertEquals(Arrays.asList(3, 100, 90, 80, 4, 2, 60, 7),
                Arrays.asList(q.getDisplayMode(), ClientSettings.getMusicVolume(q, (byte) 0), q.getSoundEffectVolume(),
                        q.getAreaSoundEffectVolume(), q.getAreaSpeed(), q.getCameraMode(0),
                        ClientSettings.getAudioVolumeOf(q, (byte) 0), q.getScrollOffset()));
        // Re-encoding the loaded copy gives the same bytes as the original, so no field is lost in
        // the round trip. encodeSettings and encodeAll produce the same record, in a 423-byte
        // array.
        byte[] record = bytes(ClientSettings.encode(p, (byte) 1));
        assertArrayEquals(record, bytes(ClientSettings.encode(q, (byte) 1)));
        assertArrayEquals(record, bytes(p.encodeSettings()));
        assertEquals(423, p.encodeSettings().array.length);
        assertArrayEquals(record, bytes(p.encodeAll()));

        ClientSettings.setUsernameOf(p, "al");
        ClientSettings.saveToStore();
        assertEquals("al", ClientSettings.loadFromStore().getRememberedUsername());
    }

    @Test
    public void settersPostMarkDirtyAndReadBack() {
        ClientSettings p = new ClientSettings();
        events.clear();
        // Each volume setter marks the store dirty and posts its own VolumeChanged, in call order.
        p.setMusicVolume(64, 0);
        assertTrue(SettingsStore.dirty);
        p.applySoundEffectVolume(50, (short) 0);
        p.setAreaVolume(40, 0);
        assertEquals("[VolumeChanged(type=MUSIC), VolumeChanged(type=EFFECTS), VolumeChanged(type=AREA)]",
                events.toString());
        assertEquals(64, ClientSettings.getMusicVolume(p, (byte) 0));
        assertEquals(50, p.readSoundEffectVolume(0));
        assertEquals(40, ClientSettings.getAreaVolumeOf(p, 0));

        // Setting the audio volume on client.settings also pushes it to the client's audio device.
        ClientSettings.setAudioVolumeOf(client.settings = p, 33, 0);
        assertEquals(33, ClientContext.client.audio.volume);
        assertEquals(33, p.getAudioVolumeValue());
        assertEquals(33, p.getAudioVolumeAlt());

        p.setMusicVolumeValue(21);
        assertEquals(21, p.getMusicVolumeValue());
        p.setAreaVolumeScaled(22);
        assertEquals(22, p.getAreaSoundEffectVolume());
        p.setAreaSpeedValue(5);
        assertEquals(5, p.getAreaSpeedScaled());
        p.setAreaSpeedAlt(6);
        assertEquals(6, ClientSettings.getAreaSpeedOf(p, 0));
        p.setDisplayModeAlt(3);
        assertEquals(3, p.getDisplayModeValue());
        assertEquals(3, p.getDisplayModeAlt());
        p.setScrollOffsetRaw(9);
        assertEquals(9, p.getScrollOffsetBig());
        p.setCameraModeRaw(4, (byte) 0);
        assertEquals(4, p.getCameraModeAlt((byte) 0));
        ClientSettings.setDisabledOf(p, true);
        assertTrue(ClientSettings.isDisabledOf(p, 0));
        assertTrue(p.readDisabled());
        assertFalse(p.isMuted());
        p.setMuted(true, (byte) 0);
        assertTrue(p.readMuted2());
        p.setUsername("x", 0);
        assertEquals("x", ClientSettings.getUsername(p, 0));
        // A value of 50 reads back as 0.5f, that is, divided by 100.
        p.setAmbientVolumeValue(50, 0);
        assertEquals(0.5f, ClientSettings.getAmbientVolume(p, 0), 0);
        p.setAmbientFlag(true, 0);
        assertTrue(p.readFlag(0));
        ClientSettings.setVolumeScaleOf(p, 1.25);
        assertEquals(1.25, p.getVolumeScaleAt(0), 0);
        // Toggling flips the disabled flag set above from true to false.
        ClientSettings.toggleDisabledOf(p);
        assertFalse(p.isDisabled());
    }

    @Test
    public void perNameStoreKeepsTenNewestKeys() {
        ClientSettings p = new ClientSettings();
        // Names match without regard to case, so "Foo" is found as "foo" and as "FOO".
        p.putSetting("Foo", 5, 0);
        assertEquals(5, p.getSettingValue("foo"));
        assertTrue(p.hasSetting("FOO", 0));
        for (int i = 0; i < 9; i++) {
            p.storeSetting("k" + i, i);
        }
        // "foo" already exists, so this replaces its value and the count stays at ten.
        p.addSetting("foo", 6);
        assertEquals(10, p.settings.size());
        // An eleventh name evicts "foo", the first one inserted, even though its value was updated
        // last. A missing name reads as 0.
        p.recordSetting("new", 7);
        assertEquals(10, p.settings.size());
        assertFalse(p.containsSetting("foo"));
        assertEquals(0, ClientSettings.getSettingOf(p, "foo"));
        assertEquals(7, p.getSettingValue("NEW"));
    }

    @Test
    public void preferencesApiNeitherPostsNorMarksDirty() {
        // Through the Preferences interface, setters only store the value: they post no event and
        // set no dirty flag. hideUsername defaults to false.
        Preferences prefs = new ClientSettings();
        events.clear();
        prefs.setRememberedUsername("zed");
        prefs.setSoundEffectVolume(11);
        prefs.setAreaSoundEffectVolume(12);
        assertEquals("zed", prefs.getRememberedUsername());
        assertEquals(11, prefs.getSoundEffectVolume());
        assertEquals(12, prefs.getAreaSoundEffectVolume());
        assertFalse(prefs.getHideUsername());
        assertTrue(events.isEmpty());
        assertFalse(SettingsStore.dirty);
    }

    @Test
    public void strayStatics() {
        TileUnderlays.ids = TileOverlays.ids = new short[1][1][1];
        client.tileShapes = TileRotations.values = TileFlags.values = new byte[1][1][1];
        TileHeights.values = new int[1][1][1];
        TileLighting.values = new int[1][1];
        RegionHues.values = RegionSaturations.values = RegionLightness.values = RegionChroma.values
                = RegionMultipliers.values = new int[1];
        // clearCaches sets all twelve tile and region arrays to null.
        ClientSettings.clearCaches(0);
        assertArrayEquals(new Object[12], new Object[] {TileUnderlays.ids, TileOverlays.ids, client.tileShapes,
                TileRotations.values, TileHeights.values, TileFlags.values, TileLighting.values, RegionHues.values,
                RegionSaturations.values, RegionLightness.values, RegionChroma.values, RegionMultipliers.values});
        assertEquals(2607, ClientSettings.scaleToCode(1.0));
        assertEquals(8192, ClientSettings.scaleToCode(Math.PI));
        // setFileStore installs the given store as Storage.fileStore.
        FileStore store = new FileStore(folder.getRoot());
        ClientSettings.setFileStore(store, 0);
        assertSame(store, Storage.fileStore);
    }
}
