/*
 * Groups a layer's added, changed and removed data lists, each starting empty, with two update
 * flags that LayeredModelData.setLayer sets.
 */
package unnamed;

class ModelLayer {
    public boolean dirty;
    public boolean needsRebuild;
    public DataList added;
    public DataList changed;
    public DataList removed;

    public ModelLayer() {
        this.added = new DataList();
        this.changed = new DataList();
        this.removed = new DataList();
    }
}
