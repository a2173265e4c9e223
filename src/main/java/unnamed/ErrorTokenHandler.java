/*
 * Reports every exception to the error sink and treats it as retryable. A scan result is accepted
 * only when its status is 4, the token filter does not reject it and it carries a token. An
 * accepted token is queued on the sink's task with its expiry and issue times widened to long.
 */
package unnamed;

public final class ErrorTokenHandler implements ExceptionPolicy {
    public final TokenFilter tokenFilter;
    public final ErrorSink errorSink;

    public ErrorTokenHandler(TokenFilter tokenFilter, ErrorSink errorSink) {
        this.tokenFilter = tokenFilter;
        this.errorSink = errorSink;
    }

    @Override
    public final boolean isRetryable(Exception e) {
        this.errorSink.reportError(e);
        return true;
    }

    @Override
    public final boolean accepts(ScanResult result) {
        if (result.status == 4 && !this.tokenFilter.rejects(result)) {
            String token = result.token;
            if (token != null) {
                this.errorSink.task.offer(new ScanToken(token, (long) result.expiresIn, (long) result.issuedAt));
                return true;
            }
            // This branch handles a status-4 result that passed the filter but has no token: the
            // failure is reported and the result is rejected.
            HttpConfig.reportFailure("Null token");
        }
        return false;
    }
}
