/*
 * A single-method KeyedEntry that receives TaskOptions and a Throwable, and may itself throw any
 * Throwable.
 */
package unnamed;

public interface FailureCallback extends KeyedEntry {
   void onFailure(TaskOptions data, Throwable t) throws Throwable;
}
