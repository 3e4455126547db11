package unnamed;

/**
 * An object's footprint: a base point and four corner offsets, turned by quarter turns. Type ids
 * are stored as id * -1267611787.
 */
public class Footprint {
   int typeId;
   int altTypeId;
   int baseX;
   int baseY;
   int altBaseX;
   final int[] cornerX = new int[4];
   final int[] cornerY = new int[4];

   /** x of (dx, dy) turned by orientation quarter turns: (x,y) -> (y,-x) per turn. */
   static int turnX(int dx, int dy, int orientation) {
      return orientation == 0 ? dx : orientation == 1 ? dy : orientation == 2 ? -dx : -dy;
   }

   static int turnY(int dx, int dy, int orientation) {
      return orientation == 0 ? dy : orientation == 1 ? -dx : orientation == 2 ? -dy : dx;
   }

   int getBaseX(int orientation, int guard) {
      return turnX(baseX, baseY, orientation);
   }

   int getAltBaseX(int orientation, int guard) {
      return turnX(altBaseX, baseY, orientation);
   }

   int getBaseY(int orientation, byte guard) {
      return turnY(baseX, baseY, orientation);
   }

   static int getCornerX(Footprint fp, int orientation, int corner, int guard) {
      return turnX(fp.cornerX[corner], fp.cornerY[corner], orientation);
   }

   static int getCornerY(Footprint fp, int orientation, int corner, int guard) {
      return turnY(fp.cornerX[corner], fp.cornerY[corner], orientation);
   }
}
