package unnamed;

/** Wraps a failure with the tag of the method it passed through, so the trace names each step. */
public class ErrorWrapper extends RuntimeException {
    final String tag;

    ErrorWrapper(Throwable cause, String tag) {
        super(tag, cause);
        this.tag = tag;
    }

    public static RuntimeException wrap(Throwable cause, String tag) {
        return new ErrorWrapper(cause, tag);
    }
}
