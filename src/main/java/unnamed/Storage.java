package unnamed;

/** The file store the client reads its records from. */
public class Storage {
    static FileStore fileStore;
}
