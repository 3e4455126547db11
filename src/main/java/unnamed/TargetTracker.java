/*
 * Holds a current target Entity, a previous target and a stored count stepped by periodic calls.
 * With a target set, each step changes count one way while its decoded value (count times
 * -1401894185) is below 50. With no target, it changes the other way while above 0. A target
 * counts as ready when it is the same reference as the current target and the decoded count equals
 * 50. Several methods repeat these steps and checks, some with a guard parameter that throws and
 * others plain or static.
 */
package unnamed;

public class TargetTracker {
   static final int MAX_COUNT = 4;

   /**
    * Compared by reference (==) in every readiness and match check.
    */
   Entity target;
   Entity previousTarget;
   /**
    * The raw value changes by 2027435801 per step. Only the decoded product is compared with 0 and
    * 50.
    */
   int	   count		= 0;

   /**
    * Sets the current target for tracking.
    */
   public void setTarget(Entity target) {
      this.target = target;
   }

   /**
    * Returns whether the given target matches and the decoded count equals 50.
    */
   public boolean isReady(Entity loc) {
      return target == loc && -1401894185 * count == 50;
   }

   public static void stepCountStatic(TargetTracker tracker, byte guard) {
      if (tracker == null) {
         tracker.stepCount(guard);
      }

      try {
         if (tracker.target != null) {
            if (-1401894185 * (tracker.count) < 50) {
               // With a target, the step applies only while the decoded count is under 50. With
               // none, the opposite step applies only while above 0. These checks keep each step
               // from passing the decoded value of 50 or 0.
               tracker.count -= 2027435801;
            }
         } else if (-1401894185 * (tracker.count) > 0) {
            // A guard of 0 or less throws only in the no-target branch with a positive count.
            // The target branch ignores guard.
            if (guard <= 0) {
               throw new IllegalStateException();
            }

            tracker.count -= -2027435801;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vf.an(" + ')');
      }
   }

   /**
    * Sets the current target for tracking.
    */
   public void assignTarget(Entity target) {
      this.target = target;
   }

   /**
    * Returns whether the new target equals the previous tracked target.
    */
   public static boolean isPreviousTargetStatic(TargetTracker tracker, Entity loc, byte guard) {
      if (tracker == null) {
         return tracker.matchesTarget(loc, guard);
      }

      try {
         boolean result;
         if (loc == tracker.previousTarget) {
            // A guard of 16 or more throws only on a match. A mismatch returns false for any guard.
            if (guard >= 16) {
               throw new IllegalStateException();
            }

            result = true;
         } else {
            result = false;
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vf.az(" + ')');
      }
   }

   /**
    * Same step as stepCount, with no guard and no error wrapping.
    */
   public void refreshCount() {
      if (target != null) {
         if (-1401894185 * (count) < 50) {
            count -= 2027435801;
         }
      } else if (-1401894185 * (count) > 0) {
         count -= -2027435801;
      }
   }

   public static boolean isTargetMatched(TargetTracker tracker, Entity loc, short guard) {
      if (tracker == null) {
         tracker.isTargetValid(loc, guard);
      }

      try {
         if (tracker.target == loc) {
            // A guard of 256 or less throws only when loc is the current target. Other locs return
            // false without checking guard.
            if (guard <= 256) {
               throw new IllegalStateException();
            }

            if (-1401894185 * (tracker.count) == 50) {
               return true;
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vf.aj(" + ')');
      }
   }

   /**
    * Reference comparison with previousTarget. A null argument matches when previousTarget is
    * null.
    */
   public boolean isPreviousTarget(Entity target) {
      return target == previousTarget;
   }

   TargetTracker() {}

   /**
    * Within this class, previousTarget changes only through this setter and
    * setPreviousTargetChecked, never from target.
    */
   public void setPreviousTarget(Entity previousTarget) {
      this.previousTarget = previousTarget;
   }

   /**
    * The int parameter is ignored.
    */
   public void setPreviousTargetChecked(Entity target, int unused) {
      try {
         this.previousTarget = target;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vf.aq(" + ')');
      }
   }

   /**
    * Identical test to isReady and isReadyFor.
    */
   public boolean isFullyCharged(Entity loc) {
      return target == loc && -1401894185 * count == 50;
   }

   /**
    * No null handling, so a null tracker throws NullPointerException at the first field read.
    */
   public static void refreshStatic(TargetTracker tracker) {
      if (tracker.target != null) {
         if (-1401894185 * (tracker.count) < 50) {
            tracker.count -= 2027435801;
         }
      } else if (-1401894185 * (tracker.count) > 0) {
         tracker.count -= -2027435801;
      }
   }

   public static boolean isReadyFor(TargetTracker tracker, Entity loc) {
      return tracker.target == loc && tracker.count * -1401894185 == 50;
   }

   /**
    * The int parameter is ignored.
    */
   public void setTargetChecked(Entity target, int unused) {
      try {
         this.target = target;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vf.af(" + ')');
      }
   }

   /**
    * Another unguarded copy of the step in refreshCount.
    */
   public void adjustCount() {
      if (target != null) {
         if (-1401894185 * (count) < 50) {
            count -= 2027435801;
         }
      } else if (-1401894185 * (count) > 0) {
         count -= -2027435801;
      }
   }

   public void stepCount(byte guard) {
      try {
         if (target != null) {
            if (-1401894185 * (count) < 50) {
               count -= 2027435801;
            }
         } else if (-1401894185 * (count) > 0) {
            // Same rule as in stepCountStatic: guard is checked only with no target and a positive
            // decoded count.
            if (guard <= 0) {
               throw new IllegalStateException();
            }

            count -= -2027435801;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vf.an(" + ')');
      }
   }

   /**
    * Unlike isPreviousTargetStatic, this compares against the current target. A guard of 16 or
    * more throws only on a match.
    */
   public boolean matchesTarget(Entity loc, byte guard) {
      try {
         boolean result;
         if (loc == target) {
            if (guard >= 16) {
               throw new IllegalStateException();
            }

            result = true;
         } else {
            result = false;
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vf.az(" + ')');
      }
   }

   public boolean isTargetValid(Entity loc, short guard) {
      try {
         if (target == loc) {
            // Same rule as isTargetMatched: guard is checked only when loc is the current target,
            // and the count test follows only if guard is above 256.
            if (guard <= 256) {
               throw new IllegalStateException();
            }

            if (-1401894185 * (count) == 50) {
               return true;
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vf.aj(" + ')');
      }
   }
}
