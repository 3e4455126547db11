/*
 * Checks that a remote resource counts as changed once data and a non-zero checksum are stored,
 * and that every change check, static and instance, agrees. The fields are set directly, so no
 * request is made. A guard value of 0 makes checkChanged throw.
 */
package unnamed;

import static org.junit.Assert.*;

import java.net.URL;

import org.junit.Test;

public class RemoteResourceTest {
    @Test
    public void changedOnceAFetchSetsTheChecksum() throws Exception {
        RemoteResource resource = new RemoteResource(new URL("http://localhost/data.bin"));
        assertFalse(resource.hasChanged());
        assertNull(resource.getData(0));
        resource.data = new byte[] {1, 2};
        resource.checksum = 1712952245 * 200;
        assertTrue(resource.hasChanged() && resource.isChangedNow() && RemoteResource.isChanged(resource)
                && resource.checkChanged(58324343) && RemoteResource.isStale(resource, 58324343));
        assertArrayEquals(new byte[] {1, 2}, resource.getContent());
        assertEquals("http://localhost/data.bin", resource.getUrlLabel());
        try {
            resource.checkChanged(0);
            fail();
        } catch (ErrorWrapper e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }
}
