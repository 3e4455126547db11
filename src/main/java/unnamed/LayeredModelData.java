/*
 * Holds per-model buffers, lighting defaults and a growable array of layers. Data is appended to
 * layers by id, and each layer is flagged for update when it receives data.
 */
package unnamed;

import java.util.Arrays;

public class LayeredModelData {
    public ModelDefaults lights;
    public int[] vertexIds;
    public int[] ids;
    public byte[] alphas;
    public short[] sizes;
    public int[] colors;
    public int capacity;
    public int count;
    public float scaleX;
    public float scaleY;
    public float brightness;
    public int flags;
    public ModelLayer[] layers;
    public DataList faces;
    public DataList textures;
    public DataList materials;

    /**
     * Built by the sharing constructor, so its lights, alphas, sizes and lists are the shared
     * objects. Appending through this instance changes them wherever else they are referenced.
     */
    public static final LayeredModelData DEFAULT = new LayeredModelData(true);

    /**
     * Starts with one-element arrays and 128 empty layer slots, and allocates its own lighting and
     * lists.
     */
    public LayeredModelData() {
        this.vertexIds = new int[1];
        this.ids = new int[1];
        this.colors = new int[1];
        this.layers = new ModelLayer[128];
        this.lights = new ModelDefaults();
        this.alphas = new byte[1];
        this.sizes = new short[1];
        this.faces = new DataList();
        this.textures = new DataList();
        this.materials = new DataList();
    }

    // Shares the default buffers instead of allocating new ones.
    public LayeredModelData(boolean isCached) {
        this.vertexIds = new int[1];
        this.ids = new int[1];
        this.colors = new int[1];
        this.layers = new ModelLayer[128];
        this.lights = ModelDefaults.shared;
        this.alphas = ModelDefaults.sharedAlphas;
        this.sizes = DefaultData.sharedSizes;
        this.faces = ModelDefaults.sharedFaces;
        this.textures = ModelDefaults.sharedTextures;
        this.materials = ModelDefaults.sharedMaterials;
    }

    public void setLayer(DataList data, int layerId) {
        // Grows only to layerId + 1. With 128 slots, layerId 200 gives 201 slots. A negative id
        // throws ArrayIndexOutOfBoundsException.
        if (layerId >= this.layers.length) {
            this.layers = Arrays.copyOf(this.layers, layerId + 1);
        }

        // Layers are created on first use, so unused slots stay null.
        ModelLayer layer = this.layers[layerId];
        if (layer == null) {
            layer = this.layers[layerId] = new ModelLayer();
        }

        // Every append sets both flags, even if the layer was already flagged.
        layer.added.append(data);
        layer.dirty = true;
        layer.needsRebuild = true;
    }
}
