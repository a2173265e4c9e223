/*
 * Implements a single-argument callback whose behavior is fixed by an integer tag chosen at
 * construction. invoke casts payload and argument to the types that tag expects and runs one of
 * thirty actions: tags 0 to 28, plus a default branch for every other value. The actions toggle
 * settings, open a content stream, rewrite shortcut metadata, track watched objects and swap
 * conditions in a smart folder spec. Tag and payload must match, or the first cast fails with
 * ClassCastException. Checked exceptions leave invoke unwrapped.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.k2.consolelauncher.core.data.FileManager;
import com.k2.consolelauncher.core.domain.NotificationIcon;
import com.k2.consolelauncher.core.domain.StaticKt;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.DiscordPresence;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.IntegrationsSettings;
import com.k2.consolelauncher.core.model.ScreenSettings;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.migration.ArtworkNormalizerKt;
import com.k2.consolelauncher.core.model.smart.SmartCondition;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;
import com.k2.consolelauncher.core.model.smart.SmartHistory;
import com.k2.consolelauncher.core.model.smart.SmartPlayMode;
import com.k2.consolelauncher.settings.presentation.accounts.SignInResult;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayerKt$rememberSharedVideoPlayer$lambda$1$0$$inlined$onDispose$1;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.discord.domain.SocialGateway;
import com.k2.consolelauncher.discord.presentation.SocialViewModel;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListSession;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorState;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorViewModel;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.settings.data.SettingsSearchGatewayAdapter;
import com.k2.consolelauncher.settings.presentation.SettingsCompanion;
import com.k2.consolelauncher.settings.presentation.SettingsKt$SettingsHost_xoYS_mI$lambda$37$0$$inlined$onDispose$1;
import com.k2.consolelauncher.shortcuts.data.mix.MixImageService;
import com.k2.consolelauncher.shortcuts.domain.AppMetadata;
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata;
import com.k2.consolelauncher.shortcuts.domain.EditableRetroGameInfo;
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata;
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutAchievementsViewModel;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformAchievementsViewModel;
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchDialogRegistry;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuRouteKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuPlayFocus;

import in.dragonbra.javasteam.steam.discovery.ServerInfo;
import in.dragonbra.javasteam.steam.discovery.SmartCMServerList;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchingFunction implements UnaryCallback {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28 reaches the default branch.
     */
    public final int tag;
    /**
     * Cast to a different type in each branch, so it has to be paired with the tag that expects
     * it.
     */
    public final Object payload;

    /**
     * Fixes the tag at 10, so invoke writes allowed into the app metadata it receives.
     */
    public DispatchingFunction(ShortcutEditService service, Boolean allowed) {
        this.tag = 10;
        this.payload = allowed;
    }

    @Override
    public final Object invoke(Object arg) { try {
        switch (tag) {
            case 0: {
                Subscription subscription = (Subscription) payload;
                Throwable error = (Throwable) arg;
                // Closes the payload subscription with a null cause and returns the unit value.
                subscription.close(null);
                return UnitValue.instance;
            }
            case 1: {
                SettingsCompanion sub = (SettingsCompanion) payload;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                // Hands back a new dispose handle bound to the payload companion.
                return new SettingsKt$SettingsHost_xoYS_mI$lambda$37$0$$inlined$onDispose$1(sub);
            }
            case 2: {
                DiscordPresence mode = (DiscordPresence) payload;
                IntegrationsSettings settings = (IntegrationsSettings) arg;
                Set modes = settings.discordPresence;
                // Toggles one presence mode: a mode already in the set is removed, any other is
                // added. For example, {A} toggled with B gives {A, B}, and toggling B again gives
                // {A}.
                Set updated = modes.contains(mode) ? InterpolationUtils.withoutElement(modes, mode) : InterpolationUtils.withElement(modes, mode);
                // In the mask 11 (binary 1011), bits 0, 1 and 3 keep the current values, so only
                // the third argument, the updated set, takes effect.
                return IntegrationsSettings.copy$default(settings, null, false, updated, false, 11);
            }
            case 3: {
                ContentResolver c = (ContentResolver) payload;
                String uri = (String) arg;
                // getClass() serves as a null check: a null string fails with NullPointerException
                // before parsing.
                uri.getClass();
                OutputStream stream = c.openOutputStream(Uri.parse(uri));
                // A null result from openOutputStream leads to CoroutineErrors.fail with the
                // message shown.
                if (stream == null) {
                    CoroutineErrors.fail("Could not open the file");
                }
                return stream;
            }
            case 4: {
                ScreenSettingsTransform transform = (ScreenSettingsTransform) payload;
                ArtworkSettings it = (ArtworkSettings) arg;
                // Builds the per-screen configs in the constructor order Home, Drawer, Folder. The
                // transform then changes them, and applyScreenSettings writes the result back into
                // the artwork settings.
                ScreenSettings screenSettings = new ScreenSettings(it.configFor(ArtScreen.Home), it.configFor(ArtScreen.Drawer), it.configFor(ArtScreen.Folder));
                return ArtworkNormalizerKt.applyScreenSettings(it, (ScreenSettings) transform.invoke(screenSettings));
            }
            case 5: {
                SettingsSearchGatewayAdapter adapter = (SettingsSearchGatewayAdapter) payload;
                int id = (Integer) arg;
                // Resolves the string resource id through the adapter's context. The getClass call
                // rejects a null result.
                String string = adapter.context.getString(id);
                string.getClass();
                return string;
            }
            case 6: {
                FloatStateHolder scale = (FloatStateHolder) payload;
                DrawScope layer = (DrawScope) arg;
                // Reads the float state on every call and applies it as the layer's scale.
                layer.setScale(((Number) scale.state.getValue()).floatValue());
                return UnitValue.instance;
            }
            case 7: {
                SharedVideoPlayer player = (SharedVideoPlayer) payload;
                ((DisposableEffectScope) arg).getClass();
                return new SharedVideoPlayerKt$rememberSharedVideoPlayer$lambda$1$0$$inlined$onDispose$1(player);
            }
            case 8: {
                ShortcutAchievementsViewModel ev = (ShortcutAchievementsViewModel) payload;
                SignInResult result = (SignInResult) arg;
                // The sign-in dialog is dismissed whatever the outcome. Only a Success result then
                // calls onSignInComplete.
                ev.dismissGlobalSignInDialog();
                if (result instanceof SignInResult.Success) {
                    ev.onSignInComplete();
                }
                return UnitValue.instance;
            }
            case 9: {
                EditableRetroGameInfo info = (EditableRetroGameInfo) payload;
                ShortcutMetadata metadata = (ShortcutMetadata) arg;
                Map extras = ListUtils.mutableCopy(metadata.getCommonMetadata().extras);
                // A null info removes the retroInformationOverride entry. Otherwise the info is
                // encoded to a string with the shared codec and stored under that key.
                if (info == null) {
                    extras.remove("retroInformationOverride");
                } else {
                    SerialCodec codec = StaticKt.sharedLazy;
                    codec.getClass();
                    extras.put("retroInformationOverride", codec.encodeToString((ValueSerializer) EditableRetroGameInfo.Companion.serializer(), (Object) info));
                }
                // Mask 15 (binary 1111) keeps the first four fields of the common metadata, so
                // only the fifth, the extras map, is replaced.
                return ShortcutMetadataKt.withCommonMetadata(metadata, CommonMetadata.copy$default(metadata.getCommonMetadata(), null, false, 0L, null, extras, 15));
            }
            case 10: {
                Boolean allowed = (Boolean) payload;
                ShortcutMetadata metadata = (ShortcutMetadata) arg;
                // Non-app metadata is first wrapped in a new AppMetadata built from its common
                // metadata, with mask 2 leaving the second field at its default.
                AppMetadata currentApp = metadata instanceof AppMetadata ? (AppMetadata) metadata : new AppMetadata(metadata.getCommonMetadata(), null, 2, null);
                // Mask 1 keeps the first field, so only the allowed flag changes.
                return AppMetadata.copy$default(currentApp, null, allowed, 1);
            }
            case 11: {
                PlatformMetadata m = (PlatformMetadata) payload;
                ((ShortcutMetadata) arg).getClass();
                return m;
            }
            case 12: {
                FolderMetadata m = (FolderMetadata) payload;
                ((ShortcutMetadata) arg).getClass();
                return m;
            }
            case 13: {
                SimpleMetadata m = (SimpleMetadata) payload;
                ((ShortcutMetadata) arg).getClass();
                return m;
            }
            case 14: {
                ShortcutMenuPlayFocus focus = (ShortcutMenuPlayFocus) payload;
                FocusState state = (FocusState) arg;
                state.getClass();
                boolean isFocused = state.isFocused();
                // Mirrors focus into the pressed state: focused sets true, unfocused sets false.
                focus.pressed.setValue(Boolean.valueOf(isFocused));
                return UnitValue.instance;
            }
            case 15: {
                ShortcutLaunchDialogRegistry registry = (ShortcutLaunchDialogRegistry) payload;
                String path = (String) arg;
                Object[] objArr = new Object[1];
                path.getClass();
                objArr[0] = path;
                // Posts a success notification whose text is the formatted string resource, with
                // the path as its only argument.
                registry.notificationDispatcher.post(NotificationIcon.Success, registry.stringResolver.format(objArr, R.string.external_launch_copied_to_clipboard_with_path));
                return UnitValue.instance;
            }
            case 16: {
                BrowseItems items = (BrowseItems) payload;
                int index = (Integer) arg;
                String itemKey = items.getKey(index);
                // A loaded item uses its own key. An unloaded slot gets a key built from its index
                // and the prefix unloaded-.
                return itemKey != null ? itemKey : StringConcat.format(index, "unloaded-");
            }
            case 17: {
                ShortcutListSession session = (ShortcutListSession) payload;
                ShortcutDialogState dialogState = (ShortcutDialogState) arg;
                // Stores the incoming dialog state into the session's observable dialogState.
                session.dialogState.setValue(dialogState);
                return UnitValue.instance;
            }
            case 18: {
                ShortcutViewState state = (ShortcutViewState) payload;
                AppNavigator navigator = (AppNavigator) arg;
                navigator.getClass();
                // Opens the shortcut menu for this shortcut's id directly on the Edit tab.
                ShortcutMenuRouteKt.openShortcutMenu(navigator, state.id, ShortcutMenuTab.Edit);
                return UnitValue.instance;
            }
            case 19: {
                ShortcutPlatformAchievementsViewModel ev = (ShortcutPlatformAchievementsViewModel) payload;
                SignInResult result = (SignInResult) arg;
                // The pending flag is cleared before the result is checked. Only Success calls
                // onSignInComplete.
                ev.signInPending.setValue(Boolean.FALSE);
                if (result instanceof SignInResult.Success) {
                    ev.onSignInComplete();
                }
                return UnitValue.instance;
            }
            case 20: {
                ShortcutSelectorViewModel viewModel = (ShortcutSelectorViewModel) payload;
                ShortcutEntity shortcut = (ShortcutEntity) arg;
                ShortcutSelectorMode mode = viewModel.mode;
                boolean isFolderMode = mode instanceof ShortcutSelectorMode.Folder;
                // The folder being edited cannot select itself.
                if (!isFolderMode || !Objects2.areEqual((Object) shortcut.getId(), (Object) ((ShortcutSelectorMode.Folder) mode).folderId)) {
                    // Reading, toggling and writing the state happen inside one monitor on the
                    // view model, so this path cannot interleave between the read and the write.
                    synchronized (viewModel) {
                        ShortcutSelectorState current = viewModel.getState();
                        current.getClass();
                        Set selectedIds = current.selectedIds;
                        // Toggle as in tag 2: a selected id is removed and any other is added.
                        // Mask 2 keeps the state's second field, so only the selection set
                        // changes.
                        ShortcutSelectorState updated = ShortcutSelectorState.copy$default(current, selectedIds.contains(ShortcutId.of(shortcut.getId())) ? InterpolationUtils.withoutElement(selectedIds, ShortcutId.of(shortcut.getId())) : InterpolationUtils.withElement(selectedIds, ShortcutId.of(shortcut.getId())), null, 2);
                        viewModel.state.setValue(updated);
                    }
                }
                return UnitValue.instance;
            }
            case 21: {
                FileManager manager = (FileManager) payload;
                String path = (String) arg;
                path.getClass();
                // Looks up the Custom image file stored for the given path.
                return manager.getImageFile(ImageType.Custom, path);
            }
            case 22: {
                MixImageService service = (MixImageService) payload;
                Set ids = (Set) arg;
                ids.getClass();
                // The list is presized from the set's size, with 10 used when no size is
                // available. It is then filled with each id's raw value.
                ArrayList arrayList = new ArrayList(CollectionSizer.sizeOrDefault(ids, 10));
                for (ShortcutId shortcutId : (Iterable<ShortcutId>) ids) {
                    arrayList.add(shortcutId.value);
                }
                // The scheduler receives the ids as an unmodifiable list.
                service.scheduler.update(CollectionUtils.toUnmodifiable(arrayList));
                return UnitValue.instance;
            }
            case 23: {
                SingleSubscriptionManager manager = (SingleSubscriptionManager) payload;
                SubscriptionSet subscriptions = manager.subscriptions;
                subscriptions.getClass();
                if (!Objects2.areEqual((Object) manager.subscriptions, (Object) subscriptions)) {
                    Preconditions2.throwIllegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // The two fields are never both non-null: the first object uses soleWatchedObject,
                // and the set exists only from the second object on. The else branch checks this.
                SetSnapshot workingWatchSet = manager.watchSet;
                Object workingSoleWatchedObject = manager.soleWatchedObject;
                // A single watched object is kept on its own until a second one arrives.
                if (workingWatchSet == null) {
                    if (workingSoleWatchedObject == null) {
                        // First object: no set is allocated.
                        manager.soleWatchedObject = arg;
                    } else {
                        SetSnapshot set = SnapshotConstants.EMPTY_SET;
                        // Second object: both objects move into a new set and the single slot is
                        // cleared, keeping only one of the two fields in use.
                        SetSnapshot newSet = new SetSnapshot();
                        newSet.add(workingSoleWatchedObject);
                        newSet.add(arg);
                        manager.watchSet = newSet;
                        manager.soleWatchedObject = null;
                    }
                } else {
                    if (workingSoleWatchedObject != null) {
                        Preconditions2.throwIllegalState("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    // Third and later objects are simply added to the existing set.
                    workingWatchSet.add(arg);
                }
                return UnitValue.instance;
            }
            case 24: {
                ResultResolver resolver = (ResultResolver) payload;
                DrawableModifierNode node = (DrawableModifierNode) arg;
                // Unwraps the node's target draw context and returns what the resolver produces
                // from it.
                return resolver.resolve(DrawContextHelper.unwrap(node.target));
            }
            case 25: {
                EnumSet flags = (EnumSet) payload;
                ServerInfo server = (ServerInfo) arg;
                return SmartCMServerList.a(flags, server);
            }
            case 26: {
                SmartHistory history = (SmartHistory) payload;
                SmartFolderSpec spec = (SmartFolderSpec) arg;
                // Replaces the History condition. The index of the first History is remembered,
                // every History is dropped, and the new one, if any, is inserted at that index.
                // For example, [A, History(x), B] with y gives [A, History(y), B]; with null it
                // gives [A, B]; and [A, B] with y gives [A, B, History(y)].
                List list = spec.conditions;
                SmartCondition.History newCond = history != null ? new SmartCondition.History(history) : null;
                int anchorIdx = -1;
                int idx = 0;
                for (SmartCondition condition : (List<SmartCondition>) list) {
                    if (condition instanceof SmartCondition.History) {
                        anchorIdx = idx;
                        break;
                    }
                    idx++;
                }
                List items = new ArrayList();
                for (Object element : list) {
                    if (!((SmartCondition) element instanceof SmartCondition.History)) {
                        items.add(element);
                    }
                }
                // The new condition takes the old one's place, or is appended if there was none.
                if (newCond != null) {
                    if (anchorIdx < 0) {
                        items = CollectionUtils.plus(items, newCond);
                    } else {
                        items = new ArrayList(items);
                        int size = items.size();
                        // The anchor is clamped to the list size, so the insertion can never go
                        // past the end.
                        items.add(anchorIdx > size ? size : anchorIdx, newCond);
                    }
                }
                // Mask 6 keeps the second and third fields of the spec, so only the conditions
                // list is replaced.
                return SmartFolderSpec.copy$default(spec, items, null, false, 6);
            }
            case 27: {
                SmartPlayMode playMode = (SmartPlayMode) payload;
                SmartFolderSpec spec = (SmartFolderSpec) arg;
                // Same procedure as tag 26 but for Mode, so afterwards the spec holds at most one
                // Mode condition, placed where the first one was.
                List list = spec.conditions;
                SmartCondition.Mode newCond = playMode != null ? new SmartCondition.Mode(playMode) : null;
                int anchorIdx = -1;
                int idx = 0;
                for (SmartCondition condition : (List<SmartCondition>) list) {
                    if (condition instanceof SmartCondition.Mode) {
                        anchorIdx = idx;
                        break;
                    }
                    idx++;
                }
                List items = new ArrayList();
                for (Object element : list) {
                    if (!((SmartCondition) element instanceof SmartCondition.Mode)) {
                        items.add(element);
                    }
                }
                // The new condition takes the old one's place, or is appended if there was none.
                if (newCond != null) {
                    if (anchorIdx < 0) {
                        items = CollectionUtils.plus(items, newCond);
                    } else {
                        items = new ArrayList(items);
                        int size = items.size();
                        items.add(anchorIdx > size ? size : anchorIdx, newCond);
                    }
                }
                return SmartFolderSpec.copy$default(spec, items, null, false, 6);
            }
            case 28: {
                PendingHolder holder = (PendingHolder) payload;
                Object value = arg;
                // Everything runs under the holder's lock, so reading the state and creating the
                // signal happen as one step.
                synchronized (holder.lock) {
                    PendingState state = holder.state;
                    // Both the state and its current value must be non-null, and the getClass
                    // calls fail fast otherwise.
                    state.getClass();
                    Object current = state.value;
                    current.getClass();
                    int count = state.count;
                    SignalHolder signal = state.signal;
                    // With no signal yet, a new one is created, stored on the state and cached
                    // under the current value before arg is delivered with the current count.
                    if (signal == null) {
                        SignalHolder signalHolder = new SignalHolder();
                        state.signal = signalHolder;
                        state.cache.put(current, signalHolder);
                        signal = signalHolder;
                    }
                    state.deliver(value, count, current, signal);
                }
                return UnitValue.instance;
            }
            default: {
                SocialGateway gateway = (SocialGateway) payload;
                CreationExtras extras = (CreationExtras) arg;
                // Any tag above 28, or a negative one, builds a SocialViewModel around the payload
                // gateway.
                return new SocialViewModel(gateway);
            }
        }
    } catch (Throwable e) {throw rethrowUnchecked(e);} }

    /**
     * General constructor: the caller must give a payload of the type that tag's branch casts to.
     */
    public DispatchingFunction(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Throws the given Throwable unchanged. The cast to T is erased, so checked exceptions escape
     * without being wrapped or declared. The return type lets callers write throw in front of the
     * call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T { throw (T) th; }
}
