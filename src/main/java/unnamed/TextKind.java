/*
 * Two kinds of text: one editable, one static.
 */
package unnamed;

public enum TextKind {
    EditableText,
    StaticText;

    TextKind() {
    }
}
