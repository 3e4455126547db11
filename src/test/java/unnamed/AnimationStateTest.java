/*
 * Tests AnimationState playback against sequence records written into a temporary file store,
 * covering loading, frame and tick setters, copying, random frame choice and reset. setUp writes
 * two records and installs the store. It also installs a client whose callbacks collect posted
 * events, and turns deferred updates off. tearDown clears the static deferUpdates flag again so
 * the deferred case cannot leak into other tests. Two further tests push script values onto the
 * typed static stacks and check that an unknown or null type is refused.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.events.AnimationChanged;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AnimationStateTest {
   @Rule
   public TemporaryFolder dir = new TemporaryFolder();
   final List<Object> posted = new ArrayList<>();

   /** A sequence record: frames with lengths; each moved frame shifts x by dx. */
   static byte[] sequence(int[] lengths, int[] dx) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeShort(lengths.length);
      // Each entry of dx writes one flag byte, plus three shorts (dx, 0, 0) only for a moved
      // frame. dx must match lengths in size, because the count written above comes from lengths.
      // With new int[8], every frame gets a single zero byte.
      for (int d : dx) {
         out.writeByte(d == 0 ? 0 : 1);
         if (d != 0) {
            out.writeShort(d);
            out.writeShort(0);
            out.writeShort(0);
         }
      }
      for (int l : lengths) {
         out.writeShort(l);
      }
      out.writeShort(-20);
      return bytes.toByteArray();
   }

   @Before
   public void setUp() throws IOException {
      // Records live as <group>/<id>.dat under the store root. 901 has eight frames whose lengths
      // run 2 to 9, so frame i lasts i + 2; 902 has one frame of length 1.
      File g = dir.newFolder("12");
      Files.write(new File(g, "901.dat").toPath(), sequence(new int[] {2, 3, 4, 5, 6, 7, 8, 9}, new int[8]));
      Files.write(new File(g, "902.dat").toPath(), sequence(new int[] {1}, new int[1]));
      CachedEntry.archive = new FileStore(dir.getRoot());
      ClientContext.client = new client();
      // Every posted event lands in posted, so the tests count loads by its size.
      ClientContext.client.callbacks = posted::add;
      Entity.deferUpdates = false;
   }

   @After
   public void tearDown() {
      Entity.deferUpdates = false;
   }

   @Test
   public void playbackStateLoadsSwitchesAndUnloads() {
      AnimationState s = new AnimationState();
      Entity actor = new Entity();
      s.actor = actor;
      assertEquals(-1, s.getSequenceId());
      assertEquals(-1, s.getFrameIndex());
      assertTrue(s.isReady(0));

      s.loadAnimation(902, (byte) 0);
      assertEquals(902, s.getCurrentSequenceId());
      assertEquals(0, s.getFrameIndexRaw());
      assertEquals(0, AnimationState.elapsedOf(s, (short) 0));
      assertTrue(s.isLoaded() && s.isSequenceReady() && s.isAnimationReady());
      assertEquals(1, posted.size());
      assertTrue(posted.get(0) instanceof AnimationChanged);

      s.setElapsed(10);
      assertTrue(s.isElapsedWithin(30, 0));
      assertTrue(s.isElapsedBelow(30));
      assertFalse(s.isWithin(10));
      // Re-selecting the sequence already playing leaves elapsed at 10, while the switch to 901
      // below restarts it at 0.
      s.setAnimationIfChanged(902);
      assertEquals(902, s.getSequenceIdAt(0));
      s.selectAnimation(902);
      assertEquals(10, AnimationState.elapsedOf(s, (short) 0));
      // A switch loads the new sequence and restarts elapsed; every load posts.
      s.setAnimation(901);
      assertEquals(8, SequenceDef.getFrameCount(s.getSequence((byte) 0), 0));
      assertEquals(0, AnimationState.elapsedOf(s, (short) 0));
      assertEquals(3, posted.size());

      s.setFrame(2, 5);
      assertEquals(5, s.getTick());
      s.setFrameAndTickShort(3, 6);
      assertEquals(3, s.getFrameIndexValue((byte) 0));
      assertEquals(6, AnimationState.getTickStatic(s));
      s.setFrameAndTickAlt(4, 7);
      assertEquals(4, s.getFrameIndex());
      assertEquals(7, s.getTickShort((short) 0));
      // The arguments are frame 3, sub-frame 1 and tick 4. setSequenceIdAndSub then changes only
      // the id and the sub-frame, so frame 3 is still there when the copy is made.
      s.setFrameFull(3, 1, 4, 0);
      assertEquals(1, s.getSubFrame((byte) 0));
      assertEquals(4, s.getTickValue((byte) 0));
      s.setSequenceIdAndSub(902, 2);
      assertEquals(902, s.getSequenceId());
      assertEquals(2, s.getSubFrame((byte) 0));

      AnimationState copy = new AnimationState();
      copy.copyFrom(s);
      // copyFrom shares the loaded sequence object instead of loading it again, and brings the
      // frame index along.
      assertSame(s.getSequence((byte) 0), copy.getSequence((byte) 0));
      assertEquals(3, copy.getFrameIndex());

      // Frame i of 901 lasts i + 2, so a random pick must land in 0..7 with a sub-frame below that
      // frame's length. For frame 3, that allows sub-frames 0 to 4.
      for (int i = 0; i < 20; i++) {
         s.randomizeFrame(0);
         int frame = s.getFrameIndex();
         assertTrue(frame >= 0 && frame < 8);
         assertTrue(s.getSubFrame((byte) 0) < 2 + frame);
      }

      s.reset();
      assertFalse(AnimationState.hasSequenceOf(s));
      assertEquals(-1, s.getSequenceId());
      assertEquals(-1, s.getFrameIndex());
   }

   @Test
   public void deferredUpdatesFlagTheActorInstead() {
      AnimationState s = new AnimationState();
      s.actor = new Entity();
      s.actor.flags = 1;
      Entity.deferUpdates = true;
      // With updates deferred, setAnimation changes the actor's flags from 1 to 3 and posts
      // nothing. A state with no actor posts nothing either.
      s.setAnimation(902);
      assertEquals(3, s.actor.flags);
      assertTrue(posted.isEmpty());
      new AnimationState().setAnimation(902);
      assertTrue(posted.isEmpty());
   }

   /**
    * Type ids 3, 0 and 1 go to the int, object and long stacks in the next test, while 2 and null
    * are refused.
    */
   static VarType type(int id) {
      VarType t = new VarType();
      t.typeId = id * 259279365;
      return t;
   }

   @Test
   public void scriptValuesGoOntoTheirTypedStacks() {
      // The stacks are static, so their pointers are reset before the pushes are counted.
      IntStack.pointer = 0;
      ObjectStack.pointer = 0;
      LongStack.pointer = 0;
      AnimationState.pushValue(type(3), 42, (byte) 0);
      AnimationState.pushValue(type(3), 43, (byte) 0);
      AnimationState.pushValue(type(0), "x", (byte) 0);
      AnimationState.pushValue(type(1), 7L, (byte) 0);
      assertEquals(2, IntStack.pointer * -1782215105);
      assertEquals(43, ValueStack.ints[1]);
      assertEquals("x", ValueStack.objects[0]);
      assertEquals(7L, ValueStack.longs[0]);
      // 98304 is 1.5 × 65536, so the input reads as a 16.16 fixed-point value.
      assertEquals(1.5, AnimationState.fixedToDouble(98304, 0), 0.0);
   }

   @Test
   public void unknownOrMissingTypeIsRefused() {
      String[] messages = new String[2];
      VarType[] types = {type(2), null};
      for (int i = 0; i < 2; i++) {
         try {
            AnimationState.pushValue(types[i], 1, (byte) 0);
            fail();
         } catch (ErrorWrapper e) {
            messages[i] = e.getCause().getMessage();
         }
      }
      assertEquals("pushValueOfType() failure - unsupported type", messages[0]);
      assertEquals("pushValueOfType() failure - null baseVarType", messages[1]);
   }
}
