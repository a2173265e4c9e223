/*
 * Runs one of several unrelated one-argument actions, chosen by an integer tag fixed at
 * construction, and pulls its captured values from three untyped fields that each branch casts to
 * the types it expects. Two branches fill a lazily built list, one with startup video packs and
 * the other with wallpaper variants. Others register a lifecycle observer and return a handle for
 * it, apply a new shortcut order and restore focus, apply a batch of text edits, map a key command
 * onto editor actions, build a text context menu, start a media file chooser, or swap the painter
 * inside an image provider. The creator must store values whose types match the chosen tag. A
 * mismatch only shows up when invoke runs, as a ClassCastException from one of the casts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.k2.consolelauncher.core.domain.StaticAndroidKt$OnLifecycleEvent$lambda$0$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.WallpaperSlot;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeGridUiState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoState;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.themes.data.WallpaperPackGroup;

import java.util.List;
import java.util.Set;

/**
 * All fields are final, so an instance's branch and captured values are fixed once it is
 * constructed and are reused on every invoke.
 */
public final class MultiActionLambda2 implements UnaryCallback {
    /**
     * Selects the branch in invoke. Values 0 to 8 have their own cases, and any other value falls
     * into the default wallpaper-variants branch rather than failing.
     */
    public final int switching_field;
    /**
     * First captured value. Its type depends on the tag: StartupVideoState for 0, LifecycleOwner
     * for 1, MainScreenViewModel for 2, 3 and 7, KeyCommand for 5, and so on.
     */
    public final Object input$a;
    /**
     * Second captured value, usually a callback or the state that a branch reads alongside the
     * first value.
     */
    public final Object scope$b;
    /**
     * Third captured value. It is often a MutableState or holder that the branch writes into, or
     * an array or set that it passes on.
     */
    public final Object variant$c;

    /**
     * Fixes the tag to 1. The events go into variant$c and the callback into scope$b, which is the
     * reverse of their argument order but matches the casts in case 1.
     */
    public MultiActionLambda2(LifecycleOwner owner, LifecycleEvent[] events, UnaryCallback callback) {
        this.switching_field = 1;
        this.input$a = owner;
        this.variant$c = events;
        this.scope$b = callback;
    }

