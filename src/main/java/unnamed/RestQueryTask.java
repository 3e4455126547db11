/*
 * Waits for a pending REST query and returns its outcome. The wait checks the QueryRequest every
 * 10 ms until it is no longer pending, then returns QueryRequest.getResult. An IOException raised
 * during the wait is turned into a QueryError that carries the exception message instead of being
 * thrown. call and the other await, poll, fetch and wait methods all repeat this same loop, and
 * only call wraps runtime exceptions through ErrorWrapper.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public class RestQueryTask implements Callable {
   final QueryManager owner;
   final QueryRequest query;

   public static String extractQuery(QueryParams params) {
      return params.text;
   }

   /**
    * Blocks the calling thread until the query stops reporting pending; there is no timeout, so a
    * query that never finishes keeps this loop running.
    */
   public Object awaitQueryResult() throws Exception {
      try {
         while(this.query.isPending((byte)119)) {
            ThreadHelper.sleep(10L);
         }
      } catch (IOException e) {
         return new QueryError("Error servicing REST query: " + e.getMessage());
      }

      return QueryRequest.getResult(this.query, -841599005);
   }

   /**
    * Run by an executor as a Callable, so the returned value is either the query result or a
    * QueryError, never an IOException.
    */
   @Override
   public Object call() throws Exception {
      try {
         try {
            while(this.query.isPending((byte)95)) {
               ThreadHelper.sleep(10L);
            }
         } catch (IOException e) {
            return new QueryError("Error servicing REST query: " + e.getMessage());
         }

         return QueryRequest.getResult(this.query, -1473508923);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qx.call(" + ')');
      }
   }

   public static Object awaitStaticResult(RestQueryTask task) throws Exception {
      try {
         while(task.query.isPending((byte)91)) {
            ThreadHelper.sleep(10L);
         }
      } catch (IOException e) {
         return new QueryError("Error servicing REST query: " + e.getMessage());
      }

      return QueryRequest.getResult(task.query, -1510036850);
   }

   /**
    * Keeps the owning QueryManager and the request to poll; neither reference changes after
    * construction.
    */
   RestQueryTask(QueryManager owner, QueryRequest query) {
      this.owner = owner;
      this.query = query;
   }

   public Object pollQueryResult() throws Exception {
      try {
         while(this.query.isPending((byte)63)) {
            ThreadHelper.sleep(10L);
         }
      } catch (IOException e) {
         return new QueryError("Error servicing REST query: " + e.getMessage());
      }

      return QueryRequest.getResult(this.query, -1100664768);
   }

   public Object waitForQueryResult() throws Exception {
      try {
         while(this.query.isPending((byte)54)) {
            ThreadHelper.sleep(10L);
         }
      } catch (IOException e) {
         return new QueryError("Error servicing REST query: " + e.getMessage());
      }

      return QueryRequest.getResult(this.query, -1536397598);
   }

   public Object fetchQueryResult() throws Exception {
      try {
         while(this.query.isPending((byte)56)) {
            ThreadHelper.sleep(10L);
         }
      } catch (IOException e) {
         return new QueryError("Error servicing REST query: " + e.getMessage());
      }

      return QueryRequest.getResult(this.query, -1394977662);
   }

   /**
    * Unsigned shift by 12 gives the index of a 4096-sized block, for example 8192 gives 2; a
    * negative input becomes a large positive index.
    */
   public static int toChunkIndex(int value, byte guard) {
      try {
         return value >>> 12;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qx.an(" + ')');
      }
   }
}
