/*
 * Pastes received clip content into a TextView's Editable. The first non-null item replaces the
 * current selection, and each later item is inserted after a newline at the selection end.
 * Payloads whose source is 2 are returned unchanged with no edit, and handled payloads return
 * null.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ReceiveContentHandler {
    public static ReceivedContent onReceive(View view, ReceivedContent payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        ReceivedContentData localState = payload.data;

        if (localState.getSource() == 2) {
            return payload;
        }

        ClipData clip = localState.getClip();
        int flags = localState.getFlags();
        // The view must be a TextView that holds Editable text, or these casts throw.
        TextView textView = (TextView) view;

        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean didFirst = false;

        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;
            // Flag 1 asks for plain text without styling.
            if ((flags & 1) != 0) {
                CharSequence plaintext = item.coerceToText(context);
                // Spanned results are turned into a String so that no styling spans reach the
                // text.
                text = plaintext instanceof Spanned ? plaintext.toString() : plaintext;
            } else {
                text = item.coerceToStyledText(context);
            }
            if (text != null) {
                if (!didFirst) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Orders the two selection ends and clamps them at 0, because
                    // getSelectionStart and getSelectionEnd return -1 when there is no selection;
                    // for example, a start of 7 and an end of 3 replace characters 3 to 7.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, text);
                    didFirst = true;
                } else {
                    // Later items are separated by a newline and inserted at the current selection
                    // end.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
        }

        return null;
    }
}
