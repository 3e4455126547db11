/*
 * A linked-list node that carries a tile object with its renderable, footprint size, orientation
 * and plane.
 */
package unnamed;

import net.runelite.api.TileObject;

class TileObjectNode extends LinkedNode {
    public TileObject tileObject;
    public Renderable renderable;
    public int sizeX;
    public int sizeY;
    public int orientation;
    public int plane;

    public TileObjectNode() {
    }
}
