/*
 * A checked Throwable that carries an int errorCode, fixed at construction, beside the message
 * passed to the superclass.
 */
package unnamed;

public final class CodedException extends Throwable
{
    public final int errorCode;

    public CodedException(String str, int i)
    {
        super(str);
        errorCode = i;
    }

    // Returns without capturing a stack trace.
    @Override
    public final Throwable fillInStackTrace()
    {
        int code = errorCode;
        return this;
    }
}
