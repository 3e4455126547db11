/*
 * Holds a set of package-private size, origin and edge coordinates that the shown code never
 * reads, plus static helpers. The helpers check a sound stream's position, release
 * `SecondaryStore`'s handle, and report whether the client is ready.
 */
package unnamed;

public final class SceneState {

    int width;
    int height;
    int depth;
    int originX;
    int originY;
    int originZ;
    int left;
    int right;
    int top;
    int bottom;
    int frontX;
    int frontY;
    int backX;
    int backY;
    int leftX;
    int leftY;
    int rightX;
    int rightY;

    static final int MAGIC = 42;

    /**
     * A sound with 100 samples is in bounds for positions 0 up to 100 << 8 = 25600, excluding
     * 25600 itself.
     */
    public static boolean isOutOfBounds(SoundStream stream) {
        if (stream == null) {
            return stream.isFinished();
        } else {
            // position is fixed point with 8 fractional bits
            return stream.position < 0 || stream.position >= ((LockedValue) stream.sound).samples.length << 8;
        }
    }

    /**
     * Mirrors `RemoteResource.releasePrimaryStore`, but releases `SecondaryStore.handle`.
     */
    public static void flushCache(int unused) {
        try {
            Resources.release(SecondaryStore.handle);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ez.az(" + ')');
        }
    }

    SceneState() {
    }

    static boolean isReady(int unused) {
        try {
            return client.ready;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ez.fh(" + ')');
        }
    }
}
