/*
 * Writes each log line to standard output as the severity, a colon, an optional parenthesized tag
 * and the message, then prints the stack trace of any throwable.
 */
package unnamed;

public final class ConsoleLogger extends LoggerBase {
    @Override
    public final void log(LogSeverity severity, String str, String str2, Throwable th) {
        StringBuilder sb = new StringBuilder();
        sb.append(severity + ":");
        sb.append(" ");
        // str2 must be non-null because length() is called on it; an empty string drops the
        // parenthesized part.
        if (str2.length() > 0) {
            sb.append("(" + str2 + ")");
            sb.append(" ");
        }
        sb.append(str);
        System.out.println((Object) sb.toString());
        if (th != null) {
            th.printStackTrace();
        }
    }
}
