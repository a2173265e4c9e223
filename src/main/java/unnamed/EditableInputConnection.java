/*
 * Wraps an input connection so that surrounding-text deletions from the input method first go to
 * FlushPolicy.handleDeletion, together with the TextView's current editable text. Only when that
 * call returns false does the wrapped connection carry out the deletion itself. Both delete
 * methods share this path and differ only in the last flag, which is true for the code-point
 * variant. Construction also passes the EditorInfo to EditorInfoHandler, but only when that
 * handler reports itself available.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class EditableInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final FlushPolicy editState;

    public EditableInputConnection(EditorInfo info,InputConnection inputConnection, TextView textView) {
        // Passing false fixes the wrapped target, so InputConnectionWrapper rejects a later
        // setTarget call.
        super(inputConnection, false);
        FlushPolicy policy=new FlushPolicy(29);
        this.textView = textView;
        this.editState = policy;
        if (EditorInfoHandler.isAvailable()) {
            EditorInfoHandler.getInstance().updateEditorInfo(info);
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = textView.getEditableText();
        // The || short-circuits, so super is called only when handleDeletion returns false.
        return FlushPolicy.handleDeletion(this, editableText, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = textView.getEditableText();
        return FlushPolicy.handleDeletion(this, editableText, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
