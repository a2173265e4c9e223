/*
 * Single-method contract that builds an Android InputConnection for a given EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public interface InputConnectionFactory {
    InputConnection createInputConnection(EditorInfo editorInfo);
}
