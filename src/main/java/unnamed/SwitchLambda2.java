/*
 * Packs thirty separate callback bodies into one UnaryCallback: the constructor stores a variant
 * number and two captured values, and invoke switches on the variant to cast those captures and
 * its single argument to the types that body expects. The bodies cover theme and onboarding
 * actions, layout placement, canvas drawing, dispose-handle creation, a database insert, shutdown
 * bookkeeping and reference counting. Most bodies return Unit.INSTANCE; others return a dispose
 * handle, a content transition or an inserted row id. Any variant outside 0 to 28 runs the
 * reference-counting body under default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ColorFilter;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.LruCache;
import android.view.SurfaceView;

import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationQueue;
import com.k2.consolelauncher.core.domain.StaticAndroidKt;
import com.k2.consolelauncher.core.domain.online.ReportRequest;
import com.k2.consolelauncher.core.model.ClLog;
import com.k2.consolelauncher.core.model.LogLevel;
import com.k2.consolelauncher.core.model.LogSink;
import com.k2.consolelauncher.core.model.QuickLevel;
import com.k2.consolelauncher.core.model.RegionPrioritySettings;
import com.k2.consolelauncher.core.presentation.components.NinePatchFrameKt;
import com.k2.consolelauncher.core.presentation.components.SurfaceTinter;
import com.k2.consolelauncher.core.presentation.pause.BackdropRects;
import com.k2.consolelauncher.core.presentation.pause.PauseBackdropKt;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;
import com.k2.consolelauncher.core.presentation.pause.PauseTransition;
import com.k2.consolelauncher.core.presentation.pause.PauseUpFromTabs;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel;
import com.k2.consolelauncher.feature.home.onboarding.presentation.EsdeImportDialogState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingControlsKt$onboardingFocusOnAppear$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFocusEntry;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingScreenKt$OnboardingScreen$lambda$16$0$$inlined$onDispose$1;
import com.k2.consolelauncher.feature.home.onboarding.presentation.SetupCompanionHost;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;
import com.k2.consolelauncher.feature.home.presentation.PackBackgroundKt;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.SettingsNavigator;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeViewModel;
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImportProgress;
import com.k2.consolelauncher.shortcuts.data.PlatformGameScanner;
import com.k2.consolelauncher.shortcuts.data.db.PlaySessionDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.PlaySessionTable;
import com.k2.consolelauncher.themes.data.MetaThemePackDetail;
import com.k2.consolelauncher.themes.data.MetaThemePackGroup;
import com.k2.consolelauncher.ui.theme.ClBackground;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

// One callback class shared by many call sites; variant selects which body runs.
public final class SwitchLambda2 implements UnaryCallback {
    /**
     * Selects the body run by invoke; each number from 0 to 28 has its own case and every other
     * value falls to default.
     */
    public final int variant;
    /**
     * First captured value; its type depends on variant and each case casts it before use, so a
     * mismatched pairing throws ClassCastException only when invoke runs.
     */
    public final Object first;
    /**
     * Second captured value, cast per case like first; case 21 treats it as a String argument and
     * default uses it as a map key.
     */
    public final Object second;

    public SwitchLambda2(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The getClass() calls on arguments throughout serve only to throw NullPointerException early
     * when a value is null.
     */
    @Override // unnamed.UnaryCallback
    public final Object invoke(Object obj) {
        // Fallback progress of 0 used by case 9 when totalFiles is not positive.
        float f = 0;
        Unit unitC = Unit.INSTANCE;
        // Default direction for case 16 when the target transition is not a Slide.
        boolean z = true;
        switch (this.variant) {
            // Acts only on a group without a store: a single variant is applied directly, several
            // open the variants screen, and a group with a store does nothing here.
            case 0:
                MetaThemeViewModel viewModel = (MetaThemeViewModel) this.first;
                SettingsNavigator navigator = (SettingsNavigator) this.second;
                MetaThemePackGroup it = (MetaThemePackGroup) obj;
                it.getClass();
                List list = it.variants;
                if (it.store == null) {
                    if (list.size() == 1) {
                        viewModel.requestApply((MetaThemePackDetail) ListHelpers.firstItem(list));
                    } else {
                        navigator.pushRoute.invoke(new SettingsRoute.MetaThemeVariants(it.groupId));
                    }
                }
                return unitC;
            // Records the argument tagged with the captured token in the tracker's entries.
            case 1:
                Tracker tracker = (Tracker) this.first;
                Tracked token = (Tracked) this.second;
                Object item = obj;
                tracker.entries.add(new TaggedValue(item, token));
                return unitC;
            // For an item present in newCursors, copies whatever the tracker's map holds for it
            // into the tracker's snapshot, whether that is one Tracked or a whole SetSnapshot of
            // them.
            case 2:
                Set newCursors = (Set) this.first;
                Tracker tracker2 = (Tracker) this.second;
                Object item2 = obj;
                if (newCursors.contains(item2)) {
                    SnapshotMap snapshotMap = tracker2.map;
                    SetSnapshot setSnapshot = tracker2.snapshot;
                    Object objLookup = snapshotMap.lookup(item2);
                    if (objLookup != null) {
                        if (objLookup instanceof SetSnapshot) {
                            SetSnapshot setSnapshot2 = (SetSnapshot) objLookup;
                            Object[] objArr = setSnapshot2.slots;
                            long[] jArr = setSnapshot2.control;
                            // The walk stops at index length, so the final control word is never
                            // read; a control array of 3 words visits words 0 and 1.
                            int length = jArr.length - 2;
                            // Walk the control words and visit every occupied slot of the set.
                            if (length >= 0) {
                                int i = 0;
                                while (true) {
                                    long paritySum2 = jArr[i];
                                    // A control word that passes this test is skipped whole;
                                    // otherwise its bytes are checked one by one.
                                    if ((((~paritySum2) << 7) & paritySum2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Evaluates to 8 while i is below length and to 7 when i
                                        // equals length, because ~(i - length) is non-negative
                                        // before the last word and -1 on it; the break below then
                                        // ends the walk after that partial word.
                                        int i2 = 8 - ((~(i - length)) >>> 31);
                                        long x = paritySum2;
                                        for (int j = 0; j < i2; j++) {
                                            // A byte below 128 marks a used slot whose element
                                            // sits at index i * 8 + j in slots; the shift by 8
                                            // brings the next byte down.
                                            if ((x & 255) < 128) {
                                                setSnapshot.add((Tracked) objArr[(i << 3) + j]);
                                            }
                                            x >>= 8;
                                        }
                                        if (i2 != 8) {
                                            break;
                                        }
                                    }
                                    if (i == length) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        } else {
                            // A lookup result that is not a SetSnapshot is a single Tracked entry.
                            setSnapshot.add((Tracked) objLookup);
                        }
                    }
                }
                return unitC;
            // Draws the captured nine-patch with the colour filter into the canvas scope passed
            // in.
            case 3:
                NinePatchDrawable drawable = (NinePatchDrawable) this.first;
                ColorFilter colorFilter = (ColorFilter) this.second;
                CanvasDrawScope drawIntoCanvas = (CanvasDrawScope) obj;
                LruCache lruCache = NinePatchFrameKt.patchCache;
                drawIntoCanvas.getClass();
                NinePatchFrameKt.drawNinePatchInScope(drawIntoCanvas, drawable, colorFilter);
                return unitC;
            // Places the child with start and end converted to pixels as x and y; the relative
            // flag chooses placeAbsolute, otherwise placeWithOffset with a first argument of 0.
            case 4:
                OffsetSpec placeable = (OffsetSpec) this.first;
                Placeable measurable = (Placeable) this.second;
                MeasureScope layout = (MeasureScope) obj;
                if (placeable.relative) {
                    float x2 = layout.toPx(placeable.start);
                    float y = layout.toPx(placeable.end);
                    MeasureScope.placeAbsolute(layout, measurable, x2, y);
                } else {
                    float x3 = layout.toPx(placeable.start);
                    float y2 = layout.toPx(placeable.end);
                    layout.placeWithOffset(0.0f, x3, y2, measurable);
                }
                return unitC;
            // Unpacks the provider's offset with x from the high 32 bits and y from the low 32, so
            // a packed (5 << 32) | 7 places the child at 5, 7; the absolute flag picks absolute or
            // relative placement.
            case 5:
                PlaceSpec spec = (PlaceSpec) this.first;
                Placeable placeable2 = (Placeable) this.second;
                MeasureScope layout2 = (MeasureScope) obj;
                long packedValue = ((PackedOffset) spec.offsetProvider.invoke(layout2)).packedValue;
                int i3 = (int) (packedValue >> 32);
                int i4 = (int) (packedValue & 4294967295L);
                if (spec.absolute) {
                    MeasureScope.placeAbsolute$default(layout2, placeable2, i3, i4, null, 12);
                } else {
                    MeasureScope.placeRelative$default(layout2, placeable2, i3, i4, null, 12);
                }
                return unitC;
            // Adds the listener to the entry's focus history and returns a dispose handle built
            // around a dispatcher holding the same entry and listener.
            case 6:
                OnboardingFocusEntry focusEntry = (OnboardingFocusEntry) this.first;
                FocusListener listener = (FocusListener) this.second;
                DisposableEffectScope watch = (DisposableEffectScope) obj;
                watch.getClass();
                listener.getClass();
                focusEntry.focusHistory.add(listener);
                CallbackDispatcher dispatcher = new CallbackDispatcher(0, focusEntry, listener);
                return new OnboardingControlsKt$onboardingFocusOnAppear$lambda$1$0$$inlined$onDispose$1(dispatcher);
            // A null Uri is ignored; otherwise persistable access is taken before the folder is
            // stored on the gateway.
            case 7:
                Context context = (Context) this.first;
                OnboardingViewModel viewModel2 = (OnboardingViewModel) this.second;
                Uri uri = (Uri) obj;
                if (uri != null) {
                    StaticAndroidKt.takePersistableUri(context, uri);
                    viewModel2.gateway.setFolderUri(uri);
                }
                return unitC;
            // Returns a dispose handle that carries the companion host and context into its
            // dispose action.
            case 8:
                SetupCompanionHost setupCompanionHost = (SetupCompanionHost) this.first;
                Context context2 = (Context) this.second;
                DisposableEffectScope disposeScope = (DisposableEffectScope) obj;
                disposeScope.getClass();
                return new OnboardingScreenKt$OnboardingScreen$lambda$16$0$$inlined$onDispose$1(setupCompanionHost, context2);
            // Turns an import progress report into dialog text and a fraction, picking the message
            // form by which of file name and platform are present and not blank.
            case 9:
                Context context3 = (Context) this.first;
                MutableState dialogState = (MutableState) this.second;
                EsdeMediaImportProgress copyProgress = (EsdeMediaImportProgress) obj;
                copyProgress.getClass();
                String currentPlatform = copyProgress.currentPlatform;
                int totalFiles = copyProgress.totalFiles;
                int copiedFiles = copyProgress.copiedFiles;
                context3.getClass();
                String currentFileName = copyProgress.currentFileName;
                String progressMessage;
                // The platform is shown only alongside a file name; a null or blank file name
                // drops both and reports the counts alone.
                if (currentFileName != null && !StringChecks.isBlank(currentFileName)) {
                    if (currentPlatform != null && !StringChecks.isBlank(currentPlatform)) {
                        progressMessage = context3.getString(2131886764, Integer.valueOf(copiedFiles), Integer.valueOf(totalFiles), currentFileName, currentPlatform);
                    } else {
                        progressMessage = context3.getString(2131886765, Integer.valueOf(copiedFiles), Integer.valueOf(totalFiles), currentFileName);
                    }
                } else {
                    progressMessage = context3.getString(2131886763, Integer.valueOf(copiedFiles), Integer.valueOf(totalFiles));
                }
                progressMessage.getClass();
                // The fraction is copied over total, so 3 of 12 files gives 0.25; with zero total
                // files it stays 0 rather than dividing by zero.
                dialogState.setValue(new EsdeImportDialogState(progressMessage, totalFiles > 0 ? (float) copiedFiles / totalFiles : f));
                return unitC;
            // Fills the canvas scope with the captured brush in the captured draw style.
            case 10:
                BrushSource brush = (BrushSource) this.first;
                DrawStyle style = (DrawStyle) this.second;
                CanvasDrawScope device = (CanvasDrawScope) obj;
                SurfaceTinter surfaceTinter = PackBackgroundKt.surfaceTinter;
                device.getClass();
                CanvasDrawScope.drawBrush$default(device, brush, 0L, 0L, 0.0f, null, style, 0, 94);
                return unitC;
            // Same placement rule as variant 4, applied to a RelativeOffsetSpec.
            case 11:
                RelativeOffsetSpec spec2 = (RelativeOffsetSpec) this.first;
                Placeable placeable3 = (Placeable) this.second;
                MeasureScope layout3 = (MeasureScope) obj;
                if (spec2.relative) {
                    float x4 = layout3.toPx(spec2.start);
                    float y3 = layout3.toPx(spec2.end);
                    MeasureScope.placeAbsolute(layout3, placeable3, x4, y3);
                } else {
                    float x5 = layout3.toPx(spec2.start);
                    float y4 = layout3.toPx(spec2.end);
                    layout3.placeWithOffset(0.0f, x5, y4, placeable3);
                }
                return unitC;
            // Reports the packed size together with the provider's current extent.
            case 12:
                BinaryInvokable onResult = (BinaryInvokable) this.first;
                IntProvider2 hasDefinite = (IntProvider2) this.second;
                IntSize size = (IntSize) obj;
                onResult.invoke(size.packedValue, hasDefinite.current().extent);
                return unitC;
            // Sets inMeasure on the scope only while the children are built from the captured
            // list.
            case 13:
                ValueSource hasDefinite2 = (MutableState) this.first;
                ArrayList onResult2 = (ArrayList) this.second;
                MeasureScope onResult3 = (MeasureScope) obj;
                ChildrenBuilder childrenBuilder = new ChildrenBuilder(5, onResult2);
                onResult3.inMeasure = true;
                childrenBuilder.invoke(onResult3);
                onResult3.inMeasure = false;
                hasDefinite2.getValue();
                return unitC;
            // Draws a backdrop in three layers: an optional base colour, the image, then an
            // optional wash colour on top.
            case 14:
                ClBackground style2 = (ClBackground) this.first;
                ValueSource image = (ValueSource) this.second;
                CanvasDrawScope drawWithoutDim = (CanvasDrawScope) obj;
                BackdropKey backdropKey = PauseBackdropKt.backdropKey;
                drawWithoutDim.getClass();
                Painter painter = (Painter) image.getValue();
                ColorOps colorOps = style2.color;
                if (colorOps != null) {
                    CanvasDrawScope.drawFillLayer$default(drawWithoutDim, colorOps.colorValue, 0L, 0L, 0.0f, null, null, 126);
                }
                // The painter must be a BitmapImage, since its bitmap is read through a cast.
                if (painter != null) {
                    // The draw size holds two float bit patterns; each side is truncated to whole pixels.
                    long canvasSize = (long) (int) Float.intBitsToFloat((int) (drawWithoutDim.getSize() >> 32)) << 32
                            | (int) Float.intBitsToFloat((int) (drawWithoutDim.getSize() & 4294967295L)) & 4294967295L;
                    String str = style2.fit;
                    Bitmap bitmap = ((BitmapImage) painter).bitmap;
                    long imageSize = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 4294967295L;
                    str.getClass();
                    int imageWidth = (int) (imageSize >> 32);
                    // Stays null when any image or canvas side is not positive or fit is neither
                    // "fit" nor "crop", which sends drawing to the shader fallback below.
                    BackdropRects rects = null;
                    if (imageWidth > 0) {
                        int imageHeight = (int) (imageSize & 4294967295L);
                        if (imageHeight > 0) {
                            int canvasWidth = (int) (canvasSize >> 32);
                            if (canvasWidth > 0) {
                                int canvasHeight = (int) (canvasSize & 4294967295L);
                                if (canvasHeight > 0) {
                                    float canvasWidthF = canvasWidth;
                                    float imageWidthF = imageWidth;
                                    float scaleX = canvasWidthF / imageWidthF;
                                    float canvasHeightF = canvasHeight;
                                    float imageHeightF = imageHeight;
                                    float scaleY = canvasHeightF / imageHeightF;
                                    // For a 1000 by 500 canvas and a 200 by 200 image the scales
                                    // are 5 and 2.5; fit uses 2.5, giving a 500 by 500 target at
                                    // offset 250, 0, with each side floored at 1 pixel.
                                    if (str.equals("fit")) {
                                        // Whole image, scaled down to fit and centred on the canvas.
                                        float min = Math.min(scaleX, scaleY);
                                        int fitWidth = (int) (imageWidthF * min);
                                        int fitHeight = (int) (imageHeightF * min);
                                        long dstSize = (long) (fitWidth < 1 ? 1 : fitWidth) << 32 | (fitHeight < 1 ? 1 : fitHeight) & 4294967295L;
                                        rects = new BackdropRects(0L, imageSize,
                                                (long) ((canvasWidth - (int) (dstSize >> 32)) / 2) << 32
                                                | (canvasHeight - (int) (dstSize & 4294967295L)) / 2 & 4294967295L, dstSize, null);
                                    } else if (str.equals("crop")) {
                                        // Centre part of the image that fills the whole canvas.
                                        float max = Math.max(scaleX, scaleY);
                                        // Crop uses the larger scale and takes the image region
                                        // the canvas covers: with the same sizes, scale 5 gives a
                                        // 200 by 100 source clamped to the image, centred at
                                        // offset 0, 50, and drawn over the whole canvas.
                                        long srcSize = (long) MathUtils.clampInt((int) (canvasWidthF / max), 1, imageWidth) << 32
                                                | MathUtils.clampInt((int) (canvasHeightF / max), 1, imageHeight) & 4294967295L;
                                        rects = new BackdropRects((long) ((imageWidth - (int) (srcSize >> 32)) / 2) << 32
                                                | (imageHeight - (int) (srcSize & 4294967295L)) / 2 & 4294967295L, srcSize, 0L, canvasSize,
                                                null);
                                    }
                                }
                            }
                        }
                    }
                    if (rects != null) {
                        CanvasDrawScope.drawImage$default(drawWithoutDim, painter, rects.srcOffset, rects.srcSize, rects.dstOffset, rects.dstSize, 0.0f, null, 0, 992);
                    } else {
                        // Without rectangles the bitmap is painted through a BitmapShader brush
                        // instead of being scaled into a target.
                        BitmapShader bitmapShader = new BitmapShader(IconFactoryDefault.toBitmap(painter), ModifierTag.tileMode(1), ModifierTag.tileMode(1));
                        CanvasDrawScope.drawBrush$default(drawWithoutDim, new ShaderBrush(bitmapShader), 0L, 0L, 0.0f, null, null, 0, 126);
                    }
                }
                ColorOps colorOps2 = style2.wash;
                if (colorOps2 != null) {
                    CanvasDrawScope.drawFillLayer$default(drawWithoutDim, colorOps2.colorValue, 0L, 0L, 0.0f, null, null, 126);
                }
                return unitC;
            // Wires the pager's stop callback to a NavigationEffects built from onSelectTab, and
            // its start callback to a SwitchedAction wrapping a TabsHandler for the tab state.
            case 15:
                FocusListener onSelectTab = (FocusListener) this.first;
                PauseUpFromTabs tabCount = (PauseUpFromTabs) this.second;
                PlaybackListener pagerState = (PlaybackListener) obj;
                float f2 = PauseChromeKt.tabWidth;
                pagerState.getClass();
                pagerState.onStop(new NavigationEffects(onSelectTab, 5));
                TabsHandler tabsHandler = new TabsHandler(tabCount);
                pagerState.onStart(new SwitchedAction(tabsHandler, 5));
                return unitC;
            // Builds the content transition: a Slide target supplies its forward flag, any other
            // target counts as forward, and the same direction feeds both enter and exit.
            case 16:
                PauseTransition targetTransition = (PauseTransition) this.first;
                ClMotion motion = (ClMotion) this.second;
                ContentScope animateTextFieldBorder = (ContentScope) obj;
                Set compactLevels = PauseDashboardKt.compactLevels;
                animateTextFieldBorder.getClass();
                if (!(targetTransition instanceof PauseTransition.Slide)) {
                    targetTransition = null;
                }
                if (targetTransition != null) {
                    z = ((PauseTransition.Slide) targetTransition).forward;
                }
                return Objects2.togetherWith(motion.enterTransition(z), motion.exitTransition(z));
            // Passes the height, from the low 32 bits, to the scroll target before reporting width
            // and height; a packed (300 << 32) | 40 reports 300 and 40.
            case 17:
                BinaryInvokable onResult4 = (BinaryInvokable) this.first;
                ScrollTarget hasDefinite3 = (ScrollTarget) this.second;
                PixelSize size2 = (PixelSize) obj;
                float height = (int) (size2.packed & 4294967295L);
                ((ScrollValue) hasDefinite3).update(height);
                long packedSize = size2.packed;
                onResult4.invoke(Integer.valueOf((int) (packedSize >> 32)), Integer.valueOf((int) (packedSize & 4294967295L)));
                return unitC;
            // Applies the submitted text to the resume tiles before running the submit callback.
            case 18:
                OverLauncherPauseModel model = (OverLauncherPauseModel) this.first;
                Function0 onSearchSubmit = (Function0) this.second;
                String it2 = (String) obj;
                it2.getClass();
                model.resumeTiles.applyText(it2);
                onSearchSubmit.invoke();
                return unitC;
            // Calls onLevelChange only when the value rounds to a level different from the current
            // one, so moving within one level sends nothing.
            case 19:
                QuickLevel accent = (QuickLevel) this.first;
                UnaryCallback onLevelChange = (UnaryCallback) this.second;
                float r = (Float) obj;
                if (BaseAdapter.roundToLevel(r) != accent.value) {
                    onLevelChange.invoke(Integer.valueOf(BaseAdapter.roundToLevel(r)));
                }
                return unitC;
            // Forwards the report to the session first and then runs onOpenGame.
            case 20:
                PauseRecentActions session = (PauseRecentActions) this.first;
                Function0 onOpenGame = (Function0) this.second;
                ReportRequest it3 = (ReportRequest) obj;
                it3.getClass();
                session.onReport.invoke(it3);
                onOpenGame.invoke();
                return unitC;
            // Logs the load failure under the storage category, then shows an error notification
            // whose text is formatted with the captured string.
            case 21:
                PlatformGameScanner scanner = (PlatformGameScanner) this.first;
                Object[] objArr2 = {(String) this.second};
                Exception loadError = (Exception) obj;
                LogSink logSink = ClLog.sink;
                ClLog.error(LogCategory.Storage, LogLevel.Error, "PlatformGameScanner", "Failed to load directory information after retries.", loadError);
                NotificationQueue notificationQueue = NotificationManager.queue;
                Context context4 = scanner.context;
                String string = context4.getString(2131886716, objArr2);
                string.getClass();
                NotificationManager.showError(string, NotificationDuration.Normal);
                return unitC;
            // Inserts one play session and returns its row id boxed as a Long, or -1 when the
            // insert changed no rows.
            case 22:
                PlaySessionDao_Impl playSessionDao = (PlaySessionDao_Impl) this.first;
                PlaySessionTable playSession = (PlaySessionTable) this.second;
                StatementFactory connection = (StatementFactory) obj;
                connection.getClass();
                CoroutineUtils coroutineUtils = playSessionDao.__insertAdapterOfPlaySessionTable;
                coroutineUtils.getClass();
                // nullif turns a bound id of 0 into NULL, so a session whose id is 0 is inserted
                // with a NULL id.
                SqlStatement _stmt = connection.prepare("INSERT OR ABORT INTO `play_sessions` (`id`,`shortcut_id`,`start_millis`,`end_millis`,`source`) VALUES (nullif(?, 0),?,?,?,?)");
                try {
                    coroutineUtils.bind(_stmt, playSession);
                    _stmt.step();
                } catch (Throwable thrown) {
                    // On failure the statement is closed with the error passed along and the error
                    // then propagates; the success path closes it with null below.
                    try {
                        throw thrown;
                    } finally {
                        IconFactory.closeStatement(_stmt, thrown);
                    }
                }
                IconFactory.closeStatement(_stmt, null);
                long _result;
                // last_insert_rowid is read only after a row was actually changed; that second
                // statement is closed the same way on both paths.
                if (DbUtil.changes(connection) == 0) {
                    _result = -1L;
                } else {
                    SqlStatement _stmt_1 = connection.prepare("SELECT last_insert_rowid()");
                    try {
                        _stmt_1.step();
                        _result = _stmt_1.getLong(0);
                    } catch (Throwable thrown) {
                        try {
                            throw thrown;
                        } finally {
                            IconFactory.closeStatement(_stmt_1, thrown);
                        }
                    }
                    IconFactory.closeStatement(_stmt_1, null);
                }
                return _result;
            // Only on API level 34 and when the build fingerprint lacks "robolectric" does this
            // launch work on the scope with the surface view and the canApply state; otherwise it
            // does nothing.
            case 23:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MutableState canApply = (MutableState) this.second;
                SurfaceView it4 = (SurfaceView) obj;
                it4.getClass();
                if (Build.VERSION.SDK_INT == 34 && !StringsKt__StringsKt.contains(Build.FINGERPRINT, "robolectric")) {
                    CoroutineDispatcher main = DispatcherProvider.main;
                    ComposeUtilsKt.asyncInScopeWithDefaults(coroutineScope, EmptyContext.INSTANCE, null, new DispatchLambda2(it4, canApply, null, 10), 2);
                }
                return unitC;
            // Adds the back callback to the bridge and returns a DisposableAction holding the
            // bridge and that callback.
            case 24:
                BackHandlerBridge bridge = (BackHandlerBridge) this.first;
                CallbackHolder currentOnBack = (CallbackHolder) this.second;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                bridge.addCallback(currentOnBack);
                return new DisposableAction(6, bridge, currentOnBack);
            // Hands each element to the consumer and, when a set is present, also records it
            // there; a null set skips recording.
            case 25:
                ElementConsumer onDispose = (ElementConsumer) this.first;
                SetSnapshot setSnapshot3 = (SetSnapshot) this.second;
                Object obj2 = obj;
                onDispose.accept(obj2);
                if (setSnapshot3 != null) {
                    setSnapshot3.add(obj2);
                }
                return unitC;
            // Under the holder's lock, records error as the failure and moves the pool state to
            // ShutDown; a second throwable is attached to error as suppressed only when both are
            // non-null.
            case 26:
                ShutdownHolder shutdownHolder = (ShutdownHolder) this.first;
                Throwable error = (Throwable) this.second;
                Throwable th = (Throwable) obj;
                synchronized (shutdownHolder.lock) {
                    if (error != null && th != null) {
                        // A CancellationException is dropped rather than attached.
                        if (th instanceof CancellationException) {
                            th = null;
                        }
                        if (th != null) {
                            CommentHeaderParser.addSuppressed(error, th);
                        }
                    }
                    shutdownHolder.failure = error;
                    shutdownHolder.stateHolder.setValue(null, PoolState.ShutDown);
                }
                return unitC;
            // Reports the new region order as a fresh RegionPrioritySettings; the captured
            // settings are only null-checked and none of their contents carry over.
            case 27:
                UnaryCallback onChange = (UnaryCallback) this.first;
                RegionPrioritySettings settings = (RegionPrioritySettings) this.second;
                List regions = (List) obj;
                regions.getClass();
                settings.getClass();
                onChange.invoke(new RegionPrioritySettings(regions));
                return unitC;
            // Adds the observer when there is an owner with a lifecycle; with no owner the signal
            // is set to ON_RESUME and published at once. The returned disposer holds the owner,
            // observer and signal.
            case 28:
                ScopeProvider2 lifecycleOwner = (ScopeProvider2) this.first;
                LifecycleSignal onDispose2 = (LifecycleSignal) this.second;
                DisposableEffectScope disposableEffectScope2 = (DisposableEffectScope) obj;
                SignalCallback signalCallback = new SignalCallback(onDispose2, 5);
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getScope();
                    if (lifecycle != null) {
                        lifecycle.addObserver(signalCallback);
                    }
                }
                if (lifecycleOwner == null) {
                    LifecycleEvent event = LifecycleEvent.ON_RESUME;
                    onDispose2.getClass();
                    onDispose2.value = event.toValue();
                    onDispose2.publish();
                }
                return new ScopedDisposer(lifecycleOwner, signalCallback, onDispose2, 4);
            // Counts users of a shared state key: the map entry is created on first use, its count
            // rises on each call, and the returned handle wraps a Releaser holding the entry,
            // store and key.
            default:
                SharedStateOwner store = (SharedStateOwner) this.first;
                Object stateKey = this.second;
                DisposableEffectScope disposableEffectScope3 = (DisposableEffectScope) obj;
                SnapshotMap snapshotMap2 = store.state().map;
                Object objLookup2 = snapshotMap2.lookup(stateKey);
                if (objLookup2 == null) {
                    objLookup2 = new RefCounter(stateKey);
                    snapshotMap2.insert(stateKey, objLookup2);
                }
                RefCounter entry = (RefCounter) objLookup2;
                entry.count++;
                Releaser releaser = new Releaser(entry, store, stateKey);
                return new DisposableHandle(releaser, 13);
        }
    }
}
