package unnamed;

/** A built script event: a snapshot of an EventBuilder's fields, decoded. */
public class EventImpl {
	final int id;
	final int op;
	final Object[] arguments;
	final WidgetImpl source;
	final WidgetImpl target;
	final String name;
	final int delay;
	final int count;
	final int timeout;
	final int priority;
	final int param;
	final int flags;
	final boolean repeating;

	EventImpl(EventBuilder builder) {
		this.id = builder.id * -1232457685;
		this.op = builder.op * 776687925;
		this.arguments = builder.arguments;
		this.source = builder.source;
		this.target = builder.target;
		this.name = builder.name;
		this.delay = builder.delay * -982276947;
		this.count = builder.count * 1368556387;
		this.timeout = builder.timeout * 618852089;
		this.priority = builder.priority * -48617941;
		this.param = builder.param * 1584944803;
		this.flags = builder.flags * -562894815;
		this.repeating = builder.repeating;
	}
}
