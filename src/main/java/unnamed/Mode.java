package unnamed;

public class Mode {
    static final Mode zeroMode = new Mode(0);

    public static final Mode oneMode = new Mode(1);

    final int code;

    static Renderer renderer;

    Mode(int code) {
        // Stored scrambled by a multiplicative key
        this.code = code * 1806306149;
    }

    /**
     * Yields 2 when client.useSecondMode is set, otherwise 1; guard is checked only in that
     * first case.
     */
    static int resolveMode(int guard) {
        try {
            if (client.useSecondMode) {
                if (guard == 29905925) {
                    throw new IllegalStateException();
                }

                return 2;
            } else {
                return 1;
            }
        } catch (RuntimeException e) {
            // Every RuntimeException, including the one thrown above, leaves wrapped with a fixed
            // tag string.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rv.bz(").append(')').toString());
        }
    }

    // Undoes the multiplicative key on the stored value
    public static int getOffset(Item item) {
        return item.offset * -2032421905;
    }

    public static String getText(WidgetImpl widget) {
        return widget.text;
    }

    public static final int sizeLimit = 29;


    static RingNode[]slots;
}
