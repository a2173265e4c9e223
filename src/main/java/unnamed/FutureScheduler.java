/*
 * Contract for scheduling a ResultHolder2 task and getting back its ScheduledFuture handle.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface FutureScheduler {
	ScheduledFuture schedule(final ResultHolder2 task);
}
