/*
 * Zero-argument action whose case id chooses one of five behaviours over two stored objects and a
 * flag. Case 0 decides a visibility check, case 1 opens an output stream for a part file in a
 * document folder, cases 2 and 3 request focus, and the last case either navigates focus or runs a
 * callback. Each case casts first and second to its own types, so they must be built to match the
 * case id.
 */
package unnamed;

import android.content.ContentResolver;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.shortcuts.data.DocumentRomFileSink;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

public final class SwitchingAction implements Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public SwitchingAction(Object obj, Object obj2, boolean z, int i) {
        this.caseId = i;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        boolean flag = this.flag;
        boolean result = true;
        switch (i) {
            case 0:
                ValueSource valueSource = (ValueSource) firstValue;
                HomeShortcutsRepository homeShortcutsRepository = (HomeShortcutsRepository) secondValue;
                // The result is false only when all three hold: the value is false, there is at
                // least one home shortcut, and flag is false; for example a false value, two
                // shortcuts and a false flag give false.
                if (!((Boolean) valueSource.getValue()).booleanValue() && !homeShortcutsRepository.getHomeShortcuts().isEmpty() && !flag) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 1:
                DocumentRomFileSink documentRomFileSink = (DocumentRomFileSink) firstValue;
                List list = (List) secondValue;
                // A null folder means the target location could not be opened, which ends in the
                // IOException further down.
                StorageDocument directory = documentRomFileSink.resolveDirectory(list, true);
                if (directory != null) {
                    StorageDocument existing = directory.findFile(DocumentRomFileSink.partFileName(list));
                    // A match that is not a plain file, such as a folder, is dropped and a new
                    // file is created instead.
                    boolean isExistingFile = existing != null && existing.isFile();
                    if (!isExistingFile) {
                        existing = null;
                    }
                    StorageDocument target;
                    if (existing == null) {
                        String fileName = DocumentRomFileSink.partFileName(list);
                        // New part files are created with a generic binary MIME type under the
                        // computed part file name.
                        target = directory.createFile("application/octet-stream", fileName);
                        // The provider may store the new file under another name; rename it back
                        if (target != null && !Objects.equals(target.getName(), fileName)) {
                            target = target.renameTo(fileName) ? directory.findFile(fileName) : null;
                        }
                        // Creating the file and renaming it both have to succeed; if either fails,
                        // an IOException names the part file.
                        if (target == null) {
                            ExceptionThrowers.throwIOException("cannot create ".concat(DocumentRomFileSink.partFileName(list)));
                            return null;
                        }
                    } else {
                        target = existing;
                    }
                    ContentResolver contentResolver = documentRomFileSink.context.getContentResolver();
                    // Append mode is used only when flag is set and an existing file was found; a
                    // freshly created file or a false flag truncates with wt.
                    String str = (!flag || !isExistingFile) ? "wt" : "wa";
                    OutputStream openOutputStream;
                    try {
                        openOutputStream = contentResolver.openOutputStream(target.getUri(), str);
                    } catch (FileNotFoundException e) {
                        // The checked FileNotFoundException is rethrown unchecked so invoke need
                        // not declare it.
                        throw sneakyThrow(e);
                    }
                    // The resolver may return null instead of throwing, which is turned into an
                    // IOException naming the part file.
                    if (openOutputStream != null) {
                        return openOutputStream;
                    }
                    ExceptionThrowers.throwIOException("cannot write ".concat(DocumentRomFileSink.partFileName(list)));
                    return null;
                }
                // The message names the first list element with the folder failure prefix.
                ExceptionThrowers.throwIOException(Strings.withPrefix(CollectionUtils.first(list), "cannot open the folder for "));
                return null;
            case 2:
                FocusListener focusListener = (FocusListener) firstValue;
                FocusListener focusListener2 = (FocusListener) secondValue;
                Object focusResult;
                try {
                    // Flag chooses which listener gets the focus request: first when true, second
                    // when false.
                    focusResult = flag ? FocusListener.tryFocus(focusListener) : FocusListener.tryFocus(focusListener2);
                } catch (Throwable th) {
                    focusResult = new FailureResult(th);
                }
                Boolean bool = Boolean.FALSE;
                // A failed request, whether thrown or returned as a failure, reads as false.
                if (focusResult instanceof FailureResult) {
                    focusResult = bool;
                }
                return (Boolean) focusResult;
            case 3:
                FocusListener focusListener3 = (FocusListener) firstValue;
                MutableState mutableState = (MutableState) secondValue;
                if (flag) {
                    try {
                        FocusListener.tryFocus(focusListener3);
                    } catch (Throwable th) {
                        // a failed focus request is ignored
                    }
                } else {
                    // Without the flag, focus is not requested and the state is set to true.
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            default:
                FocusController focusController = (FocusController) firstValue;
                Function0 function0 = (Function0) secondValue;
                CompositionLocal compositionLocal = SettingsShellKt.BackCallbackLocal;
                // With the flag, focus moves through the controller, which must also be a
                // KeyNavigator; otherwise the callback runs.
                if (flag) {
                    ((KeyNavigator) focusController).navigate(4, true);
                } else {
                    function0.invoke();
                }
                return unit;
        }
    }

    /**
     * Same fields as the other constructor, with the flag given first.
     */
    public SwitchingAction(boolean z, Object obj, Object obj2, int i) {
        this.caseId = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
