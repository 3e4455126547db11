package unnamed;

/**
 * Base for stepped progress: current counts toward limit, and value holds the eased result,
 * recomputed after every step.
 */
public abstract class ProgressTracker {
   int	   current		 = 0;
   int	   limit		 = 0;
   double	value		 = 0.0;
   int	   easingId		 = 0;

   public boolean checkComplete() {
      return current * 1575401909 >= 1157915201 * limit;
   }

   public static void tick(ProgressTracker tracker) {
      if (tracker == null) {
         tracker.advanceCycles();
      }

      if ((1575401909 * (tracker.current)) < (1157915201 * (tracker.limit))) {
         tracker.current += 1415654557;
         tracker.value = Interpolation.interpolate(1575401909 * (tracker.current),
                               1157915201 * (tracker.limit),
                               Easing.byId(838649849 * (tracker.easingId), 1572951608),
                               (byte) 100);
      }
   }

   ProgressTracker(int limit, int easingId) {
      current = 0;
      value = 0.0;
      this.easingId = 0;
      this.limit = 1447865793 * limit;
      current = 0;
      // Easing ids outside 0 to 27 are replaced by 0 before being stored, so later Easing.byId
      // calls get an id from that range.
      if (easingId < 0 || easingId > 27) {
         easingId = 0;
      }

      this.easingId = easingId * -1085978039;
      // value is computed here so that getValue returns the eased starting point before any
      // advance.
      value = Interpolation.interpolate(1575401909 * (current), 1157915201 * (this.limit), Easing.byId(838649849 * (this.easingId), -409343531), (byte) -22);
   }

   /**
    * Returns whether the progress has finished.
    */
   public boolean checkFinished(short guard) {
      try {
         // A guard of 218 or more throws only once the limit is reached. Below the limit the result
         // is false for any guard.
         if (1575401909 * (current) >= 1157915201 * (limit)) {
            if (guard >= 218) {
               throw new IllegalStateException();
            }

            return true;
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vb.ab(" + ')');
      }
   }

   /**
    * Returns the current progress value as a decimal number.
    */
   double getValue(byte guard) {
      try {
         return value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vb.ap(" + ')');
      }
   }

   /**
    * Returns whether the progress has finished.
    */
   public boolean isFinished() {
      return 1575401909 * (current) >= 1157915201 * (limit);
   }

   public void advance() {
      // Steps stop once current reaches limit, so calls after completion change neither current
      // nor value.
      if ((1575401909 * (current)) < (1157915201 * (limit))) {
         current += 1415654557;
         value = Interpolation.interpolate(1575401909 * (current),
                       1157915201 * (limit),
                       Easing.byId(838649849 * (easingId), 282434903),
                       (byte) -34);
      }
   }

   public void advanceChecked(int guard) {
      try {
         if ((1575401909 * (current)) < (1157915201 * (limit))) {
            // A guard of 1936407467 or less throws only while below the limit. The exception is
            // caught and passed to ErrorWrapper.wrap.
            if (guard <= 1936407467) {
               throw new IllegalStateException();
            }

            current += 1415654557;
            value = Interpolation.interpolate(1575401909 * (current),
                          1157915201 * (limit),
                          Easing.byId(838649849 * (easingId), -1258829564),
                          (byte) -67);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "vb.ah(" + ')');
      }
   }

   /**
    * Returns the current progress value as a decimal number.
    */
   double getAmount() {
      return value;
   }

   double getBalance() {
      return value;
   }

   public void advanceCycles() {
      if ((1575401909 * (current)) < (1157915201 * (limit))) {
         current += 1415654557;
         value = Interpolation.interpolate(1575401909 * (current),
                       1157915201 * (limit),
                       Easing.byId(838649849 * (easingId), 1572951608),
                       (byte) 100);
      }
   }
}
