/*
 * Checks that a REST query task blocks until its request is no longer pending and then returns the
 * request's result. It also checks that a stored failure becomes a QueryError instead of a result.
 * Six entry points to the same wait are expected to give the same error message.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class RestQueryTaskTest {
    @Test
    public void callWaitsForTheResult() throws Exception {
        QueryRequest query = new QueryRequest();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // The task runs on its own thread so the test thread can finish the request while the
            // task waits.
            Future<?> future = executor.submit(new RestQueryTask(new QueryManager(), query));
            // After 40 ms with pending unchanged, the future must still be running.
            Thread.sleep(40);
            assertFalse(future.isDone());
            // The result is set before pending is cleared, and clearing pending ends the wait.
            query.result = "OK";
            query.pending = false;
            assertEquals("OK", future.get(2, TimeUnit.SECONDS));
        } finally {
            // shutdownNow interrupts the worker if get timed out, so a stuck task does not outlive
            // the test.
            executor.shutdownNow();
        }
    }

    @Test
    public void failureGivesQueryError() throws Exception {
        QueryRequest query = new QueryRequest();
        query.failure = new IOException("timeout");
        RestQueryTask task = new RestQueryTask(new QueryManager(), query);
        // Each message is the fixed prefix plus the cause's message, timeout.
        Object[] results = {task.call(), task.awaitQueryResult(), task.pollQueryResult(),
                task.waitForQueryResult(), task.fetchQueryResult(), RestQueryTask.awaitStaticResult(task)};
        for (Object result : results) {
            assertEquals("Error servicing REST query: timeout", ((QueryError) result).getMessage());
        }
    }
}
