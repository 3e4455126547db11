package unnamed;

/** Sleeps the current thread; an interrupt ends the sleep with InterruptedException. */
public class ThreadHelper {
    static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }
}
