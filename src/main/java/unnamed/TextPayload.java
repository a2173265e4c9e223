/*
 * Message that carries one string, fixed at construction.
 */
package unnamed;

public final class TextPayload extends BaseMessage {
    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }
}
