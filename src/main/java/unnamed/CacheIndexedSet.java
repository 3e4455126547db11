/*
 * Exposes the world views held by a definition store's contexts as an indexed set, mapping each
 * context to its worldView on lookup and during lazy iteration. It also adds static helpers for
 * cached definition loading and for reading scaled fields.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

import net.runelite.api.IndexedObjectSet;

class CacheIndexedSet implements IndexedObjectSet {
    public final DefinitionStore source;

    /**
     * Returns null for a negative derived id. On a cache hit it returns the cached definition. On
     * a miss it loads from the current archive and caches the result only when non-null, so a
     * failed load is tried again on the next call.
     */
    public static Definition loadCached(CacheKey key) {
        if (-928496799 * key.id < 0) {
            return null;
        }

        Definition definition = (Definition) CacheKey.cache.get(-928496799 * key.id);
        if (null != definition) {
            return definition;
        }

        definition = CacheLoader.load(Archive.current, key.id * -928496799, 0, (byte) 47);
        if (null != definition) {
            CacheKey.cache.put(definition, key.id * -928496799);
        }

        return definition;
    }

    public CacheIndexedSet(DefinitionStore source) {
        this.source = source;
    }

    public DefinitionStore byIndex(int i) {
        Context context = this.source.contexts.byIndex(i);

        return context == null ? null : context.worldView;
    }

    public Iterator iterator() {
        return Iterators.transform(this.source.contexts.iterator(), (context) -> context.worldView);
    }

    public static int getIndex(Sized sized) {
        return sized.index * 2058476483;
    }

    public static Object getValue(ParamHolder holder) {
        // Throws NullPointerException for a null holder.
        if (holder == null) {
            holder.validate();
        }

        // An object value takes precedence over a long, and a long over an int.
        if (holder.hasObject(1868160532)) {
            return holder.objectValue;
        }
        if (holder.hasLong((byte) -39)) {
            return holder.longValue * 1530911730036499629L;
        }
        return -1358998087 * holder.intValue;
    }
}
