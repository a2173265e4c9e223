/*
 * Runs one of many small callbacks on the value passed to invoke, picked by the opcode fixed at
 * construction, while argument holds the captured value that case needs. Many cases return a copy
 * of a settings or UI-state object built through copy$default. Most of the others perform a side
 * effect, such as writing Compose state, bumping a flow or configuring a WebView, and return
 * UnitValue.INSTANCE or null. Opcodes 0 to 28 have their own cases, and every other value runs the
 * default drawer-type toggle.
 */
package unnamed;

import android.util.Log;
import android.view.Display;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway;
import com.k2.consolelauncher.core.model.AppDrawerType;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.AudioSettings;
import com.k2.consolelauncher.core.model.AutoLaunchMode;
import com.k2.consolelauncher.core.model.DisplayProfile;
import com.k2.consolelauncher.core.model.DisplaySettings;
import com.k2.consolelauncher.core.model.DisplayStableIdAndroidKt;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.SecondScreenMode;
import com.k2.consolelauncher.core.model.ThemeMode;
import com.k2.consolelauncher.core.model.VibrationLevel;
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutKt;
import com.k2.consolelauncher.core.presentation.components.layout.FitPlacement;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesController;
import com.k2.consolelauncher.feature.home.domain.HomeGridCells;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.HomeGridMappingKt$ReportHomeGridCells$lambda$2$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchViewModel;
import com.k2.consolelauncher.gamepad.settings.ControllerSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemePreset;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuActions;
import com.k2.consolelauncher.settings.presentation.general.GeneralMenuViewModel;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.KProperty;

// One-argument callback whose behaviour is selected by opcode.
public final class MultiCaseAction implements UnaryCallback {
    /**
     * Fixed per instance, so a given instance always runs the same branch of invoke.
     */
    public final int opcode;
    /**
     * Each case casts this without a check to the type it expects, so pairing an opcode with the
     * wrong argument type fails with ClassCastException only when invoke runs.
     */
    public final Object argument;

