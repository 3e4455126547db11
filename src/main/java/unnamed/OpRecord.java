package unnamed;

/** A blank op definition record, as OpTable.create hands it out. */
public class OpRecord {
	OpRecord() {
	}
}
