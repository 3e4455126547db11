/*
 * Starts the game client, runs its cycle and gives the plugin host camera, viewport and minimap
 * values through the Client interface. main puts one instance and one file store into the shared
 * statics and may open a server connection. It then opens the window and enters run, which blocks
 * until the window closes. The canvas shows an image built over the frame buffer's own pixel
 * array, so each cycle flushes the buffer and redraws that image. Clearing running from the
 * window-closing handler ends the loop, after which the preferences are saved and the connection
 * and frame are closed.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;

import net.runelite.api.Client;
import net.runelite.api.hooks.Callbacks;

/** The running game client: its shared state and the instance the plugin host talks to. */
public class client implements Client {
    /**
     * Fixed viewport size in pixels, used by the canvas, the frame buffer and getViewportWidth and
     * getViewportHeight.
     */
    static final int WIDTH = 765;
    static final int HEIGHT = 503;
    /**
     * Pause after each cycle, so a cycle lasts at least 20 ms and at most 50 run per second.
     */
    static final long TICK_MILLIS = 20L;

    static ClientSettings settings;
    static Connection connection;
    static int clientKey;
    static int messageSequence;
    static int levelThreshold;
    static boolean useSecondMode;
    static boolean ready;
    static boolean inputActive;
    static boolean showExtraOptions;
    static Bounds sharedBounds = new Bounds();
    static byte[][][] tileShapes;

    Callbacks callbacks;
    AudioDevice audio;
    Frame frame;
    Canvas canvas;
    PixelBuffer frameBuffer;
    BufferedImage image;
    /**
     * Written by the AWT event thread when the window closes and read by the loop in run; volatile
     * makes that write visible to the loop.
     */
    volatile boolean running;

    @Override
    public Callbacks getCallbacks() {
        return callbacks;
    }

    /** Projection scale and minimap centre used by the plugin API's Perspective. */
    int scale = 512;
    int minimapX = 680;
    int minimapY = 85;

    @Override
    public net.runelite.api.WorldView getWorldView(int id) {
        return DefinitionStore.forId(id);
    }

    @Override
    public int getCameraX() {
        return GameWorld.topLevelView.camera.posX;
    }

    /**
     * The plugin API's camera y is the posZ field, and getCameraZ below returns posY.
     */
    @Override
    public int getCameraY() {
        return GameWorld.topLevelView.camera.posZ;
    }

    @Override
    public int getCameraZ() {
        return GameWorld.topLevelView.camera.posY;
    }

    @Override
    public int getCameraPitch() {
        return GameWorld.topLevelView.camera.pitch;
    }

    @Override
    public int getCameraYaw() {
        return GameWorld.topLevelView.camera.yaw;
    }

    @Override
    public int getScale() {
        return scale;
    }

    @Override
    public int getViewportWidth() {
        return WIDTH;
    }

    @Override
    public int getViewportHeight() {
        return HEIGHT;
    }

    @Override
    public int getMinimapX() {
        return minimapX;
    }

    @Override
    public int getMinimapY() {
        return minimapY;
    }

    /** Starts the client; -Dclient.home=DIR moves the preferences and records, -Dclient.server=HOST:PORT connects. */
    public static void main(String[] args) throws Exception {
        client c = new client();
        ClientContext.client = c;
        c.callbacks = new EventReceiver();
        c.audio = new AudioDevice();
        settings = ClientSettings.loadFromCache();
        // One store rooted in the client's folder serves the cached entries, the current archive
        // and the settings.
        FileStore store = new FileStore(StorageLocation.current.folder);
        CachedEntry.archive = store;
        Archive.current = store;
        ClientSettings.setFileStore(store, 0);
        String server = System.getProperty("client.server");
        // Without the client.server property no connection exists, and run then skips closing it.
        if (server != null) {
            connection = Connection.open(server);
        }
        c.running = true;
        c.openWindow();
        // Blocks this thread until the window is closed.
        c.run();
    }

    /** Opens the window whose canvas shows the frame buffer and feeds the input handler. */
    void openWindow() {
        canvas = new Canvas();
        canvas.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        SplineUtils.addInputListeners(canvas, (byte) 0);
        Input.target = canvas;
        // Made concrete here; nothing calls its four drawing methods.
        frameBuffer = new PixelBuffer(WIDTH, HEIGHT) {
            public void fillRow(int x, int y) {}
            public void fillRect(int x, int y, int value) {}
            public void drawPixel(int x, int y) {}
            public void drawLine(int x, int y) {}
        };
        FrameManager.instance.buffer = frameBuffer;
        // Red, green and blue sit in bits 23-16, 15-8 and 7-0 of each int; the top byte is
        // ignored.
        int[] masks = {0xff0000, 0xff00, 0xff};
        // The raster wraps the frame buffer's pixel array without copying it, so pixels written
        // there show up the next time the image is drawn.
        image = new BufferedImage(new DirectColorModel(24, masks[0], masks[1], masks[2]),
                Raster.createPackedRaster(new DataBufferInt(frameBuffer.pixels, frameBuffer.pixels.length),
                        WIDTH, HEIGHT, WIDTH, masks, null), false, null);
        frame = new Frame();
        frame.setResizable(false);
        frame.add(canvas);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Only stops the loop; run disposes the frame and saves afterwards.
                running = false;
            }
        });
        frame.pack();
        frame.setVisible(true);
    }

    /** The game cycle; it ends when the window is closed, then saves the preferences. */
    void run() throws Exception {
        ready = true;
        for (int cycle = 1; running; cycle++) {
            Quaternion.pollInput((byte) 0);
            TimeUtils.setCurrentCycle(cycle, 0);
            // The flag is cleared before saving, so a mark made during the save is kept and
            // triggers another save on the next cycle.
            if (SettingsStore.dirty) {
                SettingsStore.dirty = false;
                ClientSettings.saveToCache();
            }
            frameBuffer.flushBuffer(0);
            Graphics g = canvas.getGraphics();
            // getGraphics gives null while the canvas is not displayable, and that cycle's drawing
            // is skipped.
            if (g != null) {
                g.drawImage(image, 0, 0, null);
                g.dispose();
            }
            Thread.sleep(TICK_MILLIS);
        }
        ready = false;
        // Saved at exit even when nothing was marked dirty.
        ClientSettings.saveToCache();
        if (connection != null) {
            connection.close();
        }
        frame.dispose();
    }
}
