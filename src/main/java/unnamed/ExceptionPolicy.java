/*
 * Decides whether an exception should be retried and whether scan results are acceptable.
 */
package unnamed;

public interface ExceptionPolicy {
	boolean isRetryable(Exception exception);

	boolean accepts(ScanResult results);
}
