package unnamed;

/** A payload held by a PayloadRef. */
public class Payload {
}
