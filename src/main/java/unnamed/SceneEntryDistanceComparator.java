/*
 * Sorts scene entries nearest-first by the squared distance from the camera position to each
 * entry's cell centre.
 */
package unnamed;

import java.util.Comparator;

class SceneEntryDistanceComparator implements Comparator {
    public final DrawContext camera;

    public int compare(Object o1, Object o2) {
        return this.compareDistance((SceneEntry) o1, (SceneEntry) o2);
    }

    public int compareDistance(SceneEntry e1, SceneEntry e2) {
        int d1 = this.distanceSquared(e1);
        int d2 = this.distanceSquared(e2);
        return Integer.compare(d1, d2);
    }

    public int distanceSquared(SceneEntry entry) {
        // Takes the cell centre (grid * 8 + 4) minus the scene offset, then shifts the whole
        // result left by 7, since minus binds tighter than <<. For example, gridX 2 with offset 0
        // gives 20 << 7 = 2560.
        int dx = entry.gridX * 8 + 4 - camera.sceneOffset << 7;
        int dy = entry.gridY * 8 + 4 - camera.sceneOffset << 7;
        return (dx - camera.positionX) * (dx - camera.positionX) + (dy - camera.positionY) * (dy - camera.positionY);
    }

    public SceneEntryDistanceComparator(DrawContext camera) {
        this.camera = camera;
    }
}
