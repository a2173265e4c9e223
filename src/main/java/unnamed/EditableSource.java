/*
 * Text source contract covering length, selection, spans and scale, with batch start and end hooks
 * that do nothing unless overridden.
 */
package unnamed;

public interface EditableSource {
    void clear();

    void flush();

    int getSelectionStart();

    void setEnabled(boolean enabled);

    int length();

    Spans getSelection();

    TrackFormat getSpans();

    TrackFormat getSpansAt(int offset);

    int codePointAt(int index);

    int indexOfChar(int ch);

    void setScale(float scale);

    default void onBeginBatch() {}

    default void onEndBatch() {}
}
