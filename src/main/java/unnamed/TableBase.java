package unnamed;

/** Base of the tables read from the file store. */
public class TableBase {
}
