/*
 * Loads a table of integer lists from a FileStore block, grouped into slots that each have their
 * own key codec, and looks lists up by key and slot. The constructors read one block and hand it
 * to readFrom, which fills keyTypes and listsBySlot in step: per slot it resolves a codec, reads a
 * count of entries, and for each entry decodes a key with that codec followed by a counted run of
 * ints. readEntries and readEntriesAlt parse the same layout without wrapping exceptions. Lookups
 * index listsBySlot by slot, map a negative slot to 0 (in getListAt and lookupStatic only with
 * guard -217731471) and return null for an unknown key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexedListTable extends TableBase {

    static final int SLOT_COUNT = 96;

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALT = 0;
    public static final int VERSION = 26;

    /**
     * Raw List of HashMaps, one per slot, from decoded key to a List of Integer; entry i pairs
     * with keyTypes[i].
     */
    List listsBySlot;
    /**
     * Codec per slot, used to decode that slot's keys; null until a read allocates it, which is
     * what isLoaded tests.
     */
    KeyCodec[] keyTypes;

    static final int FLAG_ZERO = 0;

    /**
     * Reads entry 0 of the given group.
     */
    public IndexedListTable(FileStore store, int group) {
        // If readBlock returns null, nothing is read, keyTypes stays null and isLoaded reports
        // false.
        byte[] data = store.readBlock(group, 0, (byte) 20);
        if (null != data) {
            readFrom(new BaseBuffer(data), 1056610706);
        }
    }

    /**
     * Reads entry index + 1, so index 0 loads entry 1, the one after what the two-argument
     * constructor reads; a null block again leaves the table unloaded.
     */
    public IndexedListTable(FileStore store, int group, int index) {
        byte[] data = store.readBlock(group, 1 + index, (byte) 19);
        if (null != data) {
            readFrom(new BaseBuffer(data), -281624515);
        }
    }

    /**
     * Reads an indexed list table from a buffer.
     *
     * @param buf data source
     * @param guard reserved guard value
     */
    void readFrom(BaseBuffer buf, int guard) {
        try {
            // Counts always come before their items; a negative slotCount makes the array
            // allocation throw NegativeArraySizeException, which the catch wraps like any other
            // RuntimeException.
            int slotCount = buf.readInt(-938743905);
            keyTypes = new KeyCodec[slotCount];
            listsBySlot = new ArrayList(slotCount);
            for (int slot = 0; slot < slotCount; slot++) {
                // A guard of -1535590647 aborts with IllegalStateException. By then keyTypes and
                // listsBySlot are already allocated and partly filled.
                if (guard == -1535590647) {
                    throw new IllegalStateException();
                }
                // The codec comes from resolving a raw value read from the buffer against what
                // KeyCodec.create returns; the cast requires the resolved object to be a KeyCodec.
                keyTypes[slot] = (KeyCodec) Resolver.resolve(KeyCodec.create((byte) 85), buf.readRaw(-595759491), (byte) 83);
                int listSize = buf.readInt(-1957912440);
                // The count is only a capacity hint; listSize-- > 0 runs listSize times, and not
                // at all for zero or a negative count.
                Map lists = new HashMap(listSize);
                while (listSize-- > 0) {
                    Object key = keyTypes[slot].decodeValue(buf, (byte) 39);
                    int valueCount = buf.readInt(-639394790);
                    List list = new ArrayList();
                    while (valueCount-- > 0) {
                        if (guard == -1535590647) {
                            throw new IllegalStateException();
                        }
                        // Each int is boxed to Integer before it goes into the raw list.
                        list.add(buf.readInt(-1084053547));
                    }
                    // If a slot decodes the same key twice, the later list replaces the earlier
                    // one.
                    lists.put(key, list);
                }
                // Adding at the current size appends, so listsBySlot.get(slot) always lines up with
                // keyTypes[slot].
                listsBySlot.add(slot, lists);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zj.az(").append(')').toString());
        }
    }

    /**
     * This is true as soon as a read has allocated keyTypes, even if that read failed part way.
     */
    public boolean isLoaded() {
        return keyTypes != null;
    }

    /**
     * Same layout as readFrom, but without the guard checks or wrapping, so a malformed buffer
     * surfaces the raw exception; readEntriesAlt differs only in the constants it passes through.
     */
    void readEntries(BaseBuffer buf) {
        int slotCount = buf.readInt(762822979);
        this.keyTypes = new KeyCodec[slotCount];
        this.listsBySlot = new ArrayList(slotCount);

        for (int slot = 0; slot < slotCount; ++slot) {
            this.keyTypes[slot] = (KeyCodec) Resolver.resolve(KeyCodec.create((byte) -12), buf.readRaw(-595759491), (byte) 19);
            int listSize = buf.readInt(1798772921);
            Map lists = new HashMap(listSize);

            while (listSize-- > 0) {
                Object key = this.keyTypes[slot].decodeValue(buf, (byte) 14);
                int valueCount = buf.readInt(-964593460);
                List values = new ArrayList();

                while (valueCount-- > 0) {
                    values.add(buf.readInt(411019838));
                }

                lists.put(key, values);
            }

            this.listsBySlot.add(slot, lists);
        }

    }

    void readEntriesAlt(BaseBuffer buf) {
        int slotCount = buf.readInt(-1525332771);
        this.keyTypes = new KeyCodec[slotCount];
        this.listsBySlot = new ArrayList(slotCount);

        for (int slot = 0; slot < slotCount; ++slot) {
            this.keyTypes[slot] = (KeyCodec) Resolver.resolve(KeyCodec.create((byte) -13), buf.readRaw(-595759491), (byte) 85);
            int listSize = buf.readInt(-1517199598);
            Map lists = new HashMap(listSize);

            while (listSize-- > 0) {
                Object key = this.keyTypes[slot].decodeValue(buf, (byte) 83);
                int valueCount = buf.readInt(1207039658);
                List values = new ArrayList();

                while (valueCount-- > 0) {
                    values.add(buf.readInt(-2095972720));
                }

                lists.put(key, values);
            }

            this.listsBySlot.add(slot, lists);
        }

    }

    public boolean hasEntries() {
        return keyTypes != null;
    }

    /**
     * With slot -1 and guard -217731471 this reads slot 0; with any other guard a negative slot
     * throws IllegalStateException. A slot at or past the slot count, or an unloaded table, also
     * fails, and every such RuntimeException is wrapped.
     */
    public List getListAt(Object key, int slot, int guard) {
        try {
            if (slot < 0) {
                if (guard != -217731471) {
                    throw new IllegalStateException();
                }
                slot = 0;
            }
            return (List) ((Map) listsBySlot.get(slot)).get(key);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zj.aq(").append(')').toString());
        }
    }

    /**
     * Unchecked lookup: slot -3 reads slot 0, while an out-of-range slot or an unloaded table
     * throws unwrapped; getList and lookupList behave identically.
     */
    public List findList(Object key, int slot) {
        if (slot < 0) {
            slot = 0;
        }
        return (List) ((Map) listsBySlot.get(slot)).get(key);
    }

    public List getList(Object key, int slot) {
        if (slot < 0) {
            slot = 0;
        }
        return (List) ((Map) listsBySlot.get(slot)).get(key);
    }

    public List lookupList(Object key, int slot) {
        if (slot < 0) {
            slot = 0;
        }
        return (List) ((Map) listsBySlot.get(slot)).get(key);
    }

    /**
     * Same test as isLoaded and hasEntries, inside the wrapping catch.
     */
    public boolean isPresent(byte guard) {
        try {
            return keyTypes != null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zj.an(").append(')').toString());
        }
    }

    /**
     * Both static loaders delegate to a registry, ListRegistry or ObjectRegistry, and return
     * whatever it gives.
     */
    public static IndexedListTable getById(int group) {
        return ListRegistry.fetch(group, 1331662428);
    }

    public static IndexedListTable loadById(int id) {
        return ObjectRegistry.loadFromRegistry(id, 1875769656);
    }

    /**
     * Static form of getListAt with the same negative-slot guard rule, reading the given table's
     * listsBySlot.
     */
    public static List lookupStatic(IndexedListTable table, Object key, int slot, int guard) {
        if (table == null) {
            table.getListAt(key, slot, slot);
        }
        try {
            if (slot < 0) {
                if (guard != -217731471) {
                    throw new IllegalStateException();
                }
                slot = 0;
            }
            return (List) ((Map) table.listsBySlot.get(slot)).get(key);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zj.aq(").append(')').toString());
        }
    }

    public static boolean isPresentStatic(IndexedListTable table, byte guard) {
        if (table == null) {
            table.isPresent(guard);
        }
        try {
            return table.keyTypes != null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zj.an(").append(')').toString());
        }
    }
}
