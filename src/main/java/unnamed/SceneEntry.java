/*
 * Holds a scene entry's grid cell, offsets, two size limits that start at 1024, and two lists. A
 * static helper builds a world view for a set at the given size and position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class SceneEntry {
    public List entries;
    public List items;
    public int maxSize;
    public boolean dirty;
    public int width;
    public int height;
    public int gridY;
    public int capacity;
    /**
     * gridX and gridY are read by SceneEntryDistanceComparator as 8-unit cells.
     */
    public int gridX;
    public int offsetY;
    public int offsetX;

    public static DefinitionStore computeLayout(WorldViewSet worldViews, int size, int x, int y) {
        // Throws NullPointerException for a null worldViews.
        if (worldViews == null)
            worldViews.resize(size, size);

        // The new view is stored on the set and also returned.
        worldViews.worldView = worldViews.createWorldView(0, size, x, y, Constants.defaultMode, 1745215369);

        return worldViews.worldView;
    }

    public SceneEntry() {
        this.maxSize = 1024;
        this.capacity = 1024;
        this.entries = new ArrayList();
        this.items = new ArrayList();
    }
}