    /**
     * Shortcut for opcode 10: command is the entry that the edit-command formatter marks as
     * current.
     */
    public MultiCaseAction(EditCommand command, ValueHolder3 holder) {
        opcode = 10;
        argument = command;
    }

    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        String prefix;
        String replace;
        switch (opcode) {
            case 0:
                // Returns an AudioSettings copy of obj with the captured VibrationLevel passed in
                // through copy$default.
                return AudioSettings.copy$default((AudioSettings) obj, 0.0f, 0.0f, (VibrationLevel) argument, 0.0f, 0.0f, 0.0f, null, 247);
            case 1:
                ((LifecycleEvent) obj).getClass();
                // Asks the view model's overlay gateway for access when one is set; with no
                // gateway the event is simply ignored, and both paths return UnitValue.INSTANCE.
                PauseOverlayGateway gateway = ((ControllerSettingsViewModel) argument).overlay;
                if (gateway != null) {
                    gateway.requestAccess();
                    return UnitValue.INSTANCE;
                }
                return UnitValue.INSTANCE;
            case 2:
                ((StatementFactory) obj).getClass();
                // Runs the captured action and returns its result unchanged; obj is only
                // null-checked and cast.
                return ((CallableAction) argument).call();
            case 3:
                // Passes the preset's colors into an AppearanceSettings copy of obj.
                return AppearanceSettings.copy$default((AppearanceSettings) obj, null, ((CustomThemePreset) argument).colors, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777213);
            case 4:
                // Passes the captured ThemeMode into an AppearanceSettings copy of obj.
                return AppearanceSettings.copy$default((AppearanceSettings) obj, (ThemeMode) argument, null, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 16777214);
            case 5:
                ShortcutDatabase database = (ShortcutDatabase) argument;
                File tempFile = (File) obj;
                // Calling getClass on obj works as a null check here and in later cases: a null
                // obj throws NullPointerException before any work is done.
                tempFile.getClass();
                // VACUUM INTO is run as a statement on the writable connection taken from the
                // database's open helper.
                SqlDatabase sqlDb = database.getOpenHelper().getWritableDatabase();
                String absolutePath = tempFile.getAbsolutePath();
                absolutePath.getClass();
                // SQLite's VACUUM INTO writes a compacted copy of the database to the file. Each
                // single quote in the path is doubled, so a path like /tmp/a'b.db becomes the
                // single literal '/tmp/a''b.db' instead of ending the string early.
                sqlDb.execSQL("VACUUM INTO '" + TextReplacer.replace(absolutePath, "'", "''") + "'");
                return UnitValue.INSTANCE;
            case 6:
                // Uses argument's value as a String label on the state in obj; a non-String value
                // throws ClassCastException.
                ActionHelper.setLabel((ComposeState2) obj, (String) ((ClassBinding) argument).value);
                return UnitValue.INSTANCE;
            case 7:
                Display other = (Display) argument;
                Set fingerprints = (Set) obj;
                fingerprints.getClass();
                // Returns whatever findMatchingFingerprints gives for the captured Display checked
                // against the given fingerprint set.
                return DisplayStableIdAndroidKt.findMatchingFingerprints(other, fingerprints);
            case 8:
                ((FailureState) argument).failed = true;
                return UnitValue.INSTANCE;
            case 9:
                DisplaySettings profileSettings = (DisplaySettings) obj;
                DisplayProfile profile = (DisplayProfile) argument;
                profileSettings.getClass();
                // Returns a DisplaySettings copy whose displayProfiles is the old list combined
                // with the captured profile by CollectionUtils.plus.
                return DisplaySettings.copy$default(profileSettings, null, CollectionUtils.plus(profileSettings.displayProfiles, profile), null, false, null, null, null, 509);
            case 10:
                // Debug line for an edit command; the current command is marked with " > ".
                EditCommand editCommand = (EditCommand) argument;
                EditCommand command = (EditCommand) obj;
                // Compares by reference, so only the instance captured at construction gets " > ",
                // and an equal but distinct command gets three spaces. Both prefixes are three
                // characters wide, which keeps every line aligned.
                if (editCommand == command) {
                    prefix = " > ";
                } else {
                    prefix = "   ";
                }
                if (command instanceof CommitTextCommand) {
                    CommitTextCommand commitCommand = (CommitTextCommand) command;
                    // Reports only the text length, not the text itself; committing "hello" with
                    // cursor 1 gives CommitTextCommand(text.length=5, newCursorPosition=1).
                    replace = "CommitTextCommand(text.length=" + commitCommand.commitText.text.length() + ", newCursorPosition=" + commitCommand.newCursorPosition + ')';
                } else if (command instanceof SetComposingTextCommand) {
                    SetComposingTextCommand composingCommand = (SetComposingTextCommand) command;
                    replace = "SetComposingTextCommand(text.length=" + composingCommand.composingText.text.length() + ", newCursorPosition=" + composingCommand.newCursorPosition + ')';
                } else if (command instanceof SetComposingRegionCommand) {
                    // These four command types are printed by their own toString.
                    replace = command.toString();
                } else if (command instanceof DeleteSurroundingTextEdit) {
                    replace = command.toString();
                } else if (command instanceof DeleteSurroundingTextInCodePointsEdit) {
                    replace = command.toString();
                } else if (command instanceof SetSelectionCommand) {
                    replace = command.toString();
                } else if (command instanceof FinishComposingTextCommand) {
                    replace = "FinishComposingTextCommand()";
                } else if (command instanceof DeleteAllCommand) {
                    replace = "DeleteAllCommand()";
                } else {
                    Class<?> klass = command.getClass();
                    // Falls back to the Kotlin simple name, which is null for anonymous classes,
                    // hence the placeholder below.
                    String simpleName = Reflection.factory.getOrCreateKotlinClass(klass).getSimpleName();
                    if (simpleName == null) {
                        simpleName = "{anonymous EditCommand}";
                    }
                    replace = "Unknown EditCommand: ".concat(simpleName);
                }
                // Example: the captured DeleteAllCommand yields " > DeleteAllCommand()", while any
                // other DeleteAllCommand yields "   DeleteAllCommand()".
                return prefix.concat(replace);
            case 11:
                ((EmulatorUpdatesController) argument).installEmulator((String) obj);
                return UnitValue.INSTANCE;
            case 12:
                CorruptionException exception = (CorruptionException) obj;
                exception.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                // Instead of rethrowing, logs the corruption as a warning and returns new
                // SessionData built from the serializer's default value.
                return new SessionData(((SessionDataStore) argument).serializer.defaultValue(null), null, null);
            case 13:
                FitPlacement placement = (FitPlacement) argument;
                ComposeState2 observe = (ComposeState2) obj;
                KProperty[] properties = FitLayoutKt.fitLevelProperties;
                observe.getClass();
                int fitLevel = placement.level;
                Property key = FitLayoutKt.fitLevelKey;
                KProperty<?> property = FitLayoutKt.fitLevelProperties[0];
                Integer valueOf = Integer.valueOf(fitLevel);
                key.getClass();
                // Writes the placement's level, boxed as an Integer, under fitLevelKey in the
                // state passed in.
                observe.set(key, valueOf);
                return UnitValue.INSTANCE;
            case 14:
                EditModeState editModeState = (EditModeState) argument;
                DisposableEffectScope disposeScope = (DisposableEffectScope) obj;
                disposeScope.getClass();
                // Increments the shared counter each time the effect is entered, so 2 becomes 3,
                // then returns a DisposableHandle bound to the same EditModeState.
                int next = ((Number) editModeState.counter.getValue()).intValue() + 1;
                editModeState.counter.setValue(next);
                return new DisposableHandle(editModeState, 8);
            case 15:
                Paint paint = (Paint) argument;
                DrawScope drawScope = (DrawScope) obj;
                // MENU_ELEVATION is multiplied by the screen density, so density 2.0 doubles the
                // shadow elevation.
                drawScope.setShadowElevation(drawScope.metrics.density() * FabMenuKt.MENU_ELEVATION);
                drawScope.setPaint(paint);
                drawScope.setClip(true);
                return UnitValue.INSTANCE;
            case 16:
                ResultBatch batch = (ResultBatch) argument;
                Object[] objArr = batch.items;
                int itemCount = batch.count;
                // Places only the first count entries; slots at or beyond count are skipped, so
                // items may be longer than the batch.
                for (int i2 = 0; i2 < itemCount; i2++) {
                    ((MeasureResult) objArr[i2]).place();
                }
                return UnitValue.INSTANCE;
            case 17:
                FocusedTileBounds bounds = (FocusedTileBounds) argument;
                LayoutPosition coordinates = (LayoutPosition) obj;
                coordinates.getClass();
                // Horizontal center of the tile: left edge in the window plus half the width.
                float left = Float.intBitsToFloat((int) (coordinates.toWindowPosition(0L) >> 32));
                // The size packs its width as an int in the upper 32 bits, whereas the position's
                // upper 32 bits hold float bits. For example, left 100.0 and width 80 give centerX
                // 140.0.
                float centerX = (int) (coordinates.getSize() >> 32) / 2.0f + left;
                bounds.progress.setFloatValue(centerX);
                return UnitValue.INSTANCE;
            case 18:
                FolderGameDetails details = (FolderGameDetails) argument;
                ComposeState2 updateScrollInfo = (ComposeState2) obj;
                updateScrollInfo.getClass();
                // Labels the scroll-info state with the folder's title.
                ActionHelper.setLabel(updateScrollInfo, details.title);
                return UnitValue.INSTANCE;
            case 19:
                ValueResolver inner = (ValueResolver) argument;
                ResolveRequest request = (ResolveRequest) obj;
                // Forwards a copy of the request whose first field is null and whose key, index,
                // count and extra are unchanged, then unwraps the resolved value.
                ResolveRequest forwarded = new ResolveRequest(null, request.key, request.index, request.count, request.extra);
                return inner.resolve(forwarded).getValue();
            case 20:
                DisplaySettings launchSettings = (DisplaySettings) obj;
                AutoLaunchMode mode = (AutoLaunchMode) argument;
                launchSettings.getClass();
                // Passes the captured AutoLaunchMode into a DisplaySettings copy.
                return DisplaySettings.copy$default(launchSettings, null, null, mode, false, null, null, null, 495);
            case 21:
                DisplaySettings screenSettings = (DisplaySettings) obj;
                SecondScreenMode mode2 = (SecondScreenMode) argument;
                screenSettings.getClass();
                // Passes the captured SecondScreenMode into a DisplaySettings copy.
                return DisplaySettings.copy$default(screenSettings, mode2, null, null, false, null, null, null, 510);
            case 22:
                ((LifecycleEvent) obj).getClass();
                MutableStateFlow mutableStateFlow = ((GeneralMenuViewModel) argument).refreshTrigger;
                Object value;
                // Retries compareAndSet until no other writer changed the value between the read
                // and the write, so concurrent bumps are not lost. Each successful pass raises the
                // value by exactly one.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ((Number) value).intValue() + 1));
                return UnitValue.INSTANCE;
            case 23:
                ((GeneralMenuActions) argument).onSetDefaultLauncher.invoke();
                return UnitValue.INSTANCE;
            case 24:
                // A blank query gets a delay of 0, and any other query waits the view model's
                // debounceMs.
                return !StringUtils.isBlank((String) obj) ? ((GlobalSearchViewModel) argument).debounceMs : 0L;
            case 25:
                WebImageRetrieverViewModel viewModel = (WebImageRetrieverViewModel) argument;
                WebView webView = (WebView) obj;
                webView.getClass();
                WebSettings settings = webView.getSettings();
                // Enables JavaScript and DOM storage on the WebView's settings.
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                WebSettings settings2 = webView.getSettings();
                String userAgentString = webView.getSettings().getUserAgentString();
                userAgentString.getClass();
                // Removes the "; wv" token from the default user agent, so pages receive the
                // string without that WebView marker.
                settings2.setUserAgentString(TextReplacer.replace(userAgentString, "; wv", ""));
                webView.setLongClickable(true);
                webView.setFocusable(true);
                webView.setFocusableInTouchMode(true);
                webView.setOnTouchListener(new TouchListener());
                webView.setOnCreateContextMenuListener(new ContextMenuListener(viewModel));
                return UnitValue.INSTANCE;
            case 26:
                DailyKeyResolver resolver = (DailyKeyResolver) argument;
                MutableStore store = (MutableStore) obj;
                NamedValue countKey = DailyKeyResolver.defaultKey;
                long kept = 0;
                // The key is computed once, so every entry compares against the same day.
                String todayKey = resolver.formatKey(System.currentTimeMillis());
                // Only Set-valued entries are processed. Each one either contains todayKey and is
                // rewritten to exactly {todayKey}, or lacks it and is removed; entries holding
                // other value types are left alone.
                for (Map.Entry entry : store.getAll().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        NamedValue namedValue = (NamedValue) entry.getKey();
                        Set set = (Set) entry.getValue();
                        if (!set.contains(todayKey)) {
                            store.remove(namedValue);
                        } else {
                            Object[] elements = {todayKey};
                            HashSet hashSet = new HashSet(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!hashSet.add(element)) {
                                ErrorHelpers.illegalArgument(Strings.withPrefix(element, "duplicate element: "));
                                return null;
                            }
                            // Stores an unmodifiable one-element set, dropping any other day keys
                            // the entry held.
                            store.put(namedValue, Collections.unmodifiableSet(hashSet));
                            kept++;
                        }
                    }
                }
                // Records how many entries were kept under the default key, or removes that key
                // when none were kept. For example, three sets of which two contain today's key
                // leave 2.
                if (kept == 0) {
                    store.remove(countKey);
                } else {
                    store.put(countKey, kept);
                }
                return null;
            case 27:
                HomeEditorUiState previous = (HomeEditorUiState) argument;
                HomeEditorUiState current = (HomeEditorUiState) obj;
                current.getClass();
                // Drops the first pane from current, so [A, B] becomes [B], and passes previous's
                // first pane, or null when previous has none.
                return HomeEditorUiState.copy$default(current, null, false, -1, null, null, CollectionUtils.drop(1, current.panes), (String) CollectionUtils.firstOrNull(previous.panes), 19);
            case 28:
                HomeGridCells cells = (HomeGridCells) argument;
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                effectScope.getClass();
                // Returns the dispose handle that holds the captured cells, for the effect scope
                // to run on disposal.
                return new HomeGridMappingKt$ReportHomeGridCells$lambda$2$0$$inlined$onDispose$1(cells);
            default:
                HomeSettings homeSettings = (HomeSettings) obj;
                AppDrawerType appDrawerType = (AppDrawerType) argument;
                homeSettings.getClass();
                ArrayList mutableList = CollectionUtils.toMutableList(homeSettings.disabledDrawerTypes);
                // Toggles the type: a disabled type is re-enabled, and an enabled one is disabled
                // only while more than one type would stay enabled. With 3 types and 1 disabled, 3
                // - 1 = 2 > 1 allows it; with 2 disabled, 3 - 2 = 1 refuses.
                if (mutableList.contains(appDrawerType)) {
                    mutableList.remove(appDrawerType);
                } else if (AppDrawerType.entries.getSize() - mutableList.size() > 1) {
                    mutableList.add(appDrawerType);
                }
                // Returns a HomeSettings copy that carries the edited disabled list.
                return HomeSettings.copy$default(homeSettings, null, null, null, null, null, null, null, null, false, false, null, null, null, null, mutableList, false, false, 1032191);
        }
    }

    /**
     * Accepts any pairing of argument and opcode; nothing checks that they match until invoke
     * casts the argument.
     */
    public MultiCaseAction(Object argument, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
    }
}
