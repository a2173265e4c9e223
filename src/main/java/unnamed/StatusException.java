/*
 * An exception with several message forms. From a Status, it joins the c field and the X text with
 * a colon, using an empty string for a null X. It can also be built from a Content-Type prefix, or
 * from a message and an optional cause.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception
{
    public StatusException(Status status)
    {
        super(status.c + ": " + (status.X == null ? "" : status.X));
    }

    public StatusException(String prefix) {
        super("Bad Content-Type format: ".concat(prefix.getClass() == null ? prefix : prefix));
    }

    public StatusException() {
    }

    public StatusException(String message, int code) {
        super(message);
    }

    public StatusException(String message, Throwable cause) {
        super(message, cause);
    }
}
