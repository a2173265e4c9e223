/*
 * Exception carrying only a message, passed straight to NamedMessageBase.
 */
package unnamed;

public final class MessageException extends NamedMessageBase {
    public MessageException(String str) {
        super(str);
    }
}
