/*
 * Places a four-corner shape from a Footprint: a base x/y and type, stored multiplied by
 * constants, and four corner x/y pairs stored as plain sums. Getters multiply the stored base
 * values by a second constant. Frames are reused through a shared static array guarded by
 * synchronized(pool): acquire pops and resets one or makes a new one, while release, recycle and
 * the returnToPool methods push one only while there is room. Static helpers also load and cache
 * CachedEntry objects, fill the shared client bounds and compute a step index from a position.
 */
package unnamed;

import java.util.Arrays;

public class Frame {
   /**
    * Live pool count is poolSize times -56906145. Each push adds 1398287775 to the raw field and
    * each pop subtracts it, all under the pool lock.
    */
   static int	 poolSize			= 0;
   /**
    * Corner y values, indexed 0 to 3, stored as given y plus the footprint corner with no scaling.
    */
   final int[]	yOffsets	= new int[4];
   int		   x;
   int		   y;

   /**
    * Capacity checks use POOL_CAPACITY times -783365631, the same product that sizes the pool
    * array, so a push never writes past its end.
    */
   static final int	   POOL_CAPACITY		 = -514629616;
   // Pool of reusable frames
   static final Frame[] pool				 = new Frame[POOL_CAPACITY * -783365631];
   /**
    * Corner x values, indexed 0 to 3, stored unscaled like yOffsets.
    */
   final int[]		   xOffsets		 = new int[4];
   static final int	   SIZE_LIMIT		 = 16384;
   /**
    * Written as typeId times -1344212673 and read back as times 1363466979.
    */
   int				   type;
   // The value LongValue.applyTo (which nothing calls) gives the frame; computeData returns it as is.
   int				   data;

   static int computeData(Frame frame, int value, int guard) {
      return value;
   }
   static final String   LOWER_LABEL		 = "lower";

