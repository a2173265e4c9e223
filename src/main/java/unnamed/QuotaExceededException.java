/*
 * Processing exception subtype that carries a message and an underlying cause.
 */
package unnamed;

public final class QuotaExceededException extends ProcessingException
{
    public QuotaExceededException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
