package unnamed;

/** The result a REST query gives when servicing it failed. */
public class QueryError extends Exception {
    QueryError(String message) {
        super(message);
    }
}
