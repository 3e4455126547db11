/*
 * Writes a file store with one graphic and one sequence into a temporary folder, then spawns a
 * spot animation from it. It checks the posted creation event, the location and start cycle, the
 * model built for each animation frame, and when the animation finishes. Graphic 100 names
 * sequence 903, whose first frame shifts the grouped vertex by 5 for 2 cycles and whose second
 * leaves it for 3. A separate test pops entries off the static array behind takePooled.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.events.GraphicsObjectCreated;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpotAnimationTest {
   @Rule
   public TemporaryFolder dir = new TemporaryFolder();
   /**
    * Collects every event the client posts through its callbacks.
    */
   final List<Object> posted = new ArrayList<>();
   DefinitionStore view;

   @Before
   public void setUp() throws Exception {
      // Graphic 100: sequence 903, two vertices, vertex 1 in the only group.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeShort(903);
      out.writeShort(2);
      for (int v = 0; v < 2; v++) {
         out.writeShort(v);
         out.writeShort(v);
         out.writeShort(v);
      }
      out.writeByte(1);
      out.writeShort(1);
      out.writeShort(1);
      // Graphics go in folder 13 and sequences in folder 12, each file named by its id.
      Files.write(new File(dir.newFolder("13"), "100.dat").toPath(), bytes.toByteArray());
      // Sequence 903: frame 0 moves x by 5 for 2 cycles, frame 1 stays for 3 cycles.
      Files.write(new File(dir.newFolder("12"), "903.dat").toPath(), AnimationStateTest.sequence(new int[] {2, 3}, new int[] {5, 0}));
      CachedEntry.archive = new FileStore(dir.getRoot());
      ClientContext.client = new client();
      ClientContext.client.callbacks = posted::add;
      view = new DefinitionStore(7, 104, 104);
   }

   @Test
   public void spawnsAnimatesThroughItsFramesAndFinishes() {
      SpotAnimation spot = new SpotAnimation(view, 100, 0, 6400, 6400, 0, 10, 500);
      assertEquals(1, posted.size());
      assertTrue(posted.get(0) instanceof GraphicsObjectCreated);
      assertEquals(100, spot.getId());
      assertEquals(0, spot.getLevel());
      // 510 is the last two constructor arguments added together, 10 + 500.
      assertEquals(510, spot.getStartCycle());
      LocalPoint at = spot.getLocation();
      assertEquals(6400, at.getX());
      assertEquals(6400, at.getY());
      assertEquals(7, at.getWorldView());
      assertFalse(spot.finished());
      assertEquals(-20, spot.getRenderHeight());

      ModelDefaults[] models = {spot.getModelOrNull(), spot.buildModel(), spot.createModel(), spot.fetchModel(), spot.getModel(0)};
      for (ModelDefaults m : models) {
         // Frame 0 moves vertex 1 by 5, from x 1 to 6. Vertex 0 is outside the group and stays at
         // 0.
         assertArrayEquals(new int[] {0, 6}, m.verticesX);
      }
      assertTrue(spot.isModelLoaded() && spot.hasModelParts() && spot.canRenderModel() && spot.isModelReady((byte) 0));

      spot.renderWrapper(1, (byte) 0);
      // The two one-cycle steps together use up frame 0's 2 cycles.
      spot.renderFrame(1);
      assertEquals(1, spot.getAnimationFrame());
      // Frame 1 has a zero offset, so the vertices are back at their stored x values 0 and 1.
      assertArrayEquals(new int[] {0, 1}, spot.buildModel().verticesX);
      // Frame 1 has no transform: each check falls back to the graphic's base model and its groups.
      assertTrue(spot.isModelLoaded() && spot.hasModelParts() && spot.canRenderModel() && spot.isModelReady((byte) 0));
      spot.renderTick(2);
      SpotAnimation.advanceAnimation(spot, 0);
      // advanceAnimation writes the spot's x into the shared scene context.
      assertEquals(6400, SolveTask.sceneContext.x);
      assertFalse(spot.finished());
      // One more cycle after renderTick's 2 uses up frame 1's 3 cycles, and with them the
      // animation.
      spot.processRender(1);
      assertTrue(spot.finished());
      // A second call after finishing leaves the animation finished.
      spot.processRender(1);
      assertTrue(spot.finished());
   }

   @Test
   public void delayHidesTheModelAndFinishingIsOneWay() {
      SpotAnimation spot = new SpotAnimation(view, 100, 0, 64, 64, 0, 0, 0);
      spot.animator.setElapsed(3);
      // With the elapsed count at 3, no model is built yet.
      assertNull(spot.buildModel());
      spot.processRender(4);
      assertEquals(0, spot.getAnimationFrame());
      assertNotNull(spot.buildModel());
      try {
         // Finishing cannot be undone, so passing false is rejected.
         spot.setFinished(false);
         fail();
      } catch (UnsupportedOperationException expected) {
      }
      spot.setFinished(true);
      assertTrue(spot.finished());
      // Finishing also drops the animation.
      assertNull(spot.getAnimation());
   }

   @Test
   public void takePooledHandsOutTheTopEntryUntilEmpty() {
      PooledObject a = new PooledObject(), b = new PooledObject();
      PoolStorage.entries = new PooledObject[] {a, b};
      PooledObject.poolSize = 2 * -1526274417;
      // The top entry comes out first, then the one below it, and an empty pool gives null.
      assertSame(b, SpotAnimation.takePooled((byte) 0));
      assertSame(a, SpotAnimation.takePooled((byte) 0));
      assertNull(SpotAnimation.takePooled((byte) 0));
   }
}
