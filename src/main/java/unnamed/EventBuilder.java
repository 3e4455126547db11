/*
 * Collects the settings of a script event through chained setters and turns them into an
 * EventImpl, implementing RuneLite's ScriptEventBuilder interface. Each setter writes one field
 * and returns the same builder, so calls can be chained in any order before build, buildWith,
 * buildFromSource or buildStatic passes the builder itself to the EventImpl constructor. Integer
 * fields are not stored as given: each setter multiplies its input by a fixed int constant per
 * field, and every setter of a field uses the same constant, so plain, static and
 * exception-wrapping variants are interchangeable.
 */
package unnamed;

import net.runelite.api.ScriptEventBuilder;
import net.runelite.api.widgets.Widget;

public final class EventBuilder
    implements ScriptEventBuilder {

    /**
     * Starts false from its initializer; the constructor leaves it alone, and only the repeating
     * setters change it.
     */
    boolean repeating = false;
    Object[] arguments;
    WidgetImpl target;
    WidgetImpl source;
    String name;
    /**
     * From here down the int fields hold the input times a per-field constant, wrapped to 32 bits:
     * setOp(2) stores 2 * -1573439203 = -3146878406, which wraps to 1148088890, not 2.
     */
    int param;
    int op;
    int count;
    int timeout;
    int delay;
    int priority;
    int id;
    int flags;

    /**
     * Resets every field except repeating to zero or null. Being package-private, it is reached
     * from outside the package through create, createWithId, createWithIdAlt or createWithIdAlt2.
     */
    EventBuilder() {
        this.arguments = null;
        this.source = null;
        this.count = 0;
        this.delay = 0;
        this.op = 0;
        this.priority = 0;
        this.target = null;
        this.timeout = 0;
        this.flags = 0;
        this.name = null;
        this.param = 0;
        this.id = 0;
    }

    /**
     * Static counterpart of setPriorityInt: stores value times 1792501891 in priority and hands
     * back the same builder for chaining.
     */
    public static EventBuilder setPriority(EventBuilder builder, int value, byte guard) {
        if (builder == null) {
            return builder.setIdAlt(value, guard);
        }
        try {
            builder.priority = value * 1792501891;
            return builder;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.am(").append(')').toString());
        }
    }

    /**
     * Uses the same -176070875 factor as setDelay, setDelayShort and setDelayAlt, so any of them
     * yields the same stored delay.
     */
    public static EventBuilder setDelayStatic(EventBuilder builder, int value, byte guard) {
        if (builder == null) {
            builder.setParamAlt(value, guard);
        }
        try {
            builder.delay = -176070875 * value;
            return builder;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.af(").append(')').toString());
        }
    }

    /**
     * The name reference is stored as given; null is accepted and equals the constructor's
     * default.
     */
    public EventBuilder setName(String name, byte guard) {
        try {
            this.name = name;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.al(").append(')').toString());
        }
    }

    /**
     * Takes the concrete WidgetImpl, so unlike setTarget there is no cast that could fail.
     */
    public EventBuilder setTargetChecked(WidgetImpl target, byte guard) {
        try {
            this.target = target;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.ak(").append(')').toString());
        }
    }

    /**
     * Static counterpart of setRepeatingChecked; the flag is stored unscaled because only int
     * fields carry a factor.
     */
    public static EventBuilder setRepeating(EventBuilder builder, boolean flag, int guard) {
        if (builder == null) {
            builder.setRepeatingChecked(flag, guard);
        }
        try {
            builder.repeating = flag;
            return builder;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.az(").append(')').toString());
        }
    }

    /**
     * Writes param with -1229320949, the factor shared by setParamAlt, setParamAlt2 and
     * setParamInt.
     */
    public static EventBuilder setParam(EventBuilder builder, int value) {
        if (builder == null) {
            builder.getOp();
        }

        builder.param = value * -1229320949;
        return builder;
    }

    public static EventBuilder setNameStatic(EventBuilder builder, String name) {
        if (builder == null) {
            builder.build();
        }
        builder.name = name;
        return builder;
    }

    /**
     * Gives a fresh builder whose id is the scaled id and whose other fields keep their defaults;
     * create, createWithIdAlt and createWithIdAlt2 do exactly the same, and setIdAlt applies the
     * same factor to an existing builder.
     */
    static EventBuilder createWithId(int id) {
        EventBuilder builder = new EventBuilder();
        builder.id = id * -1888153981;
        return builder;
    }

    /**
     * Keeps the caller's array itself, so later changes to its elements are visible through
     * getArguments.
     */
    public EventBuilder setArgs(Object[] arguments, int guard) {
        try {
            this.arguments = arguments;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.aq(").append(')').toString());
        }
    }

    static EventBuilder createWithIdAlt(int id) {
        EventBuilder builder = new EventBuilder();
        builder.id = id * -1888153981;
        return builder;
    }

    /**
     * Same -1763502517 factor as setCountChecked and setCountStatic.
     */
    public EventBuilder setCount(int count) {
        this.count = count * -1763502517;
        return this;
    }

    public EventBuilder setCountChecked(int count, int guard) {
        try {
            this.count = count * -1763502517;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.aj(").append(')').toString());
        }
    }

    public static EventBuilder setCountStatic(EventBuilder builder, int count) {
        if (builder == null) {
            return builder.setTimeoutAlt(count);
        }
        builder.count = count * -1763502517;
        return builder;
    }

    public EventBuilder setDelay(int delay) {
        this.delay = -176070875 * delay;
        return this;
    }

    /**
     * Unlike the other getters, returns the field passed through a second constant, 776687925,
     * rather than the raw stored value.
     */
    @Override
    public int getOp() {
        return op * 776687925;
    }

    /**
     * Interface setter for op; setOpChecked and setOpShort store the same scaled value.
     */
    @Override
    public EventBuilder setOp(int op) {
        this.op = op * -1573439203;
        return this;
    }

    public EventBuilder setOpChecked(int op, int guard) {
        try {
            this.op = op * -1573439203;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.ac(").append(')').toString());
        }
    }

    /**
     * Returns the concrete WidgetImpl type, which the interface allows as a covariant return.
     */
    @Override
    public WidgetImpl getTarget() {
        return target;
    }

    /**
     * Casts to WidgetImpl, so any other Widget implementation throws ClassCastException here; null
     * passes the cast and clears the target.
     */
    @Override
    public EventBuilder setTarget(Widget target) {
        this.target = (WidgetImpl) target;
        return this;
    }

    /**
     * Only setFlagsStatic shares this field and its -2085184543 factor.
     */
    public EventBuilder setFlags(int flags) {
        this.flags = flags * -2085184543;
        return this;
    }

    @Override
    public Object[] getArguments() {
        return arguments;
    }

    @Override
    public EventBuilder setArguments(Object[] arguments) {
        this.arguments = arguments;
        return this;
    }

    /**
     * Set only through setSource; no other setter writes source.
     */
    @Override
    public WidgetImpl getSource() {
        return source;
    }

    /**
     * Appends node at the tail of the collection through addTailNode and always reports true when
     * it returns.
     */
    public static boolean appendNode(NodeCollection nodes, LinkedNode node) {
        if (nodes == null) {
            return nodes.addNodeTrue(node);
        }
        nodes.addTailNode(node);
        return true;
    }

    /**
     * The builder itself is handed over, so every setter call must come before this for its value
     * to reach the EventImpl constructor.
     */
    @Override
    public EventImpl build() {
        return new EventImpl(this);
    }

    /**
     * Static forms of build; both construct the EventImpl from the given builder's current fields.
     */
    public static EventImpl buildFromSource(EventBuilder builder) {
        if (builder == null) {
            builder.getSource();
        }
        return new EventImpl(builder);
    }

    public static EventImpl buildStatic(EventBuilder builder) {
        if (builder == null) {
            builder.build();
        }
        return new EventImpl(builder);
    }

    /**
     * Same as build, but a RuntimeException from the EventImpl constructor is passed with a tag
     * string to ErrorWrapper.wrap and the result is thrown.
     */
    public EventImpl buildWith(int guard) {
        try {
            return new EventImpl(this);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.ab(").append(')').toString());
        }
    }

    /**
     * Forwards type, name and text to ScriptRunner.execute with a null fourth argument; no builder
     * state is read or changed.
     */
    static void dispatch(int type, String name, String text, int guard) {
        try {
            ScriptRunner.execute(type, name, text, null, -1131125139);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.an(").append(')').toString());
        }
    }

    public EventBuilder setParamAlt(int param, byte guard) {
        try {
            this.param = param * -1229320949;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.af(").append(')').toString());
        }
    }

    /**
     * Same 628126537 factor as the static setTimeout.
     */
    public EventBuilder setTimeoutAlt(int timeout) {
        this.timeout = timeout * 628126537;
        return this;
    }

    /**
     * Same cast rule as setTarget: non-WidgetImpl widgets throw ClassCastException.
     */
    @Override
    public EventBuilder setSource(Widget source) {
        this.source = (WidgetImpl) source;
        return this;
    }

    public EventBuilder withArgs(Object[] arguments) {
        this.arguments = arguments;
        return this;
    }

    /**
     * Exception-wrapping form of the priority setter, using the factor shared with setPriority.
     */
    public EventBuilder setPriorityInt(int priority, int guard) {
        try {
            this.priority = priority * 1792501891;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.ah(").append(')').toString());
        }
    }

    public EventBuilder withName(String name) {
        this.name = name;
        return this;
    }

    public EventBuilder setParamInt(int param, int guard) {
        try {
            this.param = param * -1229320949;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.ah(").append(')').toString());
        }
    }

    /**
     * Only setter of id on an existing builder; the create methods set it on new ones.
     */
    public EventBuilder setIdAlt(int id, byte guard) {
        try {
            this.id = id * -1888153981;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.ag(").append(')').toString());
        }
    }

    public EventBuilder setParamAlt2(int param, byte guard) {
        try {
            this.param = param * -1229320949;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.ag(").append(')').toString());
        }
    }

    /**
     * Writes timeout, not param, despite the setter it resembles; the stored value is timeout
     * times 628126537.
     */
    public static EventBuilder setTimeout(EventBuilder builder, int timeout, byte guard) {
        if (builder == null) {
            builder.setParamAlt2(timeout, guard);
        }
        try {
            builder.timeout = timeout * 628126537;
            return builder;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.ag(").append(')').toString());
        }
    }

    public EventBuilder withTarget(WidgetImpl target) {
        this.target = target;
        return this;
    }

    public EventBuilder withTargetAlt(WidgetImpl target) {
        this.target = target;
        return this;
    }

    public EventBuilder setRepeatingChecked(boolean repeating, int guard) {
        try {
            this.repeating = repeating;
            return this;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.az(").append(')').toString());
        }
    }

    public EventBuilder setOpShort(int op) {
        this.op = op * -1573439203;
        return this;
    }

    static EventBuilder create(int id) {
        EventBuilder builder = new EventBuilder();
        builder.id = id * -1888153981;
        return builder;
    }

    public EventBuilder setRepeatingA(boolean repeatingA) {
        repeating = repeatingA;
        return this;
    }

    public EventBuilder setDelayShort(int delay) {
        this.delay = delay * -176070875;
        return this;
    }

    public EventBuilder setTargetB(WidgetImpl target) {
        this.target = target;
        return this;
    }

    public EventBuilder setDelayAlt(int delay) {
        this.delay = delay * -176070875;
        return this;
    }

    static EventBuilder createWithIdAlt2(int id) {
        EventBuilder builder = new EventBuilder();
        builder.id = id * -1888153981;
        return builder;
    }

    public EventBuilder setRepeatingB(boolean repeatingB) {
        repeating = repeatingB;
        return this;
    }

    /**
     * Static setter for flags with the same factor as setFlags; on a RuntimeException it wraps
     * with its own tag.
     */
    public static EventBuilder setFlagsStatic(EventBuilder builder, int flags, int guard) {
        if (builder == null) {
            return builder.setPriorityInt(flags, flags);
        }
        try {
            builder.flags = flags * -2085184543;
            return builder;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("zm.au(").append(')').toString());
        }
    }
}
