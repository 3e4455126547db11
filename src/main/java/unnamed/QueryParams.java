package unnamed;

/** The parameters of a REST query: its query text. */
public class QueryParams {
    String text;
}
