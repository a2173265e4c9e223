/*
 * Reports bad content as an IOException that carries a malformed flag and a data type code, and
 * both are appended to the message.
 */
package unnamed;

import java.io.IOException;

public class MalformedContentException extends IOException {

    public final boolean contentMalformed;

    public final int dataType;

    public static MalformedContentException fromRuntime(final RuntimeException e, final String format) {
        // Both factories use data type 1; only this one marks the content malformed and keeps a
        // cause.
        return new MalformedContentException(format, (Throwable) e, true, 1);
    }

    public static MalformedContentException fromMessage(final String message) {
        return new MalformedContentException(message, null, false, 1);
    }

    public MalformedContentException(final String message, final Throwable cause, final boolean malformed, final int type) {
        super(message, cause);
        this.contentMalformed = malformed;
        this.dataType = type;
    }

    @Override
    public String getMessage() {
        final String message = super.getMessage();
        // A null message adds no prefix; a message "bad" becomes "bad {contentIsMalformed=false,
        // dataType=" before the type and closing brace are handed to appendAndBuild.
        final StringBuilder builder = new StringBuilder().append(message != null ? message.concat(" ") : "")
                .append("{contentIsMalformed=").append(this.contentMalformed).append(", dataType=");
        return StringBuilders.appendAndBuild(this.dataType, "}", builder);
    }

}
