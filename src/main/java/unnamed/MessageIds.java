package unnamed;

/** Source of chat line ids: next is stepped by 1055285215 (decoded with 203562015). */
public final class MessageIds {
	static int next;
}
