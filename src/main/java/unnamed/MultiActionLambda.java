/*
 * Packs many small no-argument actions into one NullaryCallback class: kind picks the branch in
 * invoke, and first and second are the two captured objects that the branch casts to the types it
 * expects. Kinds 0 to 28 each have their own branch, and any other kind runs the HTTP/2
 * peer-settings merge. Most branches forward to a callback, view model or manager and return
 * UnitValue.INSTANCE, while kinds 0, 1, 4 and 11 return a computed value. The instance itself
 * holds only its three final fields, so every invoke repeats the branch's side effects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.k2.consolelauncher.MainActivity;
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker;
import com.k2.consolelauncher.core.domain.FoundFolderChoice;
import com.k2.consolelauncher.core.domain.NotificationDuration;
import com.k2.consolelauncher.core.domain.NotificationIcon;
import com.k2.consolelauncher.core.domain.NotificationManager;
import com.k2.consolelauncher.core.domain.NotificationQueue;
import com.k2.consolelauncher.core.domain.games.GameOffer;
import com.k2.consolelauncher.core.domain.games.OfferState;
import com.k2.consolelauncher.core.domain.games.SourceAction;
import com.k2.consolelauncher.core.model.DisplayLaunchMode;
import com.k2.consolelauncher.core.model.DisplayProfile;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.model.IdentityRef;
import com.k2.consolelauncher.core.presentation.PauseMenuType;
import com.k2.consolelauncher.core.presentation.ScreenState;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.networkmonitor.DefaultNetworkOnlineKt$defaultNetworkOnline$1$callback$1;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdateUi;
import com.k2.consolelauncher.emulators.presentation.EmulatorUpdatesController;
import com.k2.consolelauncher.feature.home.domain.DiscordDirectMessage;
import com.k2.consolelauncher.feature.home.domain.FriendsManager;
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocus;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindTypeToggle;
import com.k2.consolelauncher.frontend.presentation.HiddenGame;
import com.k2.consolelauncher.settings.domain.EntitlementsManager;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.SettingsNavigator;
import com.k2.consolelauncher.settings.presentation.general.GeneralSettingsViewModel;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorUiState;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorViewModel;
import com.k2.consolelauncher.settings.presentation.pages.FoundFoldersActions;
import com.k2.consolelauncher.settings.presentation.pages.GameFolder;
import com.k2.consolelauncher.shortcuts.presentation.DownloadPlan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

public final class MultiActionLambda implements NullaryCallback {
    /**
     * Branch selector for invoke. A value outside 0 to 28 falls to the default settings-merge
     * branch, and a kind paired with objects of the wrong types fails with ClassCastException at
     * the cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind 25 action with the context as first and, as second, the callback to run after
     * the hub launch succeeds.
     */
    public MultiActionLambda(OverLauncherPauseModel model, Context context, NullaryCallback callback) {
        this.kind = 25;
        this.first = context;
        this.second = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Wraps the rule and class in a ClassBinding, hands it to LazyFactory.of and
                // returns whatever that produces.
                return LazyFactory.of(new ClassBinding((ClassRule) this.first, (KClass) this.second));
            case 1:
                // Finds where the target object sits in the composer's slot store and returns the
                // group path leading to it.
                CompositionHandle handle = (CompositionHandle) this.first;
                Object target = this.second;
                UiComposer composer = handle.composer;
                SlotStore slotStore = composer.slots;
                SlotCursor cursor = slotStore.openReader();
                ObjectLocation objectLocation = null;
                try {
                    int next;
                    // Groups are scanned in index order and the scan stops at the first match. An
                    // object present more than once therefore resolves to its lowest group,
                    // checking that group's node before its slots, then its lowest slot.
                    search:
                    for (int group = 0; group < slotStore.groupsSize; group = next) {
                        nodeCheck:
                        {
                            // A node group matches when its node is the target itself or an
                            // IdentityWrapper whose identity is the target. A non-matching node
                            // still falls through to the slot scan of the same group.
                            if (cursor.isNode(group)) {
                                Object node = cursor.node(group);
                                if (node != target) {
                                    IdentityWrapper wrapper = node instanceof IdentityWrapper ? (IdentityWrapper) node : null;
                                    if ((wrapper != null ? wrapper.identity : null) != target) {
                                        break nodeCheck;
                                    }
                                }
                                objectLocation = new ObjectLocation(group, null);
                                break search;
                            }
                        }
                        int[] groups = cursor.groups;
                        int dataStart = SlotMath.dataAnchor(groups, group);
                        next = group + 1;
                        // A group's slots run from its data anchor to the next group's slot start,
                        // read at offset 4 of that group's five-int record, or to slotsSize for
                        // the last group. For example, a data anchor of 10 and a next start of 13
                        // give slots 0 to 2.
                        int slotCount = (next < cursor.groupCount ? groups[(next * 5) + 4] : cursor.slotsSize) - dataStart;
                        int slot = 0;
                        while (slot < slotCount) {
                            Object slotValue = cursor.slot(group, slot);
                            // Slots use the same match rule as nodes: the identical reference, or
                            // a wrapper holding the target as its identity.
                            if (slotValue != target) {
                                IdentityWrapper wrapper = slotValue instanceof IdentityWrapper ? (IdentityWrapper) slotValue : null;
                                if ((wrapper != null ? wrapper.identity : null) != target) {
                                    slot++;
                                    continue;
                                }
                            }
                            objectLocation = new ObjectLocation(group, Integer.valueOf(slot));
                            break search;
                        }
                    }
                } finally {
                    // The reader is closed in finally so that it is released even when the scan
                    // throws.
                    cursor.close();
                }
                List list;
                // A found location becomes the composer's own group path followed by the path
                // inside the store to that group and optional slot. No match yields an empty list.
                if (objectLocation != null) {
                    int locatedGroup = objectLocation.group;
                    Integer locatedSlot = objectLocation.slot;
                    // A second reader is needed because the first was closed after the scan.
                    SlotCursor pathCursor = slotStore.openReader();
                    ArrayList path;
                    try {
                        path = ComposeUtils.pathTo(pathCursor, locatedGroup, locatedSlot);
                    } finally {
                        pathCursor.close();
                    }
                    list = ListOps.concat(composer.groupPath(), path);
                } else {
                    list = EmptyLists.INSTANCE;
                }
                // The path is returned together with the composer's composition data.
                return new GroupPath(list, composer.compositionData);
            // Kinds 2, 8, 16, 21, 22 and 27 only pass the second object, or one field of it, to
            // the first object used as a unary callback.
            case 2:
                ((UnaryCallback) this.first).invoke((Uri) this.second);
                return UnitValue.INSTANCE;
            // Unregisters the network callback captured as second from the connectivity manager.
            case 3:
                ((ConnectivityManager) this.first).unregisterNetworkCallback((DefaultNetworkOnlineKt$defaultNetworkOnline$1$callback$1) this.second);
                return UnitValue.INSTANCE;
            case 4:
                // Calls the second callback for fresh input on every invoke, resolves that input,
                // and returns the result packed into a long inside a PackedValue.
                return new PackedValue(LongPacking.pack(((ValueResolver) this.first).resolve((ResolverInput) ((NullaryCallback) this.second).invoke())));
            case 5:
                ListenerOwner listenerOwner = (ListenerOwner) this.first;
                // Delivers the event to the owner's callback field, read at call time.
                listenerOwner.callback.invoke((ListenerEvent) this.second);
                return UnitValue.INSTANCE;
            case 6:
                GeneralSettingsViewModel generalSettingsViewModel = (GeneralSettingsViewModel) this.first;
                DisplayProfile displayProfile = (DisplayProfile) this.second;
                Map map = (Map) generalSettingsViewModel.displayOverrides.getValue();
                // Applies the chosen profile with a MapCopies copy of the current overrides and
                // the current launch mode. Nothing further happens when applyProfile returns
                // false.
                if (generalSettingsViewModel.displayManager.applyProfile(displayProfile.id, MapCopies.copyOf(map), (DisplayLaunchMode) generalSettingsViewModel.launchMode.getValue())) {
                    ActiveDisplayTracker tracker = generalSettingsViewModel.displayTracker;
                    // On success, the tracker's attempt count restarts at 0, and its overrides are
                    // set to an empty map through compareAndSet from null. Refresh then runs
                    // before the success notification is shown.
                    tracker.attempts = 0;
                    EmptyMaps emptyMap = EmptyMaps.INSTANCE;
                    StateCell overrides = tracker.overrides;
                    overrides.compareAndSet(null, emptyMap);
                    tracker.refresh();
                    NotificationQueue queue = NotificationManager.queue;
                    NotificationIcon successIcon = NotificationIcon.Success;
                    String successMessage = generalSettingsViewModel.context.getString(2131886648);
                    NotificationManager.show$default(successIcon, successMessage, null, null, null, 28);
                }
                return UnitValue.INSTANCE;
            case 7:
                Set dockIds = DockStateKt.defaultDockIds;
                DockReturnFocus dockReturnFocus = (DockReturnFocus) this.first;
                // Focus is handed back to the settings dock entry only when a return-focus holder
                // exists, but settings open either way.
                if (dockReturnFocus != null) {
                    dockReturnFocus.requestFocus(DockId.SETTINGS);
                }
                AppNavigator.openSettings$default((AppNavigator) this.second, null, 3);
                return UnitValue.INSTANCE;
            case 8:
                ((UnaryCallback) this.first).invoke(((EmulatorUpdateUi) this.second).packageName);
                return UnitValue.INSTANCE;
            case 9:
                EmulatorUpdatesController emulatorUpdatesController = (EmulatorUpdatesController) this.first;
                List<EmulatorUpdateUi> list3 = (List) this.second;
                // Package names are first collected into their own list, sized from the input with
                // 10 as the fallback, and each is then installed in list order. An empty list
                // installs nothing.
                ArrayList arrayList = new ArrayList(CollectionSizer.sizeOrDefault(list3, 10));
                for (EmulatorUpdateUi emulatorUpdateUi : list3) {
                    arrayList.add(emulatorUpdateUi.packageName);
                }
                List<String> list4 = arrayList;
                for (String packageName : list4) {
                    emulatorUpdatesController.installEmulator(packageName);
                }
                return UnitValue.INSTANCE;
            case 10:
                EntitlementsManager entitlementsManager = (EntitlementsManager) this.first;
                Context activity = (MainActivity) this.second;
                // Applies entitlement update 2, then shows a long star notification whose text is
                // read through the activity.
                entitlementsManager.entitlements.update(new EntitlementsUpdate(2));
                NotificationQueue starQueue = NotificationManager.queue;
                NotificationIcon starIcon = NotificationIcon.Star;
                String starMessage = activity.getString(2131888839);
                NotificationManager.show$default(starIcon, starMessage, NotificationDuration.Long, null, null, 24);
                return UnitValue.INSTANCE;
            case 11:
                FeatureSource featureSource = (FeatureSource) this.first;
                String serialName = (String) this.second;
                // Reuses the cached enum descriptor when one is present. Otherwise it builds one
                // named by serialName, with one element per enum constant, added by name in array
                // order.
                GeneratedDescriptor descriptor = (EnumTypeDescriptor) featureSource.cachedDescriptor;
                if (descriptor == null) {
                    Enum[] values = (Enum[]) featureSource.values;
                    descriptor = new EnumTypeDescriptor(serialName, values.length);
                    for (Enum entry : values) {
                        descriptor.addElement(entry.name(), false);
                    }
                }
                return descriptor;
            // Forwards the toggle's type to the find sheet's type-toggle callback.
            case 12:
                float sheetPadding = FindSheetKt.sheetPadding;
                ((FindSheetActions) this.first).onTypeToggle.invoke(((FindTypeToggle) this.second).type);
                return UnitValue.INSTANCE;
            // Builds a message from the input with MessageDefaults and stores it in the task's
            // value rather than returning it.
            case 13:
                ((ScopeTask) this.first).value = BaseMessage.build((InputSpec) this.second, MessageDefaults.INSTANCE);
                return UnitValue.INSTANCE;
            case 14:
                // Passes the chosen folder's root uri to the toggle callback.
                FoundFolderChoice foundFolderChoice = (FoundFolderChoice) this.second;
                ((FoundFoldersActions) this.first).toggle.invoke(foundFolderChoice.root.uri);
                return UnitValue.INSTANCE;
            case 15:
                FriendsManager friendsManager = (FriendsManager) this.first;
                DiscordDirectMessage directMessage = (DiscordDirectMessage) this.second;
                ScreenState screenState = friendsManager.screenState;
                // Opens the social pause menu for the message author only while a screen state is
                // attached. The identity pairs the discord key with the author id as a decimal
                // string.
                if (screenState != null) {
                    screenState.open(new PauseMenuType.Social(new IdentityRef("discord", String.valueOf(directMessage.authorId))));
                }
                return UnitValue.INSTANCE;
            case 16:
                ((UnaryCallback) this.first).invoke(((GameFolder) this.second).uri);
                return UnitValue.INSTANCE;
            // Kinds 17 to 19 report a source action with an offer. Kind 17 streams the given
            // offer, 18 downloads the offer from an offer state, and 19 downloads the offer chosen
            // in a download plan.
            case 17:
                ((BinaryInvokable) this.first).invoke(SourceAction.STREAM, (GameOffer) this.second);
                return UnitValue.INSTANCE;
            case 18:
                ((BinaryInvokable) this.first).invoke(SourceAction.DOWNLOAD, ((OfferState) this.second).offer);
                return UnitValue.INSTANCE;
            case 19:
                ((BinaryInvokable) this.first).invoke(SourceAction.DOWNLOAD, ((DownloadPlan) this.second).chosen.offer);
                return UnitValue.INSTANCE;
            case 20:
                UiComposer contentComposer = (UiComposer) this.first;
                ReferenceKey referenceKey = (ReferenceKey) this.second;
                // Inserts the reference's content, locals and parameter into the composer, passing
                // true as the last flag.
                contentComposer.insertContent(referenceKey.content, referenceKey.locals, referenceKey.parameter, true);
                return UnitValue.INSTANCE;
            case 21:
                ((UnaryCallback) this.first).invoke((HiddenGame) this.second);
                return UnitValue.INSTANCE;
            case 22:
                ((UnaryCallback) this.first).invoke((HomeEditorSurface) this.second);
                return UnitValue.INSTANCE;
            case 23:
                HomeEditorViewModel homeEditorViewModel = (HomeEditorViewModel) this.first;
                // Reads the menu flag from the observed state passed in, not from the view model.
                // An open menu applies update 16 and a closed one applies update 17.
                if (((HomeEditorUiState) ((ObservableState) this.second).getValue()).menuOpen) {
                    homeEditorViewModel.update(new LauncherInitLambda(16));
                } else {
                    homeEditorViewModel.update(new LauncherInitLambda(17));
                }
                return UnitValue.INSTANCE;
            case 24:
                HomeEditorViewModel homeEditorViewModel2 = (HomeEditorViewModel) this.first;
                HomeEditorUiState value = (HomeEditorUiState) homeEditorViewModel2.state.getValue();
                // Back handling works in priority order. An open menu applies update 16, as in
                // kind 23; otherwise remaining panes are handled by update 27 on the current
                // state; otherwise the settings route is popped.
                if (value.menuOpen) {
                    homeEditorViewModel2.update(new LauncherInitLambda(16));
                } else if (!value.panes.isEmpty()) {
                    homeEditorViewModel2.update(new MultiCaseAction(value, 27));
                } else {
                    ((SettingsNavigator) this.second).popRoute.invoke();
                }
                return UnitValue.INSTANCE;
            case 25:
                Context context = (Context) this.first;
                NullaryCallback callback = (NullaryCallback) this.second;
                UnitValue unit = UnitValue.INSTANCE;
                Object result;
                try {
                    // Any throwable from the intent lookup or from starting the activity is
                    // captured as a FailureResult instead of propagating, and the callback then
                    // stays uninvoked.
                    Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    if (launchIntentForPackage != null) {
                        // The app's own launch intent is reused with its action replaced by the
                        // online hub action and an extra flag added before it is started.
                        context.startActivity(launchIntentForPackage.setAction("com.k2.consolelauncher.action.OPEN_ONLINE_HUB").addFlags(268435456));
                        result = UnitValue.INSTANCE;
                    } else {
                        result = null;
                    }
                } catch (Throwable th) {
                    result = new FailureResult(th);
                }
                // Without a launch intent nothing was opened, so the callback is skipped as well
                if (result != null && !(result instanceof FailureResult)) {
                    callback.invoke();
                }
                // Returns Unit in every case, so the caller cannot tell whether the hub opened;
                // only the callback signals success.
                return unit;
            case 26:
                // The first call only sets the flag to true. Each later call, while the flag stays
                // true, raises the animated int by one; starting from 0, the second call gives 1
                // and the third gives 2.
                if (((Boolean) ((ObservableState) this.first).getValue()).booleanValue()) {
                    AnimatableInt animatableInt = (AnimatableInt) this.second;
                    animatableInt.setIntValue(animatableInt.getIntValue() + 1);
                } else {
                    ((ObservableState) this.first).setValue(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            case 27:
                ((UnaryCallback) this.first).invoke((GridSpan) this.second);
                return UnitValue.INSTANCE;
            case 28:
                Http2Session http2Session = (Http2Session) this.first;
                Http2StreamState stream = (Http2StreamState) this.second;
                try {
                    // keeps the IOException catch legal for the listener call
                    if (false) {
                        throw (IOException) null;
                    }
                    // Hands the new stream to the session listener. An IOException is logged at
                    // level 4 with the session name, and the stream is then closed with
                    // PROTOCOL_ERROR, ignoring any IOException from that close. Other exceptions
                    // propagate.
                    http2Session.listener.onStream(stream);
                } catch (IOException e) {
                    PlatformLog platform = PlatformLog.INSTANCE;
                    PlatformLog.INSTANCE.log(4, "Http2Connection.Listener failure for " + http2Session.name, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        stream.close(StreamErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
                return UnitValue.INSTANCE;
            default:
                // Merges peer settings received by the reader into the session and acknowledges
                // them, taking the writer lock first and the session lock second.
                ReaderTask readerTask = (ReaderTask) this.first;
                PeerSettings incoming = (PeerSettings) this.second;
                ScopeTask mergedRef = new ScopeTask(0);
                Http2Session session = readerTask.session;
                Http2StreamState[] streams = null;
                long delta;
                synchronized (session.writer) {
                    synchronized (session) {
                        PeerSettings previous = session.peerSettings;
                        PeerSettings merged = new PeerSettings();
                        // Both loops cover setting ids 0 to 9. The first copies every id set in
                        // the previous settings, and the second overwrites with every id set in
                        // the incoming frame. Incoming values therefore win, and ids absent from
                        // the frame keep their old values.
                        for (int id = 0; id < 10; id++) {
                            if (((1 << id) & previous.set) != 0) {
                                merged.put(id, previous.values[id]);
                            }
                        }
                        for (int id = 0; id < 10; id++) {
                            if (((1 << id) & incoming.set) != 0) {
                                merged.put(id, incoming.values[id]);
                            }
                        }
                        mergedRef.value = merged;
                        // The change in initial window size is computed in long so that the
                        // difference of two ints cannot overflow. For example, 65535 before and
                        // 1000 after give -64535.
                        delta = ((long) merged.initialWindowSize()) - previous.initialWindowSize();
                        // Streams are snapshotted only when the window changed and some streams
                        // exist, so that their windows can be adjusted after the locks are
                        // released.
                        if (delta != 0 && !session.streams.isEmpty()) {
                            streams = (Http2StreamState[]) session.streams.values().toArray(new Http2StreamState[0]);
                        }
                        PeerSettings applied = (PeerSettings) mergedRef.value;
                        // The new settings are published before the onSettings task is queued on
                        // the listener queue with the merged reference.
                        session.peerSettings = applied;
                        TaskScheduler.execute(session.listenerQueue, session.name + " onSettings", new LambdaDispatcher2(0, session, mergedRef));
                    }
                    try {
                        // The ack is written after the session lock is released but while the
                        // writer lock is still held. A failed write closes the whole session with
                        // PROTOCOL_ERROR.
                        session.writer.ackSettings((PeerSettings) mergedRef.value);
                    } catch (IOException e) {
                        StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                        session.close(errorCode, errorCode, e);
                    }
                }

                // Each snapshotted stream's send window moves by delta under that stream's own
                // lock. Waiters are woken only when the window grew, since a shrink frees no room.
                if (streams != null) {
                    int length = streams.length;
                    int index = 0;
                    while (index < length) {
                        Http2StreamState streamState = streams[index];
                        synchronized (streamState) {
                            streamState.sendWindow += delta;
                            if (delta > 0) {
                                streamState.notifyAll();
                            }
                        }
                        index++;
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
