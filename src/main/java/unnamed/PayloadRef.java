package unnamed;

/** Refers to one Payload. */
public class PayloadRef {
	Payload payload;
}
