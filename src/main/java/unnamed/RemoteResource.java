/*
 * Holds a URL together with a volatile byte array and a volatile checksum, and answers whether the
 * checksum still matches the shared static seed. The many accessors return the same `data` array
 * or the URL's text under different names. Every change check compares `seed` and `checksum` after
 * scaling each by its own constant. The `int`-argument variants wrap any `RuntimeException`
 * through `ErrorWrapper.wrap` with a short tag. The constructor derives the starting checksum from
 * `seed`, so later changes to either value make the change checks report true.
 */
package unnamed;

import java.net.URL;

public class RemoteResource {

    /**
     * Volatile, so a value stored by another thread is seen by the accessors; nothing in this
     * class assigns it.
     */
    volatile byte[] data;
    /**
     * Set from `seed` in the constructor and only compared afterwards, in the change checks.
     */
    volatile int checksum;

    final URL url;

    static int seed = 313437529;
    static final int BUFFER_SIZE = 131072;
    static int key = -742352278;

    public String toUrlString(byte unused) {
        try {
            return this.url.toString();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.aq(" + ')');
        }
    }

    public byte[] getData(int unused) {
        try {
            return this.data;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.az(" + ')');
        }
    }

    public byte[] getStoredData() {
        return this.data;
    }

    public byte[] getBytes() {
        return this.data;
    }

    /**
     * When the scaled values differ, a `check` of 58324342 or less raises `IllegalStateException`,
     * which the catch wraps; otherwise a mismatch yields true and a match yields false.
     */
    public static boolean isStale(RemoteResource resource, int check) {
        if (resource == null) {
            resource.checkChanged(check);
        }

        try {
            boolean changed;
            if (seed * 929248535 != 1042612893 * resource.checksum) {
                if (check <= 58324342) {
                    throw new IllegalStateException();
                }

                changed = true;
            } else {
                changed = false;
            }

            return changed;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.an(" + ')');
        }
    }

    public boolean isChangedNow() {
        return seed * 929248535 != 1042612893 * this.checksum;
    }

    public byte[] getPayload() {
        return this.data;
    }

    public String getUrlText() {
        return this.url.toString();
    }

    public boolean hasChanged() {
        return seed * 929248535 != 1042612893 * this.checksum;
    }

    public byte[] getContent() {
        return this.data;
    }

    public String getUrlName() {
        return this.url.toString();
    }

    public static boolean isChanged(RemoteResource resource) {
        return seed * 929248535 != 1042612893 * resource.checksum;
    }

    /**
     * The checksum is taken from the current `seed`, so the result of the change checks depends on
     * `seed` and `checksum` as they stand when called.
     */
    RemoteResource(URL url) {
        this.checksum = 2044706371 * seed;
        this.url = url;
    }

    public String getUrlLabel() {
        return this.url.toString();
    }

    /**
     * Releases the handle held by `PrimaryStore` through `Resources.release`.
     */
    public static void releasePrimaryStore(int unused) {
        try {
            Resources.release(PrimaryStore.handle);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.ac(" + ')');
        }
    }

    /**
     * Instance form of `isStale` with the same comparison and the same threshold on `check`.
     */
    public boolean checkChanged(int check) {
        try {
            boolean changed;
            if (seed * 929248535 != 1042612893 * this.checksum) {
                if (check <= 58324342) {
                    throw new IllegalStateException();
                }

                changed = true;
            } else {
                changed = false;
            }

            return changed;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.an(" + ')');
        }
    }
}
