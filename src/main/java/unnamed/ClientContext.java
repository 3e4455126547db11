package unnamed;

/** Holds the client instance that is running, for code that reaches it from anywhere. */
public class ClientContext {
    public static client client;
}
