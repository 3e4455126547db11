package unnamed;

/** Owns the REST queries the client sends; each RestQueryTask keeps a reference to it. */
public class QueryManager {
}