   /**
    * On a miss, block (13, id) is read from CachedEntry.archive, wrapped in a BaseBuffer, built
    * into an entry and put in the cache under id, so a second call with the same id takes the hit
    * path.
    */
   public static CachedEntry fetchOrLoad(int id, int guard) {
      try {
         CachedEntry result = (CachedEntry) CachedEntry.cache.get(id);
         if (null != result) {
            // On a cache hit, any guard other than -80641246 throws. A fresh load ignores guard.
            if (guard != -80641246) {
               throw new IllegalStateException();
            }

            return result;
         }

         byte[] data = CachedEntry.archive.readBlock(13, id, (byte) 24);
         CachedEntry entry = new CachedEntry(new BaseBuffer(data), id);
         CachedEntry.cache.put(entry, id);
         return entry;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.an(" + ')');
      }
   }

   public static int getTypeStatic(Frame frame, int guard) {
      if (frame == null) {
         frame.getTypeAt(guard);
      }

      try {
         // Reads the same product as getType and getTypeAt.
         return 1363466979 * frame.type;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.al(" + ')');
      }
   }

   /**
    * When the pool is full, this frame is not stored and nothing reports it.
    */
   public void returnToPool(byte guard) {
      try {
         synchronized(pool) {
            if (-56906145 * poolSize < -783365631 * POOL_CAPACITY) {
               // A guard other than 3 throws only when there is room. A full pool ignores guard.
               if (3 != guard) {
                  throw new IllegalStateException();
               }

               // The count is incremented first and the slot is the new count minus one. From a
               // count of 0, the count becomes 1 and the frame goes in slot 0.
               pool[(poolSize += 1398287775) * -56906145 - 1] = this;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.az(" + ')');
      }
   }

   public static void initFromFootprint(Frame frame, Footprint footprint, int x, int y, int angle) {
      if (frame == null) {
         frame.initWithFootprint(footprint, x, x, x);
      }

      frame.type = footprint.typeId * -1344212673;
      // The angle is normalized once, and that one orientation feeds the base and all four corner
      // lookups, so they stay consistent.
      int orientation = Orientation.normalize(angle, -2013633460);
      frame.x = 908984647 * (x + footprint.getBaseX(orientation, -685304945));
      frame.y = -1126500869 * (y + footprint.getBaseY(orientation, (byte) 84));
      // The corners add to the raw x and y arguments, not to the scaled base fields.
      frame.xOffsets[0] = x + Footprint.getCornerX(footprint, orientation, 0, -538622034);
      frame.yOffsets[0] = y + Footprint.getCornerY(footprint, orientation, 0, -1736461641);
      frame.xOffsets[1] = x + Footprint.getCornerX(footprint, orientation, 1, -1197912361);
      frame.yOffsets[1] = y + Footprint.getCornerY(footprint, orientation, 1, -1924692967);
      frame.xOffsets[2] = x + Footprint.getCornerX(footprint, orientation, 2, -1282096032);
      frame.yOffsets[2] = y + Footprint.getCornerY(footprint, orientation, 2, -409290108);
      frame.xOffsets[3] = x + Footprint.getCornerX(footprint, orientation, 3, -1157342797);
      frame.yOffsets[3] = y + Footprint.getCornerY(footprint, orientation, 3, -2009953760);
   }

   /**
    * Resets the frame data.
    */
   void reset(byte guard) {
      // acquire calls this on a pooled frame before handing it out, so no position, type or corner
      // data from its last use leaks into the caller.
      try {
         x = 0;
         y = 0;
         type = 0;
         Arrays.fill(xOffsets, 0);
         Arrays.fill(yOffsets, 0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.aq(" + ')');
      }
   }

   /**
    * index must be 0 to 3. Any other value raises ArrayIndexOutOfBoundsException, which is passed to
    * ErrorWrapper.wrap.
    */
   int getXOffset(int index, int guard) {
      try {
         return xOffsets[index];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.aj(" + ')');
      }
   }

   /**
    * Returns data.values itself, so writes to the result change the ShortData.
    */
   public static short[] getData(ShortData data) {
      return data.values;
   }

   int getX(byte guard) {
      try {
         // Stored x is multiplied by -1930733449 on read, like getXRaw and getXValue.
         return -1930733449 * x;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.ac(" + ')');
      }
   }

   /**
    * acquire uses this when the pool is empty.
    */
   Frame() {}

   /**
    * Like initFromFootprint, but uses the method's own orientation argument and wraps any
    * RuntimeException, including a null footprint or one failing lookup, via ErrorWrapper.wrap.
    */
   public void init(Footprint footprint, int x, int y, int angle, int guard) {
      try {
         this.type = footprint.typeId * -1344212673;
         int orientation = Orientation.normalize(angle, -87673411);
         this.x = 908984647 * (x + footprint.getBaseX(orientation, -685304945));
         this.y = -1126500869 * (y + footprint.getBaseY(orientation, (byte) 105));
         xOffsets[0] = x + Footprint.getCornerX(footprint, orientation, 0, -763586255);
         yOffsets[0] = y + Footprint.getCornerY(footprint, orientation, 0, -1801405954);
         xOffsets[1] = x + Footprint.getCornerX(footprint, orientation, 1, -428589400);
         yOffsets[1] = y + Footprint.getCornerY(footprint, orientation, 1, -1598219595);
         xOffsets[2] = x + Footprint.getCornerX(footprint, orientation, 2, -1129881337);
         yOffsets[2] = y + Footprint.getCornerY(footprint, orientation, 2, -608375000);
         xOffsets[3] = x + Footprint.getCornerX(footprint, orientation, 3, -1186482163);
         yOffsets[3] = y + Footprint.getCornerY(footprint, orientation, 3, -1504479190);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.ak(" + ')');
      }
   }

   public static void release(Frame frame) {
      if (frame == null) {
         frame.recycle();
      } else {
         synchronized(pool) {
            if (-56906145 * poolSize < POOL_CAPACITY * -783365631) {
               pool[(poolSize += 1398287775) * -56906145 - 1] = frame;
            }
         }
      }

   }

   /**
    * Both the empty check and the pop happen under the pool lock, so two threads cannot take the
    * same frame.
    */
   public static Frame acquire() {
      synchronized(pool) {
         if (0 == -56906145 * poolSize) {
            return new Frame();
         } else {
            // The count is decremented before indexing. From 3, it drops to 2, and pool[2] is
            // reset and returned. The slot keeps its reference until a later push overwrites it.
            pool[(poolSize -= 1398287775) * -56906145].reset((byte) -102);
            return pool[poolSize * -56906145];
         }
      }
   }

   /**
    * There is no wrapper, so an index outside 0 to 3 throws ArrayIndexOutOfBoundsException
    * straight to the caller.
    */
   int getYOffset(int index) {
      return yOffsets[index];
   }

   /**
    * Same push as recycle and release, with no guard check and no error wrapping.
    */
   public void returnToPoolSelf() {
      synchronized(pool) {
         if (-56906145 * poolSize < POOL_CAPACITY * -783365631) {
            pool[(poolSize += 1398287775) * -56906145 - 1] = this;
         }

      }
   }

   /**
    * Stores the frame for reuse.
    */
   public void recycle() {
      synchronized(pool) {
         if (-56906145 * poolSize < POOL_CAPACITY * -783365631) {
            pool[(poolSize += 1398287775) * -56906145 - 1] = this;
         }

      }
   }

   /**
    * Clears the same fields as reset but lets exceptions through unwrapped.
    */
   void resetState() {
      x = 0;
      y = 0;
      type = 0;
      Arrays.fill(xOffsets, 0);
      Arrays.fill(yOffsets, 0);
   }

   /**
    * Returns whatever source.entities.peek gives for the fixed argument.
    */
   public static Entity getLocator(EntitySource source) {
      return source.entities.peek(-244455729);
   }

   int getType() {
      return 1363466979 * type;
   }

   /**
    * Another copy of resetState's clearing.
    */
   void resetFields() {
      x = 0;
      y = 0;
      type = 0;
      Arrays.fill(xOffsets, 0);
      Arrays.fill(yOffsets, 0);
   }

   int getXOffsetAt(int index) {
      return xOffsets[index];
   }

   int getY(int guard) {
      try {
         // Stored y is read times 1518718259, as in getYRaw and getYValue.
         return y * 1518718259;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.am(" + ')');
      }
   }

   int getYOffsetAt(int index) {
      return yOffsets[index];
   }

   int getXRaw() {
      return x * -1930733449;
   }

   int getXValue() {
      return -1930733449 * x;
   }

   int getYRaw() {
      return y * 1518718259;
   }

   int getTypeValue() {
      return 1363466979 * type;
   }

   int getYValue() {
      return y * 1518718259;
   }

   /**
    * Every call writes into and returns the one shared client.sharedBounds object, so a later call
    * overwrites the values an earlier caller holds. Width and height are fixed constants; only x
    * and y vary.
    */
   static Bounds setSharedBounds(int x, int y, int guard) {
      try {
         client.sharedBounds.x = 1698390655 * x;
         client.sharedBounds.y = 1171202967 * y;
         client.sharedBounds.width = 526536827;
         client.sharedBounds.height = -1929107641;
         return client.sharedBounds;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.eo(" + ')');
      }
   }

   /**
    * Each pass checks threshold against position plus 30, then adds 30 plus 20 on steps 1 and 3,
    * or plus 5 otherwise. From position 0 and threshold 100, the position goes to 35 and then 85,
    * and step 2 is returned since 100 <= 115. If 8 steps never reach threshold, 0 is returned.
    */
   static int computeStep(int position, int threshold, int guard) {
      try {
         for (int step = 0; step < 8; ++step) {
            // A guard of 910690417 throws on the first pass.
            if (guard == 910690417) {
               throw new IllegalStateException();
            }

            if (threshold <= position + 30) {
               return step;
            }

            position += 30;
            int increment;
            if (1 != step) {
               if (guard == 910690417) {
                  throw new IllegalStateException();
               }

               if (3 != step) {
                  increment = 5;
               } else {
                  if (guard == 910690417) {
                     throw new IllegalStateException();
                  }

                  increment = 20;
               }
            } else {
               increment = 20;
            }

            position += increment;
         }

         return 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.ab(" + ')');
      }
   }

   public static int getYOffsetStatic(Frame frame, int index) {
      if (frame == null) {
         return frame.getXOffsetFor(index);
      } else {
         // A non-null frame returns its y corner directly, unwrapped.
         return frame.yOffsets[index];
      }
   }

   /**
    * Same read as getXOffset, under a different error tag.
    */
   int getXAt(int index, int guard) {
      try {
         return xOffsets[index];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.af(" + ')');
      }
   }

   int getXOffsetFor(int index) {
      return xOffsets[index];
   }

   public static int getYAt(Frame frame, int index, int guard) {
      if (frame == null) {
         return frame.getXAt(index, index);
      } else {
         try {
            // Failures here use the same error tag as getXAt.
            return frame.yOffsets[index];
         } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vh.af(" + ')');
         }
      }
   }

   /**
    * Same value as getType, with the exception wrapped.
    */
   int getTypeAt(int guard) {
      try {
         return 1363466979 * type;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vh.al(" + ')');
      }
   }

   /**
    * Differs from init by taking the type from altTypeId and the base x from getAltBaseX. Base y
    * and all corners use the same Footprint calls.
    */
   public void initWithFootprint(Footprint footprint, int x, int y, int angle) {
      type = -1344212673 * footprint.altTypeId;
      int orientation = Orientation.normalize(angle, -2013633460);
      this.x = 908984647 * (x + footprint.getAltBaseX(orientation, -685304945));
      this.y = -1126500869 * (y + footprint.getBaseY(orientation, (byte) 84));
      xOffsets[0] = x + Footprint.getCornerX(footprint, orientation, 0, -538622034);
      yOffsets[0] = y + Footprint.getCornerY(footprint, orientation, 0, -1736461641);
      xOffsets[1] = x + Footprint.getCornerX(footprint, orientation, 1, -1197912361);
      yOffsets[1] = y + Footprint.getCornerY(footprint, orientation, 1, -1924692967);
      xOffsets[2] = x + Footprint.getCornerX(footprint, orientation, 2, -1282096032);
      yOffsets[2] = y + Footprint.getCornerY(footprint, orientation, 2, -409290108);
      xOffsets[3] = x + Footprint.getCornerX(footprint, orientation, 3, -1157342797);
      yOffsets[3] = y + Footprint.getCornerY(footprint, orientation, 3, -2009953760);
   }
}