    /**
     * The receiver's type is set by the branch. The result is UnitValue.INSTANCE for most
     * branches, a disposal handle for tag 1, a possibly replaced provider for tag 8, and null for
     * an unmatched key command.
     */
    @Override
    public final Object invoke(Object receiver) {
        switch (this.switching_field) {
            case 0:
                // Fills a lazy list with one entry per startup video pack. The pack state, link
                // callback and apply callback become the per-item content.
                StartupVideoState pack = (StartupVideoState) this.input$a;
                UnaryCallback onLinkRequest = (UnaryCallback) this.scope$b;
                ActionCallback onApply = (ActionCallback) this.variant$c;
                ContentHolder2 holder = (ContentHolder2) receiver;
                // getClass() is called only so that a null receiver throws NullPointerException
                // here, before any list work starts.
                holder.getClass();
                List items = pack.packs;
                SteamStartupAction lambda = new SteamStartupAction(21);
                // Combines the SteamStartupAction function with the item list to give the
                // per-index function passed second to post.
                StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$2 focusedC = new StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$2(lambda, items);
                // The item content captures the list, the whole pack state and both callbacks, so
                // each entry can read shared state and report links or apply requests.
                StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$5 application = new StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$5(items, pack, onLinkRequest, onApply);
                ComposableLambda2 composable = new ComposableLambda2(application, true, -1117249557);
                // The count and all three per-index wrappers come from the same items list, so the
                // number of entries posted matches what the wrappers can index.
                holder.post(items.size(), focusedC, new StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$4(StartupVideoPacksSectionKt$StartupVideoContent$lambda$0$0$0$$inlined$items$default$1.INSTANCE, items), composable);
                return UnitValue.INSTANCE;
            case 1:
                LifecycleEvent[] events = (LifecycleEvent[]) this.variant$c;
                UnaryCallback callback = (UnaryCallback) this.scope$b;
                ((DisposableEffectScope) receiver).getClass();
                // The observer is built from the events array and the callback. It is registered
                // on the owner's scope before the handle is returned, so events can arrive as soon
                // as this call ends.
                LifecycleCallbackObserver observer = new LifecycleCallbackObserver(2, events, callback);
                ((LifecycleOwner) this.input$a).getScope().addObserver(observer);
                // Unlike the other branches, this one returns an object built from the owner and
                // the exact observer instance registered above, rather than UnitValue.
                return new StaticAndroidKt$OnLifecycleEvent$lambda$0$0$$inlined$onDispose$1((LifecycleOwner) this.input$a, observer);
            case 2:
                // Receives the reordered shortcut list, hands it to the view model, then resets
                // stream focus from the captured grid state.
                MainScreenViewModel viewModel = (MainScreenViewModel) this.input$a;
                HomeGridUiState streamState = (HomeGridUiState) this.scope$b;
                MutableState streamFocus = (MutableState) this.variant$c;
                List list = (List) receiver;
                float focusInset = StreamMenuKt.focusInset;
                list.getClass();
                // The order is applied before focus is set. Focus is taken from streamState,
                // captured at construction, and not from the new list.
                viewModel.applyShortcutOrder(list);
                String selected = streamState.selectedId();
                // If selectedId() returns null, focus is cleared to null rather than left on an
                // old id. For example, a selected id of "a" becomes ShortcutId.of("a").
                streamFocus.setValue(selected != null ? ShortcutId.of(selected) : null);
                return UnitValue.INSTANCE;
            case 3:
                // Same flow as case 2, except that the focused id comes from the id field of a
                // captured ShortcutViewState instead of a grid state.
                MainScreenViewModel mainScreenViewModel = (MainScreenViewModel) this.input$a;
                ShortcutViewState shortcutViewState = (ShortcutViewState) this.scope$b;
                MutableState mutableState = (MutableState) this.variant$c;
                List list2 = (List) receiver;
                float focusInset2 = StreamMenuKt.focusInset;
                list2.getClass();
                mainScreenViewModel.applyShortcutOrder(list2);
                String str = shortcutViewState.id;
                // A null id clears the focus state. Otherwise the id is wrapped with ShortcutId.of
                // before it is stored.
                mutableState.setValue(str != null ? ShortcutId.of(str) : null);
                return UnitValue.INSTANCE;
            case 4:
                // Applies a batch of edit operations through the captured history holder, then
                // tells the optional listener and the cursor callback about the resulting
                // TextEdit.
                ValueHolder3 undoHistory = (ValueHolder3) this.input$a;
                UnaryCallback onCursorChange = (UnaryCallback) this.scope$b;
                ScopeTask announceForAccessibility = (ScopeTask) this.variant$c;
                List ops = (List) receiver;
                // The listener is read from the holder's value before the batch is applied. A
                // listener stored while applyBatch runs is therefore not used on this call.
                ResultListener cursorUrlDetector = (ResultListener) announceForAccessibility.value;
                TextEdit apply = undoHistory.applyBatch(ops);
                if (cursorUrlDetector != null) {
                    // The listener gets null as its first argument and the new edit as its second.
                    // When no listener is set, this step is skipped and only onCursorChange runs.
                    cursorUrlDetector.onResult(null, apply);
                }
                onCursorChange.invoke(apply);
                return UnitValue.INSTANCE;
            case 5: {
                // Maps a key command to an editor action by its ordinal. Only ordinals 44 and 45
                // write the consumed holder, and every matched ordinal ends by returning
                // UnitValue.INSTANCE.
                KeyCommand command = (KeyCommand) this.input$a;
                KeyInputHandler keyInput = (KeyInputHandler) this.scope$b;
                BooleanHolder consumed = (BooleanHolder) this.variant$c;
                SelectionEditor editor = (SelectionEditor) receiver;
                switch (command.ordinal()) {
                    case 0: {
                        // Horizontal moves clear the remembered column first, so a later vertical
                        // move does not keep an old column.
                        editor.columnMemory.column = null;
                        if (editor.text.text.length() > 0) {
                            // A collapsed caret moves one step left. A range instead collapses to
                            // its visual left edge without moving past it.
                            if (SelectionUtils.isCollapsed(editor.selection)) {
                                editor.moveLeft();
                                break;
                            }
                            boolean ltr = editor.isLtr();
                            long selection = editor.selection;
                            if (ltr) {
                                // With left-to-right text the left edge is the smaller offset. For
                                // a selection 2..5 the caret lands at 2; in right-to-left text it
                                // lands at 5.
                                int start = SelectionUtils.selectionMin(selection);
                                editor.setSelection(start, start);
                                break;
                            }
                            int end = SelectionUtils.selectionMax(selection);
                            editor.setSelection(end, end);
                        }
                        break;
                    }
                    case 1: {
                        // Mirror of ordinal 0. A collapsed caret moves right, and a range
                        // collapses to its visual right edge: the larger offset in left-to-right
                        // text, the smaller one otherwise.
                        editor.columnMemory.column = null;
                        if (editor.text.text.length() > 0) {
                            if (SelectionUtils.isCollapsed(editor.selection)) {
                                editor.moveRight();
                                break;
                            }
                            boolean ltr = editor.isLtr();
                            long selection = editor.selection;
                            if (ltr) {
                                int end = SelectionUtils.selectionMax(selection);
                                editor.setSelection(end, end);
                                break;
                            }
                            int start = SelectionUtils.selectionMin(selection);
                            editor.setSelection(start, start);
                        }
                        break;
                    }
                    case 2: {
                        // Word move toward the visual right: the next word in left-to-right text
                        // and the previous word in right-to-left text.
                        ColumnMemory memory = editor.columnMemory;
                        memory.column = null;
                        String value = editor.text.text;
                        if (value.length() > 0) {
                            if (editor.isLtr()) {
                                memory.column = null;
                                if (value.length() > 0) {
                                    // A null offset means there is no word boundary to move to, so
                                    // the selection is left as it is.
                                    Number number = editor.nextWordOffset();
                                    if (number != null) {
                                        int offset = number.intValue();
                                        editor.setSelection(offset, offset);
                                    }
                                }
                                break;
                            }
                            memory.column = null;
                            if (value.length() > 0) {
                                Number number = editor.previousWordOffset();
                                if (number != null) {
                                    int offset = number.intValue();
                                    editor.setSelection(offset, offset);
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Mirror of ordinal 2. It moves to the previous word in left-to-right text
                        // and to the next word in right-to-left text.
                        ColumnMemory memory = editor.columnMemory;
                        memory.column = null;
                        String value = editor.text.text;
                        if (value.length() > 0) {
                            if (editor.isLtr()) {
                                memory.column = null;
                                if (value.length() > 0) {
                                    Number number = editor.previousWordOffset();
                                    if (number != null) {
                                        int offset = number.intValue();
                                        editor.setSelection(offset, offset);
                                    }
                                }
                                break;
                            }
                            memory.column = null;
                            if (value.length() > 0) {
                                Number number = editor.nextWordOffset();
                                if (number != null) {
                                    int offset = number.intValue();
                                    editor.setSelection(offset, offset);
                                }
                            }
                        }
                        break;
                    }
                    case 4:
                        // Ordinals 4 to 7 hand paragraph and line moves to the editor without the
                        // empty-text and column checks done here for other moves.
                        editor.moveToNextParagraph();
                        break;
                    case 5:
                        editor.moveToPreviousParagraph();
                        break;
                    case 6:
                        editor.moveToLineStart();
                        break;
                    case 7:
                        editor.moveToLineEnd();
                        break;
                    case 8:
                        // Moves to the visual start of the line: the line start in left-to-right
                        // text and the line end in right-to-left text. Empty text only clears the
                        // column.
                        editor.columnMemory.column = null;
                        if (editor.text.text.length() > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineStart();
                                break;
                            }
                            editor.moveToLineEnd();
                        }
                        break;
                    case 9:
                        // Mirror of ordinal 8. It moves to the visual end of the line.
                        editor.columnMemory.column = null;
                        if (editor.text.text.length() > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineEnd();
                                break;
                            }
                            editor.moveToLineStart();
                        }
                        break;
                    case 10: {
                        // A vertical move by one line up. It does nothing when the text is empty
                        // or no line layout is available yet. Unlike the horizontal branches, it
                        // leaves columnMemory as it is.
                        if (editor.text.text.length() > 0) {
                            LineLayout layout = editor.lineLayout;
                            if (layout != null) {
                                int offset = editor.offsetByLines(layout, -1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        break;
                    }
                    case 11: {
                        // One line down. The same guards apply as for ordinal 10.
                        if (editor.text.text.length() > 0) {
                            LineLayout layout = editor.lineLayout;
                            if (layout != null) {
                                int offset = editor.offsetByLines(layout, 1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        break;
                    }
                    case 12:
                    // Ordinals 12 and 48 do nothing, but still return UnitValue.INSTANCE as
                    // handled.
                    case 48:
                        break;
                    case 13: {
                        // Moves one page up. It needs a page layout and is skipped when the text
                        // is empty or the layout is null.
                        if (editor.text.text.length() > 0) {
                            PageLayout page = editor.pageLayout;
                            if (page != null) {
                                int offset = editor.offsetByPages(page, -1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        break;
                    }
                    case 14: {
                        // One page down. The same guards apply as for ordinal 13.
                        if (editor.text.text.length() > 0) {
                            PageLayout page = editor.pageLayout;
                            if (page != null) {
                                int offset = editor.offsetByPages(page, 1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        break;
                    }
                    case 15:
                        editor.columnMemory.column = null;
                        if (editor.text.text.length() > 0) {
                            // Moves the caret to offset 0. With empty text the selection is not
                            // touched and only the column is cleared.
                            editor.setSelection(0, 0);
                        }
                        break;
                    case 16: {
                        editor.columnMemory.column = null;
                        StyledText text = editor.text;
                        if (text.text.length() > 0) {
                            // Moves the caret to the text length. For "hello" that is offset 5,
                            // just after the last character.
                            int length = text.text.length();
                            editor.setSelection(length, length);
                        }
                        break;
                    }
                    case 17:
                        // Ordinals 17 to 19 go straight to the selection manager and do not check
                        // for empty text. Copy is called with false.
                        keyInput.selectionManager.copy(false);
                        break;
                    case 18:
                        keyInput.selectionManager.paste();
                        break;
                    case 19:
                        keyInput.selectionManager.cut();
                        break;
                    case 20: {
                        // Ordinals 20 to 25 ask the editor to build edits from a range function. A
                        // null result means there is nothing to change, so apply is skipped.
                        List edits = editor.buildEdit(new RangeFunction(29));
                        if (edits != null) {
                            keyInput.apply(edits);
                        }
                        break;
                    }
                    case 21: {
                        List edits = editor.buildEdit(new DeleteRangeFunction(0));
                        if (edits != null) {
                            keyInput.apply(edits);
                        }
                        break;
                    }
                    case 22: {
                        List edits = editor.buildEdit(new DeleteRangeFunction(1));
                        if (edits != null) {
                            keyInput.apply(edits);
                        }
                        break;
                    }
                    case 23: {
                        List edits = editor.buildEdit(new DeleteRangeFunction(2));
                        if (edits != null) {
                            keyInput.apply(edits);
                        }
                        break;
                    }
                    case 24: {
                        List edits = editor.buildEdit(new DeleteRangeFunction(3));
                        if (edits != null) {
                            keyInput.apply(edits);
                        }
                        break;
                    }
                    case 25: {
                        List edits = editor.buildEdit(new DeleteRangeFunction(4));
                        if (edits != null) {
                            keyInput.apply(edits);
                        }
                        break;
                    }
                    case 26: {
                        editor.columnMemory.column = null;
                        StyledText text = editor.text;
                        if (text.text.length() > 0) {
                            // Selects the whole text, from 0 to its length. With empty text no
                            // selection is set.
                            editor.setSelection(0, text.text.length());
                        }
                        break;
                    }
                    case 27:
                        // Ordinals 27 to 42 repeat the matching earlier moves and then call
                        // updateSelectionAnchor after each one.
                        editor.moveLeft();
                        editor.updateSelectionAnchor();
                        break;
                    case 28:
                        editor.moveRight();
                        editor.updateSelectionAnchor();
                        break;
                    case 29: {
                        // Same line-up move as ordinal 10. updateSelectionAnchor runs even when
                        // the move was skipped because of empty text or a null layout.
                        if (editor.text.text.length() > 0) {
                            LineLayout layout = editor.lineLayout;
                            if (layout != null) {
                                int offset = editor.offsetByLines(layout, -1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        editor.updateSelectionAnchor();
                        break;
                    }
                    case 30: {
                        // Same line-down move as ordinal 11, followed by updateSelectionAnchor.
                        if (editor.text.text.length() > 0) {
                            LineLayout layout = editor.lineLayout;
                            if (layout != null) {
                                int offset = editor.offsetByLines(layout, 1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        editor.updateSelectionAnchor();
                        break;
                    }
                    case 31: {
                        // Same page-up move as ordinal 13, followed by updateSelectionAnchor.
                        if (editor.text.text.length() > 0) {
                            PageLayout page = editor.pageLayout;
                            if (page != null) {
                                int offset = editor.offsetByPages(page, -1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        editor.updateSelectionAnchor();
                        break;
                    }
                    case 32: {
                        // Same page-down move as ordinal 14, followed by updateSelectionAnchor.
                        if (editor.text.text.length() > 0) {
                            PageLayout page = editor.pageLayout;
                            if (page != null) {
                                int offset = editor.offsetByPages(page, 1);
                                editor.setSelection(offset, offset);
                            }
                        }
                        editor.updateSelectionAnchor();
                        break;
                    }
                    case 33:
                        editor.columnMemory.column = null;
                        // Same jump to offset 0 as ordinal 15. updateSelectionAnchor is called
                        // even for empty text.
                        if (editor.text.text.length() > 0) {
                            editor.setSelection(0, 0);
                        }
                        editor.updateSelectionAnchor();
                        break;
                    case 34: {
                        editor.columnMemory.column = null;
                        StyledText text = editor.text;
                        // Same jump to the end of the text as ordinal 16, followed by
                        // updateSelectionAnchor.
                        if (text.text.length() > 0) {
                            int length = text.text.length();
                            editor.setSelection(length, length);
                        }
                        editor.updateSelectionAnchor();
                        break;
                    }
                    case 35: {
                        ColumnMemory memory = editor.columnMemory;
                        memory.column = null;
                        String value = editor.text.text;
                        // Matches ordinal 3, moving by word toward the visual left, and then
                        // updates the anchor.
                        if (value.length() > 0) {
                            if (editor.isLtr()) {
                                memory.column = null;
                                if (value.length() > 0) {
                                    Number number = editor.previousWordOffset();
                                    if (number != null) {
                                        int offset = number.intValue();
                                        editor.setSelection(offset, offset);
                                    }
                                }
                            } else {
                                memory.column = null;
                                if (value.length() > 0) {
                                    Number number = editor.nextWordOffset();
                                    if (number != null) {
                                        int offset = number.intValue();
                                        editor.setSelection(offset, offset);
                                    }
                                }
                            }
                        }
                        editor.updateSelectionAnchor();
                        break;
                    }
                    case 36: {
                        ColumnMemory memory = editor.columnMemory;
                        memory.column = null;
                        String value = editor.text.text;
                        // Matches ordinal 2, moving by word toward the visual right, and then
                        // updates the anchor.
                        if (value.length() > 0) {
                            if (editor.isLtr()) {
                                memory.column = null;
                                if (value.length() > 0) {
                                    Number number = editor.nextWordOffset();
                                    if (number != null) {
                                        int offset = number.intValue();
                                        editor.setSelection(offset, offset);
                                    }
                                }
                            } else {
                                memory.column = null;
                                if (value.length() > 0) {
                                    Number number = editor.previousWordOffset();
                                    if (number != null) {
                                        int offset = number.intValue();
                                        editor.setSelection(offset, offset);
                                    }
                                }
                            }
                        }
                        editor.updateSelectionAnchor();
                        break;
                    }
                    case 37:
                        // Ordinals 37 to 40 repeat the paragraph and line moves of 4 to 7, each
                        // followed by updateSelectionAnchor.
                        editor.moveToNextParagraph();
                        editor.updateSelectionAnchor();
                        break;
                    case 38:
                        editor.moveToPreviousParagraph();
                        editor.updateSelectionAnchor();
                        break;
                    case 39:
                        editor.moveToLineStart();
                        editor.updateSelectionAnchor();
                        break;
                    case 40:
                        editor.moveToLineEnd();
                        editor.updateSelectionAnchor();
                        break;
                    case 41:
                        editor.columnMemory.column = null;
                        // Matches ordinal 8, moving to the visual line start, and then updates the
                        // anchor.
                        if (editor.text.text.length() > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineStart();
                            } else {
                                editor.moveToLineEnd();
                            }
                        }
                        editor.updateSelectionAnchor();
                        break;
                    case 42:
                        editor.columnMemory.column = null;
                        // Matches ordinal 9, moving to the visual line end, and then updates the
                        // anchor.
                        if (editor.text.text.length() > 0) {
                            if (editor.isLtr()) {
                                editor.moveToLineEnd();
                            } else {
                                editor.moveToLineStart();
                            }
                        }
                        editor.updateSelectionAnchor();
                        break;
                    case 43: {
                        editor.columnMemory.column = null;
                        if (editor.text.text.length() > 0) {
                            long selection = editor.selection;
                            int marker = SelectionUtils.initMarker;
                            // collapse onto the selection end stored in the low 32 bits
                            int end = (int) (selection & 0xffffffffL);
                            editor.setSelection(end, end);
                        }
                        break;
                    }
                    case 44: {
                        // Multi-line fields get a newline inserted as an edit. Single-line fields
                        // instead run the configured keyboard action.
                        if (!keyInput.singleLine) {
                            keyInput.apply(ListUtils.of(new InsertTextCommand("\n", 1)));
                            break;
                        }
                        ActionHost host = keyInput.fieldState.actionHost;
                        int imeAction = keyInput.imeAction;
                        // consumed reports whether the keyboard action handled the imeAction, so
                        // the caller can tell whether the key was used.
                        consumed.value = host.runner.keyboardActions.runAction(imeAction);
                        break;
                    }
                    case 45:
                        // Tab is inserted only in multi-line fields. Single-line fields report the
                        // key as not consumed.
                        if (!keyInput.singleLine) {
                            keyInput.apply(ListUtils.of(new InsertTextCommand("\t", 1)));
                            break;
                        }
                        consumed.value = false;
                        break;
                    case 46: {
                        // Undo. It first records the current text and selection as a snapshot when
                        // a history exists, then pops from the history that results.
                        UndoHistory history = keyInput.undoHistory;
                        if (history != null) {
                            history.record(TextEdit.copy(editor.initialValue, editor.text, editor.selection, 4));
                        }
                        UndoHistory history1 = keyInput.undoHistory;
                        if (history1 != null) {
                            TextEdit restored = null;
                            ValueHolder3 top = history1.undoStack;
                            // Undo needs at least two entries. With only one, top.next is null and
                            // nothing is restored.
                            if (top != null) {
                                ValueHolder3 previous = (ValueHolder3) top.next;
                                if (previous != null) {
                                    history1.undoStack = previous;
                                    // The popped entry's text length is subtracted from
                                    // storedChars. For example, with storedChars at 20 and a top
                                    // text of "abc", it becomes 17.
                                    history1.storedChars -= ((TextEdit) top.value).text.text.length();
                                    TextEdit undone = (TextEdit) top.value;
                                    ValueHolder3 redo = history1.redoStack;
                                    // The popped entry is pushed onto the redo stack as a new node
                                    // whose next link is the old redo head, so redo can bring it
                                    // back.
                                    history1.redoStack = new ValueHolder3(redo, undone, false, 21);
                                    // The entry below the old top becomes both the new top and the
                                    // value handed to onValueChange.
                                    restored = (TextEdit) previous.value;
                                }
                            }
                            if (restored != null) {
                                keyInput.onValueChange.invoke(restored);
                            }
                        }
                        break;
                    }
                    case 47: {
                        // Redo. It records no snapshot first, unlike undo.
                        UndoHistory history = keyInput.undoHistory;
                        if (history != null) {
                            TextEdit restored = null;
                            ValueHolder3 redo = history.redoStack;
                            if (redo != null) {
                                // Pops the redo head, pushes its edit onto the undo stack and adds
                                // its text length to storedChars. For example, 17 plus "abc" gives
                                // 20.
                                history.redoStack = (ValueHolder3) redo.next;
                                TextEdit redone = (TextEdit) redo.value;
                                ValueHolder3 undo = history.undoStack;
                                history.undoStack = new ValueHolder3(undo, redone, false, 21);
                                int stored = history.storedChars;
                                history.storedChars = redone.text.text.length() + stored;
                                restored = (TextEdit) redo.value;
                            }
                            if (restored != null) {
                                // onValueChange runs only when a redo entry existed. An empty redo
                                // stack leaves the value unchanged.
                                keyInput.onValueChange.invoke(restored);
                            }
                        }
                        break;
                    }
                    default:
                        // An ordinal with no branch is reported through noBranchMatched. If that
                        // call returns, invoke yields null instead of UnitValue.
                        WhenErrors.noBranchMatched();
                        return null;
                }
                return UnitValue.INSTANCE;
            }
            case 6:
                // Fills a text context menu. Items are added between two dividers in a fixed
                // order: cut, copy, paste, select all, autofill.
                SelectionController selectionController = (SelectionController) this.input$a;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope$b;
                Context resources = (Context) this.variant$c;
                StatePair statePair = (StatePair) receiver;
                MenuItemList menuItems = statePair.firstState;
                MenuDivider divider = MenuDivider.INSTANCE;
                menuItems.add(divider);
                // Cut needs a non-empty selection, an editable field, no password masking and a
                // clipboard.
                boolean show_cut = !SelectionUtils.isCollapsed(selectionController.currentState().selection) && selectionController.isEditable() && !(selectionController.transformation instanceof PasswordMaskTransformation) && selectionController.clipboard != null;
                // Each action runner is built with the coroutine scope whether or not its item is
                // shown. Only the add call depends on the condition.
                ActionRunner2 actionRunner = new ActionRunner2(25, coroutineScope, new SelectionAction(selectionController, null, 1));
                Resources cut_res = resources.getResources();
                MenuCallback listener2 = new MenuCallback(2, actionRunner, null);
                if (show_cut) {
                    // Labels come from the platform string resources and icons from the
                    // action-mode drawable attributes.
                    menuItems.add(new MenuItemData(MenuIds.CUT, cut_res.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, listener2));
                }
                // Copy uses the same rules as cut, except that the field need not be editable.
                boolean canCopy = !SelectionUtils.isCollapsed(selectionController.currentState().selection) && !(selectionController.transformation instanceof PasswordMaskTransformation) && selectionController.clipboard != null;
                ActionRunner2 actionRunner2 = new ActionRunner2(25, coroutineScope, new SelectionAction(selectionController, null, 2));
                Resources copy_res = resources.getResources();
                MenuCallback listener3 = new MenuCallback(2, actionRunner2, null);
                if (canCopy) {
                    menuItems.add(new MenuItemData(MenuIds.COPY, copy_res.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, listener3));
                }
                // Paste needs an editable field, a true pasteState value and a clipboard. It does
                // not depend on the selection.
                boolean canPaste = selectionController.isEditable() && ((Boolean) selectionController.pasteState.getValue()).booleanValue() && selectionController.clipboard != null;
                ActionRunner2 actionRunner3 = new ActionRunner2(25, coroutineScope, new SelectionAction(selectionController, null, 3));
                Resources paste_res = resources.getResources();
                MenuCallback listener4 = new MenuCallback(2, actionRunner3, null);
                if (canPaste) {
                    menuItems.add(new MenuItemData(MenuIds.PASTE, paste_res.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, listener4));
                }
                // Select All is hidden only when the selection length already equals the text length.
                // For "abc" with the selection 0..3 it is hidden; with a caret at 3 it is
                // shown.
                boolean selectAllAvail = SelectionUtils.selectionMax(selectionController.currentState().selection) - SelectionUtils.selectionMin(selectionController.currentState().selection) != selectionController.currentState().text.text.length();
                SelectAllAction selectAllAction = new SelectAllAction(selectionController, 0);
                SelectAllAction flag = new SelectAllAction(selectionController, 1);
                Resources selectall_res = resources.getResources();
                // Select All is the only item whose callback gets two actions.
                MenuCallback listener5 = new MenuCallback(2, flag, selectAllAction);
                if (selectAllAvail) {
                    menuItems.add(new MenuItemData(MenuIds.SELECT_ALL, selectall_res.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, listener5));
                }
                // Autofill is offered only for an editable field with a collapsed caret. Its item
                // has no icon attribute, given as 0.
                boolean autofillAvail = selectionController.isEditable() && SelectionUtils.isCollapsed(selectionController.currentState().selection);
                SelectAllAction actionRunner4 = new SelectAllAction(selectionController, 2);
                Resources resources3 = resources.getResources();
                MenuCallback listener6 = new MenuCallback(2, actionRunner4, null);
                if (autofillAvail) {
                    menuItems.add(new MenuItemData(MenuIds.AUTOFILL, resources3.getString(android.R.string.autofill), 0, listener6));
                }
                menuItems.add(divider);
                return UnitValue.INSTANCE;
            case 7:
                // Starts picking a custom wallpaper file for the given slot.
                CustomizeViewModel customizeViewModel = (CustomizeViewModel) this.input$a;
                FileChooser fileChooser = (FileChooser) this.scope$b;
                MutableState mutableState2 = (MutableState) this.variant$c;
                WallpaperSlot wallpaperSlot = (WallpaperSlot) receiver;
                wallpaperSlot.getClass();
                // The chosen slot is stored in state, and the gateway is reset, before the chooser
                // is launched.
                mutableState2.setValue(wallpaperSlot);
                customizeViewModel.gateway.reset();
                // The MIME patterns let the chooser accept any image or any video type.
                fileChooser.launch(new String[]{"image/*", "video/*"});
                return UnitValue.INSTANCE;
            case 8:
                // Swaps the painter inside a provider and keeps a clipped provider's spec. A null
                // replacement returns the provider unchanged.
                PainterBase painterBase = (PainterBase) this.input$a;
                PainterBase painterBase2 = (PainterBase) this.scope$b;
                PainterBase painterBase3 = (PainterBase) this.variant$c;
                StreamProvider streamProvider = (StreamProvider) receiver;
                // A plain wrapper takes painterBase. A clipped wrapper takes painterBase2 when its
                // shape is a RoundShape and painterBase3 otherwise. Any other provider is returned
                // as is. For example, a clipped round provider with painterBase2 null comes back
                // unchanged.
                return streamProvider instanceof PainterWrapper ? painterBase != null ? new PainterWrapper(painterBase) : (PainterWrapper) streamProvider : streamProvider instanceof ClippedPainterWrapper ? ((ClippedPainterWrapper) streamProvider).spec.shape instanceof RoundShape ? painterBase2 != null ? new ClippedPainterWrapper(painterBase2, ((ClippedPainterWrapper) streamProvider).spec) : (ClippedPainterWrapper) streamProvider : painterBase3 != null ? new ClippedPainterWrapper(painterBase3, ((ClippedPainterWrapper) streamProvider).spec) : (ClippedPainterWrapper) streamProvider : streamProvider;
            default:
                // Tags outside 0 to 8 end here. This branch fills a lazy list with one entry per
                // wallpaper variant, in the same way as case 0.
                WallpaperPackGroup pack2 = (WallpaperPackGroup) this.input$a;
                UnaryCallback onLinkRequest2 = (UnaryCallback) this.scope$b;
                Set variant2 = (Set) this.variant$c;
                ContentHolder2 holder2 = (ContentHolder2) receiver;
                holder2.getClass();
                List items2 = pack2.variants;
                ConvertingFunction lambda2 = new ConvertingFunction(14);
                WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$2 focusedC2 = new WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$2(lambda2, items2);
                // Each variant entry captures the variant list, the link callback and the set from
                // variant$c.
                WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$5 application2 = new WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$5(items2, onLinkRequest2, variant2);
                ComposableLambda2 composable2 = new ComposableLambda2(application2, true, -1117249557);
                // As in case 0, the count and the wrappers share one list, so the entry count
                // matches the variants that can be indexed.
                holder2.post(items2.size(), focusedC2, new WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$4(WallpaperPackVariantsPaneKt$WallpaperVariantsContent$lambda$0$0$0$$inlined$items$default$1.INSTANCE, items2), composable2);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * General constructor. The arguments are stored in order as input$a, scope$b and variant$c,
     * and i chooses the branch in invoke.
     */
    public MultiActionLambda2(Object obj, Object obj2, Object obj3, int i) {
        this.switching_field = i;
        this.input$a = obj;
        this.scope$b = obj2;
        this.variant$c = obj3;
    }
}
