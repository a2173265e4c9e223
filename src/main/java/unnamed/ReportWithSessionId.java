/*
 * Value holder that ties a CrashReportData to a session id and the file it belongs to. Equality,
 * hashing and the text form are each built from all three final fields.
 */
package unnamed;

import java.io.File;

public final class ReportWithSessionId {
	public final CrashReportData report;
	public final String sessionId;
	public final File reportFile;
	
	public ReportWithSessionId(final CrashReportData report, final String sessionId, final File reportFile) {
		this.report = report;
        // Only sessionId is rejected when null; report and reportFile are stored exactly as given.
        if (sessionId == null) {
            NullErrors.nullPointer("Null sessionId");
            throw null;
        }
		this.sessionId = sessionId;
		this.reportFile = reportFile;
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ReportWithSessionId) {
			final ReportWithSessionId reportWithSessionId = (ReportWithSessionId)o;
			return this.report.equals(reportWithSessionId.report)
					&& this.sessionId.equals(reportWithSessionId.sessionId)
					&& this.reportFile.equals(reportWithSessionId.reportFile);
		}
		return false;
	}
	
	/**
	 * Mixes the three field hashes in the same order that equals compares them, so equal instances
	 * always hash alike, and the repeated multiply-then-XOR makes field order matter.
	 */
	@Override
	public final int hashCode() {
		return ((this.report.hashCode() ^ 0xF4243) * 1000003 ^ this.sessionId.hashCode()) * 1000003 ^ this.reportFile.hashCode();
	}
	
	@Override
	public final String toString() {
		return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
	}
}
