/*
 * Exercises Frame's static pool, its placement of a Footprint at a position and angle, and its
 * cached loading of definitions from a FileStore. Frame.poolSize is static state shared by every
 * test, so the @Before method empties it first. acquire takes the frame on top of the pool and
 * gives a fresh one when the pool is empty. release, recycle and returnToPool push a frame back in
 * reset state, but once the pool holds 16 frames a returned frame is dropped.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FrameTest {
   @Rule
   public TemporaryFolder dir = new TemporaryFolder();

   @Before
   public void emptyPool() {
      Frame.poolSize = 0;
   }

   /**
    * Footprint with type 9, alternate type 4, base offset (1, 2), alternate base x 3 and corners
    * (10 + i, 20 + i) for i from 0 to 3.
    */
   static Footprint footprint() {
      Footprint fp = new Footprint();
      fp.typeId = 9 * -1267611787;
      fp.altTypeId = 4 * -1267611787;
      fp.baseX = 1;
      fp.baseY = 2;
      fp.altBaseX = 3;
      for (int i = 0; i < 4; i++) {
         fp.cornerX[i] = 10 + i;
         fp.cornerY[i] = 20 + i;
      }
      return fp;
   }

   /**
    * Row 0 holds the four corner x values and row 1 the four y values, read through the instance
    * and the static getters.
    */
   static int[][] corners(Frame f) {
      int[][] c = new int[2][4];
      for (int i = 0; i < 4; i++) {
         c[0][i] = f.getXOffset(i, 0);
         c[1][i] = Frame.getYAt(f, i, 0);
      }
      return c;
   }

   @Test
   public void pooledFramesComeBackResetTopFirst() {
      Frame a = Frame.acquire();
      Frame b = Frame.acquire();
      a.init(footprint(), 100, 200, 0, 0);
      b.init(footprint(), 100, 200, 0, 0);
      // a goes back first and b second, so b sits on top and is handed out first: the pool is last
      // in, first out.
      Frame.release(a);
      b.returnToPool((byte) 3);
      assertSame(b, Frame.acquire());
      Frame again = Frame.acquire();
      assertSame(a, again);
      // A frame taken back from the pool reads as reset, with position, type and corners all zero.
      assertEquals(0, again.getX((byte) 0));
      assertEquals(0, again.getType());
      assertArrayEquals(new int[] {0, 0, 0, 0}, corners(again)[1]);
      assertNotSame(a, Frame.acquire());
   }

   @Test
   public void fullPoolDropsTheFrame() {
      for (int i = 0; i < 16; i++) {
         // Sixteen recycled frames fill the pool, so neither way of returning the extra frame
         // keeps it, and none of the 16 frames acquired next is the extra one.
         new Frame().recycle();
      }
      Frame extra = new Frame();
      extra.returnToPoolSelf();
      extra.returnToPool((byte) 0);
      for (int i = 0; i < 16; i++) {
         assertNotSame(extra, Frame.acquire());
      }
   }

   @Test
   public void footprintPlacedAtPositionAndAngle() {
      Frame f = Frame.acquire();
      f.init(footprint(), 100, 200, 0, 0);
      // At angle 0 the position plus the offset gives x 100 + 1 = 101 and y 200 + 2 = 202, and
      // each corner i sits at 100 + 10 + i and 200 + 20 + i.
      assertEquals(101, f.getX((byte) 0));
      assertEquals(202, f.getY(0));
      assertEquals(9, f.getType());
      assertEquals(9, f.getTypeValue());
      assertArrayEquals(new int[][] {{110, 111, 112, 113}, {220, 221, 222, 223}}, corners(f));

      Frame p = Frame.acquire();
      Frame.initFromFootprint(p, footprint(), 100, 200, 5);
      // Angle 5 is one quarter turn: (dx, dy) becomes (dy, -dx).
      assertEquals(102, p.getXRaw());
      // The base offset (1, 2) turns to (2, -1), so y is 200 - 1 = 199.
      assertEquals(199, p.getYRaw());
      // The corners turn the same way: corner 0's offset (10, 20) becomes (20, -10), giving (120,
      // 190).
      assertArrayEquals(new int[][] {{120, 121, 122, 123}, {190, 189, 188, 187}}, corners(p));

      Frame w = Frame.acquire();
      w.initWithFootprint(footprint(), 100, 200, 0);
      // initWithFootprint uses the alternate type 4 and the alternate base x 3, which gives x 103,
      // while y and the corners match the angle-0 frame.
      assertEquals(4, w.getTypeAt(0));
      assertEquals(103, w.getXValue());
      assertEquals(202, w.getYValue());
      assertArrayEquals(corners(f), corners(w));
   }

   @Test
   public void definitionLoadedOnceThenCached() throws Exception {
      // The store finds group 13, file 4242 as a .dat file in a folder named after the group;
      // these five bytes load as a sequenceId of 7.
      File g = dir.newFolder("13");
      Files.write(new File(g, "4242.dat").toPath(), new byte[] {0, 7, 0, 0, 0});
      CachedEntry.archive = new FileStore(dir.getRoot());
      CachedEntry first = Frame.fetchOrLoad(4242, -80641246);
      assertEquals(7, first.sequenceId * -1123583611);
      // The file is deleted before the second fetch, which shows that the second fetch returns the
      // cached entry without reading the file again.
      new File(g, "4242.dat").delete();
      assertSame(first, Frame.fetchOrLoad(4242, -80641246));
      try {
         // With a different guard argument the call throws an ErrorWrapper whose cause is an
         // IllegalStateException, even though the entry is already cached.
         Frame.fetchOrLoad(4242, 0);
         fail();
      } catch (ErrorWrapper e) {
         assertTrue(e.getCause() instanceof IllegalStateException);
      }
   }
}
