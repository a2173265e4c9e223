/*
 * Packs many small UI callbacks into one Function0 class. The constructor captures an integer kind
 * and two operands, and invoke switches on kind, casts the operands to the types that branch
 * expects and acts on them. Most branches run a side effect, such as updating a MutableState,
 * calling a callback or navigating, and then return Unit.INSTANCE. Kinds 5, 12, 20, 22 and 26
 * instead return a value: a built descriptor, a Boolean match, a title, a list index or a packed
 * screen position. Kinds 0 to 28 have their own branches, and any other kind takes the default
 * branch.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.domain.online.SafetyReportReason;
import com.k2.consolelauncher.core.domain.running.CloseOutcome;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.MediaSearchShortcutType;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.ThemeApplyGroup;
import com.k2.consolelauncher.core.presentation.PauseMenuType;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.notifications.HomeNotificationBadges;
import com.k2.consolelauncher.core.presentation.safety.ReportDraft;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.StartupUiState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeRemoval;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMenuKt;
import com.k2.consolelauncher.frontend.presentation.RetroArchFolderPickerState;
import com.k2.consolelauncher.romm.download.DownloadPrompt;
import com.k2.consolelauncher.romm.download.RommDownloadControl;
import com.k2.consolelauncher.rommsettings.PlatformRowUi;
import com.k2.consolelauncher.rommsettings.RommLibraryActions;
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway;
import com.k2.consolelauncher.settings.domain.SettingsNavState;
import com.k2.consolelauncher.settings.domain.SettingsPageId;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.settings.presentation.SettingsRailPage;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.settings.presentation.audio.AudioActions;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel;
import com.k2.consolelauncher.shortcuts.presentation.EsdeMediaFolderPickerState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuTabItem;
import com.k2.consolelauncher.steam.presentation.SteamSignInViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ShortcutClickHandler implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 28 fall through to the default branch.
     */
    public final int kind;
    /**
     * The two captured operands. Their expected types depend on kind, and a mismatch shows up as
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public ShortcutClickHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Returned by every branch that acts only through side effects.
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            // Answers the pending download prompt by its key, with null as the second argument.
            case 0:
                ((RommDownloadControl) first).answerPrompt(((DownloadPrompt) second).getKey(), null);
                return unit;
            case 1:
                RommLibraryActions rommLibraryActions = (RommLibraryActions) first;
                PlatformRowUi platformRowUi = (PlatformRowUi) second;
                // Opens the picker for this row's platform id.
                rommLibraryActions.openPicker.invoke(platformRowUi.platformId);
                return unit;
            case 2:
                SafetyReportReason reason = (SafetyReportReason) first;
                MutableState draftState = (MutableState) second;
                Map map = SafetySheetsKt.reasonLabels;
                // Stores a new draft derived from the current one with the chosen reason, so
                // readers of the state see the change.
                draftState.setValue(ReportDraft.copy$default((ReportDraft) draftState.getValue(), reason, null, false, 6));
                return unit;
            // Forwards the chosen media search type to the callback.
            case 3:
                ((UnaryCallback) first).invoke((MediaSearchShortcutType) second);
                return unit;
            case 4:
                MediaImportViewModel importViewModel = (MediaImportViewModel) first;
                EsdeMediaFolderPickerState pickerState = (EsdeMediaFolderPickerState) second;
                // The gateway is reset before the folder picker opens, so each pick starts from a
                // freshly reset gateway.
                importViewModel.gateway.reset();
                pickerState.openFolderPicker();
                return unit;
            case 5:
                // Builds a descriptor named by the first operand, of object kind, with no enum
                // descriptors and a builder lambda over the second operand, and returns it instead
                // of Unit.
                return IdGenerator.create((String) first, DescriptorKinds.objectKind, new EnumDescriptor[0], new SerialBuilderLambda((SerialBuilder) second, 0));
            case 6:
                SettingsNavState state = (SettingsNavState) first;
                MutableState rootResetPending = (MutableState) second;
                SettingsKey settingsKey = SettingsKt.navStateSaver;
                // Trims navigation to the root routes first, then raises the pending flag, so
                // anything watching the flag sees an already-trimmed state.
                state.keepRootRoutes();
                rootResetPending.setValue(Boolean.TRUE);
                return unit;
            case 7:
                PlayerInstallGateway gateway = (PlayerInstallGateway) first;
                RetroArchFolderPickerState retroArchPickerState = (RetroArchFolderPickerState) second;
                // Clears the folders and cancels the install before the picker opens; opening the
                // picker is the last step.
                gateway.clearFolders();
                gateway.cancelInstall();
                retroArchPickerState.openFolderPicker();
                return unit;
            // Passes the tapped setting definition to the callback.
            case 8:
                ((UnaryCallback) first).invoke((SettingDef) second);
                return unit;
            case 9:
                UnaryCallback unaryCallback = (UnaryCallback) first;
                SettingsRailPage entry = (SettingsRailPage) second;
                ScopedLocal backCallbackLocal = SettingsShellKt.BackCallbackLocal;
                // Wraps the rail entry's raw page id in SettingsPageId before handing it to the
                // callback.
                unaryCallback.invoke(SettingsPageId.of(entry.pageId));
                return unit;
            case 10:
                AppNavigator navigator = (AppNavigator) first;
                ShortcutEditTab tab = (ShortcutEditTab) second;
                // getClass() throws NullPointerException here if the navigator is null, before the
                // tab is read.
                navigator.getClass();
                String id = tab.shortcutId;
                // Navigates to the media screen for the tab's shortcut, with null as the second
                // argument.
                navigator.navigate(new SharedScreen.ShortcutMedia(id, null));
                return unit;
            case 11:
                ShortcutViewState viewState = (ShortcutViewState) first;
                MutableState selectedShortcutId = (MutableState) second;
                String viewId = viewState.id;
                // A view without an id clears the selection by storing null instead of a wrapped
                // id.
                selectedShortcutId.setValue(viewId != null ? ShortcutId.of(viewId) : null);
                return unit;
            case 12:
                ValueSource valueSource = (ValueSource) first;
                ShortcutViewState candidateState = (ShortcutViewState) second;
                ShortcutId shortcutId = (ShortcutId) valueSource.getValue();
                String selectedValue = shortcutId != null ? shortcutId.value : null;
                String candidateId = candidateState.id;
                // Returns a boxed Boolean that is true only when a selection exists and its value
                // equals the candidate's id. For example, selection a against candidate a gives
                // true, and no selection gives false.
                return selectedValue != null ? selectedValue.equals(candidateId) : false;
            case 13:
                WebViewCapture capture = (WebViewCapture) first;
                SoundEffects soundEffects = (SoundEffects) second;
                // Starts the capture work in the capture's own scope through
                // asyncInScopeWithDefaults; the button sound plays once that call returns.
                CenterAlignment.asyncInScopeWithDefaults(capture.scope, null, null, new CaptureSuspendLambda(capture, null, 4), 3);
                soundEffects.playButton();
                return unit;
            case 14:
                UnaryCallback onTabSelected = (UnaryCallback) first;
                ShortcutMenuTabItem tabItem = (ShortcutMenuTabItem) second;
                FloatClosedRange focusScale = ShortcutMenuFrameKt.focusScale;
                // Hands the item's tab, not the item itself, to the selection callback.
                onTabSelected.invoke(tabItem.tab);
                return unit;
            case 15:
                AudioActions audioActions = (AudioActions) first;
                CloseOutcome.CouldNotClose outcome = (CloseOutcome.CouldNotClose) second;
                // Opens app info for the package that could not be closed.
                audioActions.openAppInfo.invoke(outcome.packageName);
                return unit;
            // Only records the pending removal on the session; nothing else happens in this
            // branch.
            case 16:
                ((ShortcutListSession) first).pendingRemoval = (HomeRemoval) second;
                return unit;
            case 17:
                // The skip action runs only while the skip button is shown; otherwise the tap does
                // nothing.
                if (((StartupUiState) first).showSkipButton) {
                    ((Function0) second).invoke();
                }
                return unit;
            case 18:
                SteamSignInViewModel signInViewModel = (SteamSignInViewModel) first;
                // The page is closed before the follow-up callback runs.
                signInViewModel.page.close();
                ((Function0) second).invoke();
                return unit;
            case 19:
                DockState dockState = (DockState) first;
                DockId button = (DockId) second;
                float iconSize = StreamBarKt.streamIconSize;
                // Reports the clicked dock button to the dock's click callback.
                dockState.onButtonClick.invoke(button);
                return unit;
            // Returns the title of the first shortcut whose id equals the selected id, or null.
            // The selection is read again for each item. With no selection, the loop walks the
            // whole list and returns null. Example: items with ids a and b and selection b give
            // b's title.
            case 20: {
                ValueSource values = (MutableState) first;
                ValueSource selectionSource = (ValueSource) second;
                float focusInset = StreamMenuKt.focusInset;
                Iterator iterator = ((List) values.getValue()).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reached when the list runs out without a match, which covers both an
                        // empty list and no selection.
                        return null;
                    }
                    Object next = iterator.next();
                    String nextId = ((ShortcutViewState) next).id;
                    ShortcutId selected = (ShortcutId) selectionSource.getValue();
                    String selectedId = selected != null ? selected.value : null;
                    if (selectedId != null) {
                        if (Objects2.equal(nextId, selectedId)) {
                            ShortcutViewState match = (ShortcutViewState) next;
                            if (match != null) {
                                return match.title;
                            }
                            return null;
                        }
                    }
                }
            }
            case 21: {
                ScreenState screenState = (ScreenState) first;
                HomeNotificationBadges badges = (HomeNotificationBadges) second;
                float focusInset = StreamMenuKt.focusInset;
                // Any unread badge opens the notifications pause menu, otherwise the friends menu:
                // unread 3 gives Notifications, unread 0 gives Friends.
                screenState.setPauseMenuType(badges.unread > 0 ? PauseMenuType.Notifications.INSTANCE : PauseMenuType.Friends.INSTANCE);
                return unit;
            }
            // Returns the boxed index of the first item whose itemId equals the provided key.
            // Returns null when the key is null or nothing matches. Example: ids x, y, z with key
            // y stop the loop at index 1.
            case 22: {
                Function0 keyProvider = (Function0) first;
                List items = (List) second;
                float focusInset = StreamMenuKt.focusInset;
                String key = (String) keyProvider.invoke();
                if (key == null) {
                    return null;
                }
                Iterator iterator = items.iterator();
                int index = 0;
                do {
                    if (!iterator.hasNext()) {
                        // -1 marks no match and is turned into null by the check on the return.
                        index = -1;
                        break;
                    }
                    if (Objects2.equal(((FlexGridItem) iterator.next()).itemId, key)) {
                        break;
                    }
                    index++;
                } while (true);
                Integer boxedIndex = Integer.valueOf(index);
                return boxedIndex.intValue() >= 0 ? boxedIndex : null;
            }
            case 23:
                Navigator onOpen = (Navigator) first;
                ShortcutViewState shortcutItem = (ShortcutViewState) second;
                // Opens the shortcut by its wrapped id, passing null as the second argument.
                onOpen.onOpen.invoke(ShortcutId.of(shortcutItem.id), null);
                return unit;
            case 24:
                Context context = (Context) first;
                TextClassification classification = (TextClassification) second;
                // The request code is the text's hash, or 0 when there is no text, so
                // classifications with different text usually get separate pending intents.
                String tag = classification.getText();
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                PendingIntent pendingIntent = PendingIntent.getActivity(context, tag != null ? tag.hashCode() : 0, classification.getIntent(), 201326592);
                int sdkInt = Build.VERSION.SDK_INT;
                // From API level 34, the intent is sent with an options bundle built from basic
                // ActivityOptions, and a cancelled intent is only logged. Below that level, the
                // cancellation propagates to the caller.
                if (sdkInt >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.wrap(ActivityOptions.makeBasic()).toBundle());
                    } catch (PendingIntent.CanceledException e) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                    }
                } else {
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        // sneakyThrow throws e itself, so the CanceledException propagates
                        // unwrapped; the throw keyword only ends this path for Java's flow rules.
                        throw sneakyThrow(e);
                    }
                }
                return unit;
            case 25:
                CoroutineScope appScope = (CoroutineScope) first;
                UnaryCallback onSubmitted = (UnaryCallback) second;
                CaptureSuspendLambda captureSuspendLambda = new CaptureSuspendLambda(onSubmitted, null, 0);
                // Starts the submit callback, wrapped in CaptureSuspendLambda, in the app scope
                // with the UNDISPATCHED start option.
                CenterAlignment.asyncInScopeWithDefaults(appScope, null, CoroutineStart.UNDISPATCHED, captureSuspendLambda, 1);
                return unit;
            // Computes the screen point for the active selection handle as two floats packed into
            // a long: x clamped to the handle's line and y at that line's vertical centre. If any
            // input is missing (offset, non-empty text, handle, layout or layout text), the
            // no-position value is returned.
            case 26: {
                SelectionState selectionState = (SelectionState) first;
                long size = ((PackedSize) ((MutableState) second).getValue()).packed;
                PackedOffset offsetCompat = selectionState.selectionOffset();
                // both halves hold the bits of Float.NaN: no position
                long result = 9205357640488583168L;
                if (offsetCompat != null) {
                    long packedValue = offsetCompat.packed;
                    ContactRecord currentText = selectionState.currentText();
                    if (currentText != null && currentText.value.length() != 0) {
                        SelectionHandle handle = (SelectionHandle) selectionState.handleState.getValue();
                        // Maps the handle enum to a branch number; no handle gives -1, which skips
                        // the computation.
                        int handleOrdinal = handle == null ? -1 : OrdinalMaps.SELECTION_HANDLE_ORDINALS[handle.ordinal()];
                        if (handleOrdinal != -1) {
                            long handleOffset;
                            // Branch numbers 1 and 2 take the high 32 bits of the last selection
                            // as the text offset, and 3 takes the low 32 bits. Any other number is
                            // treated as impossible and returns null instead of a PackedOffset.
                            if (handleOrdinal != 1 && handleOrdinal != 2) {
                                if (handleOrdinal != 3) {
                                    CoroutineErrors.unreachable();
                                    return null;
                                }
                                handleOffset = selectionState.lastSelection().packed & 4294967295L;
                            } else {
                                handleOffset = selectionState.lastSelection().packed >> 32;
                            }
                            int offset = (int) handleOffset;
                            TextLayoutHolder textLayoutHolder = selectionState.layoutHolder;
                            if (textLayoutHolder != null) {
                                TextLayout layout = textLayoutHolder.layout();
                                if (layout != null) {
                                    TextLayoutHolder layoutHolder = selectionState.layoutHolder;
                                    if (layoutHolder != null) {
                                        ContactRecord contactRecord = layoutHolder.textHolder.text;
                                        if (contactRecord != null) {
                                            TextSource textSource = selectionState.textSource;
                                            // The offset is mapped through the text source and
                                            // clamped to 0..length of the layout text, so
                                            // lineForOffset always gets an index inside the text.
                                            int textOffset = MathUtils.coerceIn(textSource.offsetOf(offset), 0, contactRecord.value.length());
                                            // The high 32 bits of the layout position hold x as
                                            // raw float bits.
                                            float positionX = Float.intBitsToFloat((int) (layout.positionOf(packedValue) >> 32));
                                            LayoutInfo layoutInfo = layout.info;
                                            LineMetrics lineMetrics = layoutInfo.metrics;
                                            int line = lineMetrics.lineForOffset(textOffset);
                                            float lineStart = layoutInfo.startOf(line);
                                            float lineEnd = layoutInfo.endOf(line);
                                            // Taking min and max lets the clamp work whether the
                                            // line's start lies left or right of its end.
                                            float clampedX = MathUtils.clamp(positionX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                            if (PackedSize.valuesEqual(size, 0L)
                                                    || !(Math.abs(positionX - clampedX) > ((int) (size >> 32)) / 2)) {
                                                float lineTop = lineMetrics.lineTop(line);
                                                // Vertical centre of the line; for example, top 40
                                                // and bottom 60 give 50.
                                                float lineCenter = (lineMetrics.lineBottom(line) - lineTop) / 2.0f + lineTop;
                                                // The x bits go in the high half and the y bits in
                                                // the low half, the same layout this code reads from
                                                // the other packed values.
                                                result = (((long) Float.floatToRawIntBits(clampedX)) << 32) | (Float.floatToRawIntBits(lineCenter) & 4294967295L);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new PackedOffset(result);
            }
            // Passes the chosen theme group to the callback.
            case 27:
                ((UnaryCallback) first).invoke((ThemeApplyGroup) second);
                return unit;
            case 28:
                UnaryCallback onChange = (UnaryCallback) first;
                IntHolder colorValue = (IntHolder) second;
                ClSliderSpec clSliderSpec = ThemeColorPickerDialogKt.labeledSliderSpec;
                // The holder must be an AnimatableInt, or a ClassCastException is thrown; its
                // current value goes to the change callback.
                onChange.invoke(((AnimatableInt) colorValue).value());
                return unit;
            default:
                // Default for any other kind: copies the source into a List and stores that list
                // in the state.
                ValueList source = (ValueList) first;
                ((MutableState) second).setValue(CollectionUtils.toList(source));
                return unit;
        }
    }

    // rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so no check
        // runs and the original Throwable is thrown. The RuntimeException return value is never
        // produced.
        throw (T) thrown;
    }
}
