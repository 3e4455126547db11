package unnamed;

import java.io.IOException;

/** A REST query in flight: the service sets its result or failure, then clears pending. */
public class QueryRequest {
    volatile boolean pending = true;
    volatile Object result;
    volatile IOException failure;

    /** True while the service has not answered; throws the failure once it has failed. */
    boolean isPending(byte unused) throws IOException {
        if (failure != null) {
            throw failure;
        }
        return pending;
    }

    static Object getResult(QueryRequest request, int unused) {
        return request.result;
    }
}
