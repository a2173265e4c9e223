/*
 * Immutable value object grouping the threads, exception, app exit info, signal and binaries
 * recorded for one execution. It provides field-by-field equality, a matching hash and a readable
 * string form. threads, exception and appExitInfo may be null and are compared null-safely, while
 * signal and binaries are dereferenced directly.
 */
package unnamed;

import java.util.List;

public final class ExecutionReport extends ReportBase {
    public final List threads;
    public final ExceptionInfo exception;
    public final ExitInfoReport appExitInfo;
    public final SignalInfo signal;
    public final List binaries;

    /**
     * The exception arrives typed as CrashExceptionInfo and is stored in the wider ExceptionInfo
     * field.
     */
    public ExecutionReport(List list, CrashExceptionInfo crashExceptionInfo, ExitInfoReport exitInfoReport, SignalInfo signalInfo, List list1) {
        threads = list;
        exception = crashExceptionInfo;
        appExitInfo = exitInfoReport;
        signal = signalInfo;
        binaries = list1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Fields are compared in declared order: threads, exception, appExitInfo, then signal and
        // binaries.
        if (obj instanceof ReportBase) {
            ReportBase aVar = (ReportBase) obj;
            List list = threads;
            // A null field matches only a null field on the other report; a non-null field uses
            // its own equals.
            if (list == null) {
                if (((ExecutionReport) aVar).threads != null) {
                    return false;
                }
            } else if (!list.equals(((ExecutionReport) aVar).threads)) {
                return false;
            }
            ExceptionInfo exceptionInfo = exception;
            if (exceptionInfo == null) {
                if (((ExecutionReport) aVar).exception != null) {
                    return false;
                }
            } else if (!exceptionInfo.equals(((ExecutionReport) aVar).exception)) {
                return false;
            }
            ExitInfoReport exitInfo = appExitInfo;
            if (exitInfo == null) {
                if (((ExecutionReport) aVar).appExitInfo != null) {
                    return false;
                }
            } else if (!exitInfo.equals(((ExecutionReport) aVar).appExitInfo)) {
                return false;
            }
            // signal and binaries have no null handling here, so both must be non-null for equals
            // to complete.
            if (!signal.equals(((ExecutionReport) aVar).signal) || !binaries.equals(((ExecutionReport) aVar).binaries)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        List list = threads;
        int i = 0;
        // Starts from the threads hash XORed with 1000003, then, for each later field, multiplies
        // by 1000003 and XORs in that field's hash, using 0 for a null field.
        int hashCode = (((list == null ? 0 : list.hashCode()) ^ 1000003) * 1000003) ^ (exception == null ? 0 : exception.hashCode());
        ExitInfoReport exitInfo = appExitInfo;
        if (exitInfo != null) {
            i = exitInfo.hashCode();
        }
        // As in equals, signal and binaries are hashed without null checks.
        return ((((hashCode * 1000003) ^ i) * 1000003) ^ signal.hashCode()) * 1000003 ^ binaries.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Execution{");
        stringBuilder.append("threads=");
        stringBuilder.append(this.threads);
        stringBuilder.append(", exception=");
        stringBuilder.append(this.exception);
        stringBuilder.append(", appExitInfo=");
        stringBuilder.append(this.appExitInfo);
        stringBuilder.append(", signal=");
        stringBuilder.append(this.signal);
        stringBuilder.append(", binaries=");
        // The binaries list and the closing brace are appended by SharedHelpers.appendListAndGet,
        // whose result is the final string.
        return SharedHelpers.appendListAndGet(stringBuilder, this.binaries, "}");
    }
}
