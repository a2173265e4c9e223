/*
 * Network error carrying an error code and a sub-code. wrap maps an IOException to a code by its
 * type and message and builds the matching exception. The constructors also map the code 2000 to
 * 2001 when their conditions hold.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends DataSourceError {
    public final int subErrorCode;

    public static NetworkException wrap(IOException iOException, int i) {
        String message = iOException.getMessage();
        int errorCode;
        // SocketTimeoutException extends InterruptedIOException, so it must be tested first or
        // every timeout would get the interrupt code 1004.
        if (iOException instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (iOException instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && AsciiText.toLowerCase(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }
        // Code 2007 gets its own subclass with a fixed explanatory message, and the sub-code
        // argument is not passed on.
        if (errorCode == 2007) {
            return new CleartextTrafficException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", iOException, 2007);
        }
        return new NetworkException(iOException, errorCode, i);
    }

    public NetworkException() {
        super(2008);
        this.subErrorCode = 1;
    }

    public NetworkException(String str, IOException iOException, int i) {
        // A code of 2000 is stored as 2001; every other code is kept.
        super(str, i == 2000 ? 2001 : i, iOException);
        this.subErrorCode = 1;
    }

    public NetworkException(IOException iOException, int i, int i2) {
        // 2000 becomes 2001 only when the sub-code is 1; with sub-code 2 the code stays 2000.
        super(iOException, (i == 2000 && i2 == 1) ? 2001 : i);
        this.subErrorCode = i2;
    }
}
