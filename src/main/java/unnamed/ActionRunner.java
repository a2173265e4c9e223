/*
 * Bundles many small zero-argument actions into one class. The tag given at construction picks a
 * branch of invoke, and that branch casts target and argument to the types it needs. The branches
 * remove listeners and window or key callbacks, write values into state holders, launch
 * coroutines, decode a drawable, open a content file descriptor, compute animation and layout
 * numbers, and start battery sampling. Most branches return UnitValue.INSTANCE, and a few return a
 * computed value, Boolean.TRUE or null. Any throwable, checked ones included, leaves invoke
 * unchanged through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import com.k2.consolelauncher.ConsoleLauncherApplication;
import com.k2.consolelauncher.core.domain.LicensesLauncher;
import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationQueue;
import com.k2.consolelauncher.core.presentation.chat.GameCardData;
import com.k2.consolelauncher.core.presentation.chat.WheelItem;
import com.k2.consolelauncher.core.presentation.components.ClSplitOption;
import com.k2.consolelauncher.core.presentation.controller.ClaimableController;
import com.k2.consolelauncher.core.presentation.focus.FocusGuardWindowCallback;
import com.k2.consolelauncher.core.presentation.pause.AchievementFilter;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHostKt;
import com.k2.consolelauncher.core.presentation.pause.GameView;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.pause.ProfileSection;
import com.k2.consolelauncher.core.presentation.pause.ProfileView;
import com.k2.consolelauncher.di.adapters.BatterySampler;
import com.k2.consolelauncher.di.adapters.BatterySampler$start$receiver$1;
import com.k2.consolelauncher.dsmeta.diorama.Banner;
import com.k2.consolelauncher.dsmeta.io.ChannelByteSource;
import com.k2.consolelauncher.feature.home.presentation.banner3d.BannerFrameSourceKt;
import com.k2.consolelauncher.feature.home.presentation.banner3d.BannerRenderPolicy;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.shortcuts.domain.Banner3dsService;
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own cases, and any other value runs
     * the battery-sampling default branch.
     */
    public final int tag;
    /**
     * Receiver of the action. Its runtime type must match the cast made by the chosen tag, or
     * invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Second operand, also cast according to the tag. Some branches pass it on, and others treat
     * it as a state holder to write into.
     */
    public final Object argument;

    public ActionRunner(int tag, Object obj, Object obj2) {
        this.tag = tag;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // The whole switch is inside a try so that checked exceptions from decoding or opening
        // files can leave invoke, which declares none, through rethrow.
        try {
            Object obj = UnitValue.INSTANCE;
            switch (this.tag) {
                case 0:
                    LicensesLauncher licensesLauncher = (LicensesLauncher) this.target;
                    Context context = (Context) this.argument;
                    List list = AboutPageKt.credits;
                    licensesLauncher.open(context);
                    return obj;
                case 1:
                    AccessibilityObserver accessibilityObserver = (AccessibilityObserver) this.target;
                    AccessibilityManager accessibilityManager = (AccessibilityManager) this.argument;
                    accessibilityObserver.getClass();
                    // Unregisters the observer itself first, then the touch-exploration listener,
                    // which is skipped when it was never created.
                    accessibilityManager.removeAccessibilityStateChangeListener(accessibilityObserver);
                    TouchExplorationObserver touchExplorationObserver = accessibilityObserver.touchListener;
                    if (touchExplorationObserver != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationObserver);
                    }
                    // The services-state listener is removed only on API 33 and later, and only
                    // when one exists.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ServicesStateObserver servicesStateObserver = accessibilityObserver.stateListener;
                        if (servicesStateObserver != null) {
                            AccessibilityApi33.removeServicesStateListener(accessibilityManager, ListenerCasts.asServicesListener(servicesStateObserver));
                        }
                    }
                    return obj;
                case 2:
                    AchievementsBrowserHost achievementsBrowserHost = (AchievementsBrowserHost) this.target;
                    PauseSubPage pauseSubPage = (PauseSubPage) this.argument;
                    LayoutMetricsLocal layoutMetricsLocal = AchievementsBrowserHostKt.sharedDispatcher;
                    // Maps the sub-page to a route through nav and passes that route to the onNav
                    // callback.
                    achievementsBrowserHost.onNav.invoke(achievementsBrowserHost.nav.routeFor(pauseSubPage));
                    return obj;
                case 3:
                    ProfileView profileView = (ProfileView) this.target;
                    profileView.section$delegate.setValue((ProfileSection) this.argument);
                    return obj;
                case 4:
                    GameView gameView = (GameView) this.target;
                    gameView.filter$delegate.setValue((AchievementFilter) this.argument);
                    return obj;
                case 5:
                    ((ScopeTask) this.target).progress = ((Function0) this.argument).invoke();
                    return obj;
                case 6:
                    ((ValueSink) this.target).accept(this.argument);
                    return obj;
                case 7:
                    DrawableDecodeTask decodeTask = (DrawableDecodeTask) this.target;
                    OnceFlag onceFlag = (OnceFlag) this.argument;
                    // Opens the image input and first asks DbUtil for a decoder source directly;
                    // the bytes are copied into memory only when that returns null.
                    ImageInput input = ImageInputs.open(decodeTask.source, decodeTask.config);
                    Drawable drawable;
                    try {
                        ImageDecoder.Source imageSource = DbUtil.toDecoderSource(input, decodeTask.options, true);
                        if (imageSource == null) {
                            // no direct decoder source: read the whole input into a direct buffer
                            BufferedSource bufferedSource = input.openBuffered();
                            ByteBuffer buffer;
                            try {
                                // Requesting Long.MAX_VALUE buffers the whole input, so the size
                                // read next is the full byte count; for example, a 5000-byte image
                                // gives a 5000-byte direct buffer.
                                bufferedSource.request(Long.MAX_VALUE);
                                buffer = ByteBuffer.allocateDirect((int) bufferedSource.getBuffer().size);
                                // Copies from the buffered source into the direct buffer until the
                                // buffered data is exhausted.
                                while (!bufferedSource.getBuffer().exhausted()) {
                                    bufferedSource.getBuffer().read(buffer);
                                }
                                ((Buffer) buffer).flip();
                            } catch (Throwable readFailure) {
                                // If reading fails, the buffered source is closed with the failure
                                // attached and the same failure is rethrown.
                                ContextOps.closeFinally(bufferedSource, readFailure);
                                throw readFailure;
                            }
                            bufferedSource.close();
                            imageSource = ImageDecoder.createSource(buffer);
                        }
                        // The header listener receives the task and the once flag, and the decoded
                        // drawable becomes this branch's return value instead of UnitValue.
                        drawable = ImageDecoder.decodeDrawable(imageSource, new DecodeHeaderListener(decodeTask, onceFlag, 0));
                    } catch (Throwable decodeFailure) {
                        // The input is closed on both paths: here with the decode failure
                        // attached, and below with a null cause after success.
                        IconFactory.closeFinally(input, decodeFailure);
                        throw decodeFailure;
                    }
                    IconFactory.closeFinally(input, null);
                    return drawable;
                case 8:
                    ((ValueSink) this.target).accept((RowKey) this.argument);
                    return obj;
                case 9:
                    ((ValueSink) this.target).accept((Painter2) this.argument);
                    return obj;
                case 10:
                    ((ReceiverRegistration) this.target).callback = (Function0) this.argument;
                    return obj;
                case 11:
                    OutlineNode outlineNode = (OutlineNode) this.target;
                    NodeDrawScope nodeDrawScope = (NodeDrawScope) this.argument;
                    // Builds a new layout from the current canvas size, layout direction and draw
                    // scope, then stores it on the node.
                    outlineNode.layoutResult = outlineNode.layoutFactory.create(nodeDrawScope.canvasScope.getSize(), nodeDrawScope.getLayoutDirection(), nodeDrawScope);
                    return obj;
                case 12:
                    FileChooser fileChooser = (FileChooser) this.target;
                    Resources resources = (Resources) this.argument;
                    Object result;
                    try {
                        // The MIME types run from specific archive types to a catch-all.
                        fileChooser.pick(new String[]{"application/zip", "application/octet-stream", "*/*"});
                        result = obj;
                    } catch (Throwable th6) {
                        // A throwable from pick is turned into a FailureResult instead of escaping
                        // invoke.
                        result = new FailureResult(th6);
                    }
                    // Only a failure shows the localized file-picker error notification; either
                    // way the branch returns UnitValue.
                    if (ResultWrapper.failureOf(result) != null) {
                        NotificationQueue notificationQueue = NotificationManager.queue;
                        String string = resources.getString(R.string.file_picker_error);
                        NotificationManager.showError(string, NotificationDuration.Normal);
                    }
                    return obj;
                case 13:
                    Banner3dsService banner3dsService = (Banner3dsService) this.target;
                    Uri uri = ((RetroGameFile) this.argument).uri;
                    // Opens the game file read-only. A null descriptor makes the branch return
                    // null instead of a byte source.
                    ParcelFileDescriptor openFileDescriptor = banner3dsService.context.getContentResolver().openFileDescriptor(uri, "r");
                    // The byte source receives the file channel, the raw descriptor number and the
                    // descriptor object itself.
                    return openFileDescriptor != null ? new ChannelByteSource(Objects.requireNonNull(new FileInputStream(openFileDescriptor.getFileDescriptor()).getChannel()), openFileDescriptor.getFd(), openFileDescriptor) : null;
                case 14:
                    Banner banner = (Banner) this.target;
                    ParcelableLongState parcelableLongState = (ParcelableLongState) this.argument;
                    FrameSourceConfig frameSourceConfig = BannerFrameSourceKt.defaultConfig;
                    long value = ((SnapshotLongState) parcelableLongState).getLongValue();
                    long frameStep = 33333333;
                    // round the time down to a whole frame step
                    long frameStart = value - (value % frameStep);
                    float scale = banner.getScale();
                    // A banner that is not ready gives a phase of 0 whatever the time and scale
                    // are; the scale is read before this check.
                    if (!banner.isReady()) {
                        return Float.valueOf(0.0f);
                    }
                    return Float.valueOf(BannerRenderPolicy.cyclePhase(scale, frameStart));
                case 15:
                    FieldValue fieldValue = (FieldValue) this.target;
                    MutableState mutableState = (MutableState) this.argument;
                    // Writes the new value only when its range or detail differs from the current
                    // one, so an equal value causes no state write.
                    if (!RangeOps.sameRange(fieldValue.range, ((FieldValue) mutableState.getValue()).range) || !Objects2.equal(fieldValue.detail, ((FieldValue) mutableState.getValue()).detail)) {
                        mutableState.setValue(fieldValue);
                    }
                    return obj;
                case 16:
                    // Starts the dispatch lambda for the target state in the given scope without
                    // waiting, and reports true at once.
                    ScopeLaunchers.asyncInScopeWithDefaults$default((CoroutineScope) this.target, null, null, new DispatchSuspendLambda((TargetState) this.argument, null, 0), 3);
                    return Boolean.TRUE;
                case 17:
                    ExpandableState expandableState = (ExpandableState) this.target;
                    CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                    // Launches the partial-expand lambda only if confirmChange accepts
                    // PartiallyExpanded. True is returned even when the change is refused.
                    if (((Boolean) expandableState.confirmChange.invoke(ExpansionValue.PartiallyExpanded)).booleanValue()) {
                        ScopeLaunchers.asyncInScopeWithDefaults$default(coroutineScope, null, null, new StateSuspendLambda(expandableState, null, 5), 3);
                    }
                    return Boolean.TRUE;
                case 18:
                    ((BrowseItems[]) this.target)[0] = (BrowseItems) this.argument;
                    return obj;
                case 19:
                    RequestTracker requestTracker = (RequestTracker) this.target;
                    // Drops this request key from the tracker's pending collection.
                    requestTracker.pending.remove((String) this.argument);
                    return obj;
                case 20:
                    Animatable[] animatableArr = (Animatable[]) this.target;
                    MutableState mutableState2 = (MutableState) this.argument;
                    // Stops any animatable held in slot 0, then clears both the slot and the state
                    // so later reads see nothing.
                    Animatable animatable = animatableArr[0];
                    if (animatable != null) {
                        animatable.stop();
                    }
                    animatableArr[0] = null;
                    mutableState2.setValue(null);
                    return obj;
                case 21:
                    BinaryInvokable binaryInvokable = (BinaryInvokable) this.target;
                    GameCardData gameCardData = (GameCardData) this.argument;
                    // Splits the card into its platform id and title for the two-argument
                    // callback.
                    binaryInvokable.invoke(gameCardData.platformId, gameCardData.title);
                    return obj;
                case 22:
                    ((UnaryCallback) this.target).invoke((WheelItem) this.argument);
                    return obj;
                case 23:
                    List list2 = (List) this.target;
                    Set set = (Set) this.argument;
                    // Collects, in list order, the indices whose elements appear in the set; for
                    // list [a, b, c] and set {c, a} the result holds 0 and 2.
                    IndexRange indexRange = Collections2.indices(list2);
                    ArrayList arrayList = new ArrayList();
                    Iterator it = indexRange.iterator();
                    while (true) {
                        IndexIterator indexIterator = (IndexIterator) it;
                        if (!indexIterator.more) {
                            // When the index iterator reports no more items, a copy of the
                            // collected indices is passed to AtomicHelper.freeze and that value is
                            // returned.
                            return AtomicHelper.freeze(new ArrayList(arrayList));
                        }
                        Object next = indexIterator.next();
                        if (set.contains(list2.get(((Number) next).intValue()))) {
                            arrayList.add(next);
                        }
                    }
                case 24:
                    DensityScope densityScope = (DensityScope) this.target;
                    MutableIntState mutableIntState = (MutableIntState) this.argument;
                    // Returns the larger of the compact item height and the content height plus
                    // one small gap on each side; with 48, 8 and 20 pixels the result is max(48,
                    // 36) = 48.
                    float px = densityScope.toPx(DimensionTokens.itemHeightCompact);
                    float height = ((AnimatableInt) mutableIntState).getValue();
                    return Math.max(px, (densityScope.toPx(DimensionTokens.paddingLarge.smallGap) * 2.0f) + height);
                case 25:
                    Window window = (Window) this.target;
                    FocusGuardWindowCallback focusGuardWindowCallback = (FocusGuardWindowCallback) this.argument;
                    // Restores the wrapped callback only while the guard is still installed, so a
                    // different callback set later stays in place.
                    if (window.getCallback() == focusGuardWindowCallback) {
                        window.setCallback(focusGuardWindowCallback.delegate);
                    }
                    return obj;
                case 26:
                    View view = (View) this.target;
                    FocusGuardBinding focusGuardBinding = (FocusGuardBinding) this.argument;
                    WeakHashMap weakHashMap = ViewHelper.viewMap;
                    // On API 28 and later the key listener is removed through the platform;
                    // earlier versions keep the listeners in a list stored as a view tag.
                    if (Build.VERSION.SDK_INT >= 28) {
                        ViewApi28.removeUnhandledKeyListener(view, focusGuardBinding);
                    } else {
                        ArrayList arrayList2 = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
                        if (arrayList2 != null) {
                            arrayList2.remove(focusGuardBinding);
                            // When the view has no listeners left, its entry is removed from the
                            // shared bindings list while holding that list's lock.
                            if (arrayList2.size() == 0) {
                                synchronized (UnhandledKeyManager.bindings) {
                                    int index = 0;
                                    while (true) {
                                        ArrayList arrayList3 = UnhandledKeyManager.bindings;
                                        if (index >= arrayList3.size()) {
                                            break;
                                        }
                                        // Compares each weak reference's target with the view and
                                        // removes only the first match.
                                        if (((WeakReference) arrayList3.get(index)).get() == view) {
                                            arrayList3.remove(index);
                                            break;
                                        }
                                        index++;
                                    }
                                }
                            }
                        }
                    }
                    return obj;
                case 27:
                    ClSplitOption clSplitOption = (ClSplitOption) this.target;
                    ((MutableState) this.argument).setValue(Boolean.FALSE);
                    clSplitOption.action.invoke();
                    return obj;
                case 28:
                    ((UnaryCallback) this.target).invoke((ClaimableController) this.argument);
                    return obj;
                default:
                    ResourceState resourceState = (ResourceState) this.target;
                    ConsoleLauncherApplication consoleLauncherApplication = (ConsoleLauncherApplication) this.argument;
                    // Gets the BatterySampler from the root scope of the stored koin container,
                    // registers a receiver for battery-changed broadcasts with flag value 4, and
                    // passes the registration result to sample.
                    BatterySampler batterySampler = (BatterySampler) ((Scope) resourceState.koin.rootScope).get(Reflection.factory.getOrCreateKotlinClass(BatterySampler.class), null, null);
                    batterySampler.sample(ReceiverCompat.register(consoleLauncherApplication, new BatterySampler$start$receiver$1(batterySampler), new IntentFilter("android.intent.action.BATTERY_CHANGED"), 4));
                    return obj;
            }
        } catch (Throwable undeclared) {
            // The caught throwable is thrown again as itself, not wrapped.
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the compiler accepts a checked exception
        // thrown from a method that declares none. The return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
