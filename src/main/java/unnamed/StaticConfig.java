/*
 * Immutable pair of a minimum log severity and a list of log writers, with value equality over
 * both.
 */
package unnamed;

import java.util.List;

public final class StaticConfig {
    public final LogSeverity minSeverity;
    public final List logWriterList;

    public StaticConfig(LogSeverity logSeverity, List list) {
        this.minSeverity = logSeverity;
        this.logWriterList = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticConfig)) {
            return false;
        }
        StaticConfig other = (StaticConfig) obj;
        // Severity is compared by reference and the list by its equals, so lists with equal
        // elements in the same order match.
        if (this.minSeverity != other.minSeverity || !this.logWriterList.equals(other.logWriterList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes 31 times the severity hash plus the list hash; both fields must be non-null.
        return this.logWriterList.hashCode() + (this.minSeverity.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StaticConfig(minSeverity=");
        sb.append(this.minSeverity);
        sb.append(", logWriterList=");
        return StringFormatUtils.appendClosing(sb, this.logWriterList, ')');
    }
}
