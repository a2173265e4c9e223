/*
 * Bundles many small two-argument callbacks into one class: each instance holds one captured
 * object and an integer that picks which branch of invoke runs. Most branches take a UI composer
 * plus an Integer of change flags and either emit composable content or forward the captured
 * object to a screen function. These cover settings pages, the social friend and chat pane, lobby
 * and friend rows, and a theme preview. The remaining branches build the shortcut database from a
 * dependency scope, flip binding flags, signal a pending callback when changed keys touch a
 * source, queue change sets with a lock-free compare-and-set loop, build pairs, search text for
 * characters and log messages. The captured object is cast to whatever type its branch expects, so
 * an instance must be created with an id whose branch matches the capture's type, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import com.k2.consolelauncher.core.data.HomeShortcutsRepository;
import com.k2.consolelauncher.core.domain.InsetsHold;
import com.k2.consolelauncher.core.domain.StableInsetsKt;
import com.k2.consolelauncher.core.model.DeviceType;
import com.k2.consolelauncher.core.model.Provenance;
import com.k2.consolelauncher.core.model.smart.SmartFolderSpec;
import com.k2.consolelauncher.core.presentation.components.ProfilePictureKt;
import com.k2.consolelauncher.core.presentation.safety.SendTermsGate;
import com.k2.consolelauncher.core.presentation.safety.TermsSheetHostKt;
import com.k2.consolelauncher.discord.domain.SocialGateway;
import com.k2.consolelauncher.discord.presentation.ChatTarget;
import com.k2.consolelauncher.discord.presentation.LobbyInfo;
import com.k2.consolelauncher.discord.presentation.SocialMessageSender;
import com.k2.consolelauncher.discord.presentation.SocialTab;
import com.k2.consolelauncher.discord.presentation.SocialTabKt;
import com.k2.consolelauncher.discord.presentation.SocialViewModel;
import com.k2.consolelauncher.discord.presentation.SocialViewModel$getSortedFriends$$inlined$sortedByDescending$1;
import com.k2.consolelauncher.discord.presentation.SocialViewModel$getSortedFriends$$inlined$sortedByDescending$2;
import com.k2.consolelauncher.discord.presentation.SortedFriends;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorScreenKt;
import com.k2.consolelauncher.feature.home.presentation.StartupScreenContentKt;
import com.k2.consolelauncher.feature.home.presentation.SwitchToManualOrderDialogKt;
import com.k2.consolelauncher.settings.presentation.audio.AudioViewModel;
import com.k2.consolelauncher.settings.presentation.audio.SoundsViewModel;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorsPreviewKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeCustomizationDialogKt;
import com.k2.consolelauncher.settings.presentation.customize.ThemeCustomizationTab;
import com.k2.consolelauncher.settings.presentation.pages.SoundPageKt;
import com.k2.consolelauncher.settings.presentation.pages.SoundsPaneKt;
import com.k2.consolelauncher.settings.presentation.pages.ThemePageKt;
import com.k2.consolelauncher.shortcuts.data.db.DatabaseStartupConfig;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabaseMigrationsKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutSmartRulesTab;
import com.k2.consolelauncher.themes.data.StartupVideoPackOption;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClSurfaces;
import com.ixteno.discord.DiscordRelationship;
import com.ixteno.discord.DiscordRelationshipType;
import com.ixteno.discord.DiscordUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Dispatches on lambdaId: ids 0 through 28 select named branches, and any other id falls to the
 * default branch, which renders a provenance label.
 */
public final class ComposeLambda6 implements BinaryInvokable {
    /**
     * Object captured at construction; each branch casts it to its own expected type, for example
     * a SocialViewModel for id 10 or a char array for id 22.
     */
    public final Object capture;
    /**
     * Selects the branch in invoke and never changes after construction.
     */
    public final int lambdaId;

    /**
     * Both fields are final, so an instance always runs the same branch with the same captured
     * object.
     */
    public ComposeLambda6(Object obj, int i) {
        this.lambdaId = i;
        this.capture = obj;
    }

    /**
     * The types of the two arguments depend on the branch: a composer and change-flag Integer for
     * UI branches, a dependency scope and parameters for id 4, a key set and notifier for ids 7
     * and 9, and so on. UI and side-effect branches return UnitResult.VALUE. Ids 4, 8, 22, 25 and
     * 26 return a built value, and id 22 and the failing path of id 9 can return null.
     */
    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object item, Object arg2) {
        switch (this.lambdaId) {
            case 0: {
                Object obj = this.capture;
                UiComposer composer = (UiComposer) item;
                int iIntValue = ((Integer) arg2).intValue();
                // Skip check shared by the UI branches: the low flag bit and whether the two low
                // bits differ from 2 decide whether the body runs. For flags 2, the call receives
                // 0 and false. When shouldRun returns false, skipRest is called instead of
                // emitting the text.
                if (!composer.shouldRun(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.skipRest();
                } else {
                    // The platform title becomes the only format argument of a string resource, so
                    // the displayed text follows that resource's pattern.
                    String str = ((ShortcutPlatformSettingsState) obj).displayTitle;
                    TextComposables.text(StringResources.formattedText(2131887947, new Object[]{str}, composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return UnitResult.VALUE;
            }
            case 1: {
                // Forwards to the tab's Content with flags from ChangedFlags.update(1) rather than
                // the incoming argument. Ids 1, 2, 3, 11, 12, 15, 16, 17, 19, 28 and the default
                // branch all use this same forwarding shape.
                Object obj2 = this.capture;
                UiComposer composer2 = (UiComposer) item;
                ((ShortcutRetroSettingsTab) obj2).Content(ChangedFlags.update(1), composer2);
                return UnitResult.VALUE;
            }
            case 2: {
                Object obj3 = this.capture;
                UiComposer composer3 = (UiComposer) item;
                ShortcutSelectorScreenKt.ShortcutSelectorScreen((ShortcutSelectorMode) obj3, composer3, ChangedFlags.update(1));
                return UnitResult.VALUE;
            }
            case 3: {
                Object obj4 = this.capture;
                UiComposer composer4 = (UiComposer) item;
                ((ShortcutSmartRulesTab) obj4).Content(ChangedFlags.update(1), composer4);
                return UnitResult.VALUE;
            }
            case 4: {
                Object obj5 = this.capture;
                // Builds the shortcut database: resolves the Android Context from the scope by its
                // Kotlin class, then starts a Room builder for ShortcutDatabase with the file name
                // console_launcher.db.
                DiScope scope = (DiScope) item;
                DiParameters parameters = (DiParameters) arg2;
                RoomBuilder helperFactory = PatternUtils.databaseBuilder((Context) scope.resolve(ReflectionBridge.factory.getOrCreateKotlinClass(Context.class), null, null), ShortcutDatabase.class, "console_launcher.db");
                // When the startup config names a restore seed file, the builder's file is set to
                // it before build; with a null file the builder is left as created.
                File file = ((DatabaseStartupConfig) obj5).restoreSeedFile;
                if (file != null) {
                    helperFactory.file = file;
                }
                // Registers a five-element copy of the migrations array; Arrays.copyOf keeps only
                // the first five entries of a longer array.
                helperFactory.addMigrations(Arrays.copyOf(ShortcutDatabaseMigrationsKt.migrations, 5));
                // Built last so that the file and migrations set above are part of the resulting
                // database.
                return (ShortcutDatabase) helperFactory.build();
            }
            case 5: {
                Object obj6 = this.capture;
                Object key = item;
                boolean zBooleanValue = ((Boolean) arg2).booleanValue();
                // For each binding in the group, the target's stored value for the key is compared
                // with TRUE, and the flag is set to the exclusive-or of that result and the
                // incoming boolean. Example: incoming true with stored TRUE gives false, and
                // incoming true with any other stored value gives true. Incoming false leaves the
                // flag equal to whether the stored value was TRUE.
                for (Binding binding : (Set<Binding>) ((BindingGroup) obj6).bindings) {
                    boolean z = Objects2.equal(binding.target.values.get(key), Boolean.TRUE);
                    binding.target.setFlag(key, zBooleanValue != z);
                }
                return UnitResult.VALUE;
            }
            case 6: {
                Object obj7 = this.capture;
                UiComposer composer5 = (UiComposer) item;
                int iIntValue5 = ((Integer) arg2).intValue();
                if (!composer5.shouldRun(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    composer5.skipRest();
                } else {
                    ((SinglePaneScene) obj7).entry.render(0, composer5);
                }
                return UnitResult.VALUE;
            }
            case 7: {
                Object obj8 = this.capture;
                Set keys = (Set) item;
                // Decides under the source's lock whether any changed key concerns this source.
                // The callback is picked inside the lock but offered after the synchronized block,
                // so offer never runs while the lock is held.
                PendingNotifier notifier = (PendingNotifier) arg2;
                ObservableSource source = (ObservableSource) obj8;
                PendingCallback pendingCallback;
                synchronized (source.lock) {
                    SetSnapshot setSnapshot = source.snapshot;
                    found: {
                        // With no snapshot, only the source's single tracked key is checked
                        // against the changed keys.
                        if (setSnapshot == null) {
                            if (CollectionUtils.contains((Iterable) keys, source.key)) {
                                pendingCallback = source.callback;
                            } else {
                                pendingCallback = null;
                            }
                        } else {
                            // Walk the occupied slots of the open-addressing set, eight control bytes per word
                            Object[] elements = setSnapshot.elements;
                            // Slot i3 of control word i maps to elements[(i << 3) + i3]; for
                            // example, word 2, slot 5 is element 21.
                            long[] metadata = setSnapshot.metadata;
                            // Index of the last word to scan. With a single-word metadata array
                            // this is -1, nothing is scanned and the callback stays null.
                            int length = metadata.length - 2;
                            if (length >= 0) {
                                int i = 0;
                                while (true) {
                                    long j = metadata[i];
                                    // The right-hand constant is the same value as the
                                    // 0x8080808080808080L mask. The masked value equals it only
                                    // when every byte has its high bit set and its low bit clear,
                                    // so a word holding any byte below 128 is never skipped.
                                    if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Number of bytes to read in this word. For earlier words
                                        // i - length is negative, its complement is non-negative,
                                        // >>> 31 gives 0, and 8 bytes are read. For the last word
                                        // ~0 >>> 31 is 1, so 7 bytes are read.
                                        int i2 = 8 - (~(i - length) >>> 31);
                                        for (int i3 = 0; i3 < i2; i3++) {
                                            // A control byte below 128 marks an occupied slot. The
                                            // first occupied element found among the changed keys
                                            // ends the whole search with the source's callback.
                                            if ((0xffL & j) < 128L && keys.contains(elements[(i << 3) + i3])) {
                                                pendingCallback = source.callback;
                                                break found;
                                            }
                                            // Moves the next slot's control byte into the low
                                            // eight bits.
                                            j >>= 8;
                                        }
                                        // Only the last word reads fewer than 8 bytes, so this
                                        // exits the loop after that word.
                                        if (i2 != 8) {
                                            break;
                                        }
                                    }
                                    // Stops once the last word has been processed.
                                    if (i == length) {
                                        break;
                                    }
                                    i++;
                                }
                                // Reached when no occupied element is among the changed keys.
                                pendingCallback = null;
                            } else {
                                pendingCallback = null;
                            }
                        }
                    }
                }
                // Null here means no match, or that the source has no callback; in either case
                // nothing is offered.
                if (pendingCallback != null) {
                    pendingCallback.offer(UnitResult.VALUE);
                }
                return UnitResult.VALUE;
            }
            case 8: {
                Object obj9 = this.capture;
                SmartFolderSpec smartFolderSpec = (SmartFolderSpec) item;
                List ratios = (List) arg2;
                // Returns a pair of the captured spec and the incoming ratio list.
                return new TopPosePair((SmartFolderSpec) obj9, ratios);
            }
            case 9: {
                Object obj10 = this.capture;
                Set keys2 = (Set) item;
                PendingNotifier pu12 = (PendingNotifier) arg2;
                // The queue holds null, a single pending Set, or a List of pending sets. This
                // branch merges the new key set in without taking a lock.
                ListenerQueue jv = (ListenerQueue) obj10;
                AtomicReference queue = jv.queue;
                retry:
                while (true) {
                    Object obj11 = queue.get();
                    Collection collection;
                    // Nothing pending: the new set itself becomes the queued value.
                    if (obj11 == null) {
                        collection = (Collection) keys2;
                    } else if (obj11 instanceof Set) {
                        // One set pending: it becomes a two-element list, with the older set first
                        // and the new one second.
                        collection = Collections2.listOfAll(new Set[]{(Set) obj11, keys2});
                    } else {
                        // Any other stored type is reported and fails. If fail returns, invoke
                        // returns null instead of UnitResult.VALUE.
                        if (!(obj11 instanceof List)) {
                            Logs.report("Unexpected notification");
                            Checks.fail();
                            return null;
                        }
                        // Already a list: a new list is built with the new set placed before the
                        // existing entries.
                        collection = CollectionUtils.plus(Collections2.listOfSingle(keys2), (Collection) obj11);
                    }
                    // compareAndSet succeeds only if no other thread replaced the value since it
                    // was read. If the CAS fails while the value still equals the one read, it is
                    // simply retried. Otherwise the merge restarts from the newer value, so a
                    // concurrently queued set is not dropped.
                    while (!queue.compareAndSet(obj11, collection)) {
                        if (queue.get() != obj11) {
                            continue retry;
                        }
                    }
                    // onChanged is invoked only when listeners exist, and only after the CAS has
                    // published the merged value.
                    if (jv.hasListeners()) {
                        jv.onChanged.invoke(new DeferredAction(jv, 18));
                    }
                    return UnitResult.VALUE;
                }
            }
            case 10: {
                Object obj12 = this.capture;
                ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                // Renders the social pane. A full-size column holds the friend list, then an
                // empty-state hint, a loading spinner or the message list, then a chat input when
                // a chat target is selected.
                SocialViewModel socialViewModel = (SocialViewModel) obj12;
                SocialGateway socialGateway = socialViewModel.gateway;
                UiComposer composer6 = (UiComposer) item;
                int iIntValue6 = ((Integer) arg2).intValue();
                BoxAlignment center = HorizontalArrangement.center;
                SlotMarker emptySlot = SlotMarkers.EMPTY;
                if (composer6.shouldRun(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    // Reads five view-model states through the composer; their current values
                    // drive the choices made further down.
                    StateHolder stateL = AtomicHelper.collect(socialViewModel.selectedRelationship, composer6);
                    StateHolder state = AtomicHelper.collect(socialViewModel.chatTarget, composer6);
                    StateHolder state2 = AtomicHelper.collect(socialViewModel.messages, composer6);
                    StateHolder state3 = AtomicHelper.collect(socialViewModel.loadingMessages, composer6);
                    StateHolder state4 = AtomicHelper.collect(socialViewModel.lobbies, composer6);
                    // True when the selected chat target is a lobby. It is passed to the message
                    // list and picks the chat input's label.
                    boolean z2 = ((ChatTarget) state.getValue()) instanceof ChatTarget.Lobby;
                    UiModifier modifierE = SizeModifiers.fillSize(modifierCompanion, 1.0f);
                    ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, HorizontalArrangement.start, composer6, 0);
                    // Hash of the composer's compound key at this position, written onto the node
                    // below together with the locals and the modifier.
                    int iHashCode = Long.hashCode(composer6.compoundKey);
                    LocalMap localMap = composer6.currentLocals();
                    UiModifier modifierM = DrawContextHelper.materializeModifier(composer6, modifierE);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory nodeFactory = ComposeNodeSlots.factory;
                    // Node emission pattern used throughout: during insertion a node is created
                    // from the factory, otherwise the existing node is reused. Measure policy,
                    // locals, key hash and modifier are then written in that order, and a later
                    // endGroup(true) closes the node.
                    composer6.startNode();
                    if (composer6.isInserting) {
                        composer6.createNode(nodeFactory);
                    } else {
                        composer6.useNode();
                    }
                    ComposeUtils.update(ComposeNodeSlots.setMeasurePolicy, composer6, columnPolicy);
                    ComposeUtils.update(ComposeNodeSlots.setLocals, composer6, localMap);
                    Integer numValueOf = iHashCode;
                    ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer6, numValueOf);
                    ComposeUtils.apply(ComposeNodeSlots.applyKeyHash, composer6);
                    ComposeUtils.update(ComposeNodeSlots.setModifier, composer6, modifierM);
                    ColumnArrangement columnArrangement = ColumnArrangement.instance;
                    // Keeps only relationships whose type is Friend; every other relationship type
                    // is dropped before sorting.
                    Iterable relationships = socialGateway.getRelationships();
                    ArrayList friends = new ArrayList<>();
                    for (Object relationship : relationships) {
                        if (((DiscordRelationship) relationship).getType() == DiscordRelationshipType.Friend) {
                            friends.add(relationship);
                        }
                    }
                    // Friends with a presence entry are listed before the others
                    Map presence = socialGateway.currentState().presenceByUser;
                    ArrayList withPresence = new ArrayList<>();
                    ArrayList withoutPresence = new ArrayList<>();
                    for (Object friend : friends) {
                        // Presence is looked up by the string form of the user id, so the map's
                        // keys must use that same form.
                        if (presence.containsKey(String.valueOf(((DiscordRelationship) friend).getUserId()))) {
                            withPresence.add(friend);
                        } else {
                            withoutPresence.add(friend);
                        }
                    }
                    // Both halves are sorted separately with descending comparators, the first of
                    // which reads the presence map. Sorting never mixes the two halves.
                    SortedFriends sortedFriends = new SortedFriends(CollectionUtils.sortedWith(withPresence,
                            new SocialViewModel$getSortedFriends$$inlined$sortedByDescending$1<>(presence)),
                            CollectionUtils.sortedWith(withoutPresence, new SocialViewModel$getSortedFriends$$inlined$sortedByDescending$2<>(0)));
                    DiscordRelationship discordRelationship = (DiscordRelationship) stateL.getValue();
                    ChatTarget chatTarget = (ChatTarget) state.getValue();
                    List list = (List) state4.getValue();
                    // Remember pattern: the handler in the next slot is reused across
                    // recompositions and rebuilt only when the view model changed or the slot is
                    // still empty. Without it, each recomposition would hand FriendList a new
                    // handler object.
                    boolean zH = composer6.hasChanged(socialViewModel);
                    Object objN = composer6.nextSlot();
                    if (zH || objN == emptySlot) {
                        objN = new SocialEventHandler(socialViewModel, 1);
                        composer6.updateSlot(objN);
                    }
                    Action1 action1 = (Action1) objN;
                    // A second remembered handler in the following slot, built with variant 2.
                    // Slot reads happen in a fixed order, so these reads cannot be reordered or
                    // made conditional.
                    boolean zH2 = composer6.hasChanged(socialViewModel);
                    Object objN2 = composer6.nextSlot();
                    if (zH2 || objN2 == emptySlot) {
                        objN2 = new SocialEventHandler(socialViewModel, 2);
                        composer6.updateSlot(objN2);
                    }
                    SocialTabKt.FriendList(sortedFriends, discordRelationship, chatTarget, list, action1, (Action1) objN2, composer6, 0);
                    // No chat target: a weighted, full-width box centres a muted, body-style hint
                    // text. Each of the three alternatives opens its own group with a distinct
                    // key, so the composer can tell them apart when the state switches.
                    if ((ChatTarget) state.getValue() == null) {
                        composer6.beginGroup(1283064842);
                        UiModifier modifierE2 = SizeModifiers.fillWidth(columnArrangement.weight(modifierCompanion, 1.0f, true), 1.0f);
                        BoxPolicy boxPolicy = BoxLayouts.measurePolicy(center, false);
                        int iHashCode2 = Long.hashCode(composer6.compoundKey);
                        LocalMap localMap2 = composer6.currentLocals();
                        UiModifier modifierM2 = DrawContextHelper.materializeModifier(composer6, modifierE2);
                        ComposeNodeDefaults.companion.getClass();
                        NodeFactory nodeFactory2 = ComposeNodeSlots.factory;
                        composer6.startNode();
                        if (composer6.isInserting) {
                            composer6.createNode(nodeFactory2);
                        } else {
                            composer6.useNode();
                        }
                        ComposeUtils.update(ComposeNodeSlots.setMeasurePolicy, composer6, boxPolicy);
                        ComposeUtils.update(ComposeNodeSlots.setLocals, composer6, localMap2);
                        Integer numValueOf2 = iHashCode2;
                        ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer6, numValueOf2);
                        ComposeUtils.apply(ComposeNodeSlots.applyKeyHash, composer6);
                        ComposeUtils.update(ComposeNodeSlots.setModifier, composer6, modifierM2);
                        String emptyText = StringResources.text(2131888965, composer6);
                        TextCompositionLocal tokensLocal = LocalThemeTokens.tokens;
                        TextStyleSpec bodyStyle = ((ThemeTokens2) composer6.readLocal(tokensLocal)).typography.body;
                        TextComposables.text(emptyText, null, ((ThemeTokens2) composer6.readLocal(tokensLocal)).colors.textMuted, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer6, 0, 0, 131066);
                        // The first endGroup(true) closes the box node; the second closes the
                        // keyed alternative group.
                        composer6.endGroup(true);
                        composer6.endGroup(false);
                    } else if (((Boolean) state3.getValue()).booleanValue()) {
                        composer6.beginGroup(1283584247);
                        UiModifier modifierE3 = SizeModifiers.fillWidth(columnArrangement.weight(modifierCompanion, 1.0f, true), 1.0f);
                        BoxPolicy boxPolicy3 = BoxLayouts.measurePolicy(center, false);
                        int iHashCode3 = Long.hashCode(composer6.compoundKey);
                        LocalMap localMap3 = composer6.currentLocals();
                        UiModifier modifierM3 = DrawContextHelper.materializeModifier(composer6, modifierE3);
                        ComposeNodeDefaults.companion.getClass();
                        NodeFactory nodeFactory3 = ComposeNodeSlots.factory;
                        composer6.startNode();
                        if (composer6.isInserting) {
                            composer6.createNode(nodeFactory3);
                        } else {
                            composer6.useNode();
                        }
                        ComposeUtils.update(ComposeNodeSlots.setMeasurePolicy, composer6, boxPolicy3);
                        ComposeUtils.update(ComposeNodeSlots.setLocals, composer6, localMap3);
                        Integer numValueOf3 = iHashCode3;
                        ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer6, numValueOf3);
                        ComposeUtils.apply(ComposeNodeSlots.applyKeyHash, composer6);
                        ComposeUtils.update(ComposeNodeSlots.setModifier, composer6, modifierM3);
                        ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, composer6, 0, 63);
                        composer6.endGroup(true);
                        composer6.endGroup(false);
                    } else {
                        composer6.beginGroup(1283861418);
                        List list2 = (List) state2.getValue();
                        // The current user's id is passed as a Long, or null when the gateway has
                        // no current user; the list takes the remaining column weight.
                        DiscordUser currentUser = socialGateway.getCurrentUser();
                        SocialTabKt.MessageList(list2, currentUser != null ? Long.valueOf(currentUser.getId()) : null, z2, columnArrangement.weight(modifierCompanion, 1.0f, true), composer6, 0);
                        composer6.endGroup(false);
                    }
                    // The chat input appears only when there is a target, and both its label
                    // resource and its group key switch on the lobby flag.
                    if ((ChatTarget) state.getValue() != null) {
                        composer6.beginGroup(1284189677);
                        String strK = CompositionLocals.groupString(composer6, z2 ? 1284260264 : 1284361479, z2 ? 2131886904 : 2131888966, composer6, false);
                        boolean zH3 = composer6.hasChanged(socialViewModel);
                        Object objN3 = composer6.nextSlot();
                        if (zH3 || objN3 == emptySlot) {
                            objN3 = new SocialMessageSender(socialViewModel);
                            composer6.updateSlot(objN3);
                        }
                        SocialTabKt.ChatText(strK, (Action1) objN3, composer6, 0);
                        composer6.endGroup(false);
                    } else {
                        // An empty keyed group keeps the group structure parallel to the branch
                        // above when no target is selected.
                        composer6.beginGroup(1284553896);
                        composer6.endGroup(false);
                    }
                    // Closes the outer column node opened at the top of this branch.
                    composer6.endGroup(true);
                } else {
                    composer6.skipRest();
                }
                return UnitResult.VALUE;
            }
            case 11: {
                Object obj13 = this.capture;
                UiComposer composer11 = (UiComposer) item;
                ((SocialTab) obj13).Content(ChangedFlags.update(1), composer11);
                return UnitResult.VALUE;
            }
            case 12: {
                Object obj14 = this.capture;
                UiComposer composer12 = (UiComposer) item;
                SocialTabKt.UserHeader((DiscordUser) obj14, composer12, ChangedFlags.update(1));
                return UnitResult.VALUE;
            }
            case 13: {
                Object obj15 = this.capture;
                UiComposer composer13 = (UiComposer) item;
                int iIntValue9 = ((Integer) arg2).intValue();
                if (!composer13.shouldRun(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
                    composer13.skipRest();
                } else {
                    // Lobby row: a vertically centred row spaced 8 units, holding a 36-unit lobby
                    // icon and a column with the lobby name in bold at label size and the member
                    // count in a muted caption size.
                    LobbyInfo lobbyInfo = (LobbyInfo) obj15;
                    VerticalAlignment centerVertically = HorizontalArrangement.centerVertically;
                    SpacedArrangement ru1 = new SpacedArrangement(8.0f, true, new CoroutineErrors(12));
                    ModifierCompanion companion3 = ModifierCompanion.instance;
                    PainterState pyA = ModifierHelper.rowPolicy(ru1, centerVertically, composer13, 54);
                    int iHashCode4 = Long.hashCode(composer13.compoundKey);
                    LocalMap localMap4 = composer13.currentLocals();
                    UiModifier modifierM4 = DrawContextHelper.materializeModifier(composer13, companion3);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory nodeFactory4 = ComposeNodeSlots.factory;
                    composer13.startNode();
                    if (composer13.isInserting) {
                        composer13.createNode(nodeFactory4);
                    } else {
                        composer13.useNode();
                    }
                    SlotSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.update(setMeasurePolicy, composer13, pyA);
                    SlotSetter setLocals = ComposeNodeSlots.setLocals;
                    ComposeUtils.update(setLocals, composer13, localMap4);
                    Integer numValueOf4 = iHashCode4;
                    SlotSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.update(setKeyHash, composer13, numValueOf4);
                    SlotApplier applyKeyHash = ComposeNodeSlots.applyKeyHash;
                    ComposeUtils.apply(applyKeyHash, composer13);
                    SlotSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.update(setModifier, composer13, modifierM4);
                    IconComposables.icon(FontFamilies.lobbyIcon(), null, SizeModifiers.size(companion3, 36.0f), 0L, composer13, 432, 8);
                    ColumnPolicy columnPolicy4 = ColumnLayouts.measurePolicy(Arrangements.top, HorizontalArrangement.start, composer13, 0);
                    int iHashCode5 = Long.hashCode(composer13.compoundKey);
                    LocalMap localMap5 = composer13.currentLocals();
                    UiModifier modifierM5 = DrawContextHelper.materializeModifier(composer13, companion3);
                    composer13.startNode();
                    if (composer13.isInserting) {
                        composer13.createNode(nodeFactory4);
                    } else {
                        composer13.useNode();
                    }
                    ComposeUtils.update(setMeasurePolicy, composer13, columnPolicy4);
                    ComposeUtils.update(setLocals, composer13, localMap5);
                    // Same key-hash write as the expanded form used for the row above, folded into
                    // a single helper call.
                    CompositionLocals.updateKeyHash(iHashCode5, composer13, setKeyHash, composer13, applyKeyHash);
                    ComposeUtils.update(setModifier, composer13, modifierM5);
                    String lobbyName = lobbyInfo.name;
                    TextCompositionLocal tokensLocal = LocalThemeTokens.tokens;
                    TextComposables.text(lobbyName, null, 0L, null, ((ThemeTokens2) composer13.readLocal(tokensLocal)).typography.label.span.fontSize, null, SizeModifier.boldWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 1572864, 0, 262062);
                    // The member count is the only format argument of a string resource.
                    String strI = StringResources.formattedText(2131888964, new Object[]{lobbyInfo.memberCount}, composer13);
                    long j2 = ((ThemeTokens2) composer13.readLocal(tokensLocal)).typography.caption.span.fontSize;
                    TextComposables.text(strI, null, ((ThemeTokens2) composer13.readLocal(tokensLocal)).colors.textMuted, null, j2, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 262122);
                    // Closes the inner column first, then the row.
                    composer13.endGroup(true);
                    composer13.endGroup(true);
                }
                return UnitResult.VALUE;
            }
            case 14: {
                Object obj16 = this.capture;
                UiComposer composer14 = (UiComposer) item;
                int iIntValue10 = ((Integer) arg2).intValue();
                if (!composer14.shouldRun(iIntValue10 & 1, (iIntValue10 & 3) != 2)) {
                    composer14.skipRest();
                } else {
                    // Friend row: an avatar box with a status dot, followed by the display name.
                    DiscordRelationship discordRelationship2 = (DiscordRelationship) obj16;
                    VerticalAlignment centerVertically = HorizontalArrangement.centerVertically;
                    SpacedArrangement ru12 = new SpacedArrangement(8.0f, true, new CoroutineErrors(12));
                    ModifierCompanion companion5 = ModifierCompanion.instance;
                    PainterState pyA2 = ModifierHelper.rowPolicy(ru12, centerVertically, composer14, 54);
                    int iHashCode6 = Long.hashCode(composer14.compoundKey);
                    LocalMap localMap6 = composer14.currentLocals();
                    UiModifier modifierM6 = DrawContextHelper.materializeModifier(composer14, companion5);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory nodeFactory6 = ComposeNodeSlots.factory;
                    composer14.startNode();
                    if (composer14.isInserting) {
                        composer14.createNode(nodeFactory6);
                    } else {
                        composer14.useNode();
                    }
                    SlotSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.update(setMeasurePolicy, composer14, pyA2);
                    SlotSetter setLocals = ComposeNodeSlots.setLocals;
                    ComposeUtils.update(setLocals, composer14, localMap6);
                    Integer numValueOf6 = iHashCode6;
                    SlotSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.update(setKeyHash, composer14, numValueOf6);
                    SlotApplier applyKeyHash = ComposeNodeSlots.applyKeyHash;
                    ComposeUtils.apply(applyKeyHash, composer14);
                    SlotSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.update(setModifier, composer14, modifierM6);
                    // The box is aligned top-start, and the status dot is then aligned bottom-end,
                    // over the avatar's corner.
                    BoxPolicy boxPolicy = BoxLayouts.measurePolicy(HorizontalArrangement.topStart, false);
                    int iHashCode7 = Long.hashCode(composer14.compoundKey);
                    LocalMap localMap7 = composer14.currentLocals();
                    UiModifier modifierM7 = DrawContextHelper.materializeModifier(composer14, companion5);
                    composer14.startNode();
                    if (composer14.isInserting) {
                        composer14.createNode(nodeFactory6);
                    } else {
                        composer14.useNode();
                    }
                    ComposeUtils.update(setMeasurePolicy, composer14, boxPolicy);
                    ComposeUtils.update(setLocals, composer14, localMap7);
                    CompositionLocals.updateKeyHash(iHashCode7, composer14, setKeyHash, composer14, applyKeyHash);
                    ComposeUtils.update(setModifier, composer14, modifierM7);
                    Bitmaps bitmaps = Bitmaps.instance;
                    DiscordUser user = discordRelationship2.getUser();
                    String avatarUrl;
                    // A missing user or avatar URL yields an empty string, so ProfilePicture
                    // always receives a non-null URL.
                    if (user == null || (avatarUrl = user.getAvatarUrl()) == null) {
                        avatarUrl = "";
                    }
                    ProfilePictureKt.ProfilePicture(avatarUrl, SizeModifiers.size(companion5, 36.0f), null, composer14, 48, 12);
                    DiscordUser user2 = discordRelationship2.getUser();
                    // A missing user passes a null status to StatusDot.
                    SocialTabKt.StatusDot(user2 != null ? user2.getStatus() : null, bitmaps.align(companion5, HorizontalArrangement.bottomEnd), composer14, 0);
                    // Closes the avatar box before the name is added to the row.
                    composer14.endGroup(true);
                    DiscordUser user3 = discordRelationship2.getUser();
                    String displayName;
                    // Falls back to the literal text Unknown when the user or its display name is
                    // null.
                    if (user3 == null || (displayName = user3.getDisplayName()) == null) {
                        displayName = "Unknown";
                    }
                    TextComposables.text(displayName, null, 0L, null, ((ThemeTokens2) composer14.readLocal(LocalThemeTokens.tokens)).typography.label.span.fontSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262126);
                    composer14.endGroup(true);
                }
                return UnitResult.VALUE;
            }
            case 15: {
                Object obj17 = this.capture;
                UiComposer composer15 = (UiComposer) item;
                SoundPageKt.SoundPage((AudioViewModel) obj17, composer15, ChangedFlags.update(1));
                // Renders the captured scene's entry with flags 0 when the skip check allows it.
                return UnitResult.VALUE;
            }
            case 16: {
                Object obj18 = this.capture;
                UiComposer composer16 = (UiComposer) item;
                SoundsPaneKt.SoundsPane((SoundsViewModel) obj18, composer16, ChangedFlags.update(1));
                return UnitResult.VALUE;
            }
            case 17: {
                Object obj19 = this.capture;
                UiComposer composer17 = (UiComposer) item;
                SurfacePreviews.Preview((ClSurfaceHolder) obj19, composer17, ChangedFlags.update(1));
                return UnitResult.VALUE;
            }
            case 18: {
                Object obj20 = this.capture;
                UiComposer composer18 = (UiComposer) item;
                InsetsHold insetsHold = (InsetsHold) obj20;
                // Passes ChangedFlags.update(7), not update(1) as the simpler forwarding branches
                // do.
                StableInsetsKt.HoldInsets(insetsHold, composer18, ChangedFlags.update(7));
                return UnitResult.VALUE;
            }
            case 19: {
                Object obj21 = this.capture;
                UiComposer composer19 = (UiComposer) item;
                StartupScreenContentKt.StartupScreenContent((DeviceType.Type) obj21, composer19, ChangedFlags.update(1));
                return UnitResult.VALUE;
            }
            case 20: {
                Object obj22 = this.capture;
                UiComposer composer20 = (UiComposer) item;
                int iIntValue16 = ((Integer) arg2).intValue();
                // Shows the startup video pack's name as plain text when the skip check allows it.
                StartupVideoPackOption startupVideoPackOption = (StartupVideoPackOption) obj22;
                if (!composer20.shouldRun(iIntValue16 & 1, (iIntValue16 & 3) != 2)) {
                    composer20.skipRest();
                } else {
                    TextComposables.text(startupVideoPackOption.name, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                }
                return UnitResult.VALUE;
            }
            case 21: {
                Object obj23 = this.capture;
                String message = (String) item;
                List args = (List) arg2;
                MessageLogger logger = (MessageLogger) obj23;
                // Forwards the message and its argument list to the captured logger unchanged.
                logger.log(message, args);
                return UnitResult.VALUE;
            }
            case 22: {
                Object obj25 = this.capture;
                CharSequence text = (CharSequence) item;
                // Searches the text for any of the captured characters, starting at the index
                // given as the second argument, with ignore-case set to false.
                int iIntValue17 = StringUtils.indexOfAny(text, (char[]) obj25, ((Integer) arg2).intValue(), false);
                // A hit yields the pair (index, 1) because each match is one character long; for
                // example, searching "a,b" for ',' from 0 gives (1, 1). A miss returns null.
                return iIntValue17 >= 0 ? new TopPosePair(Integer.valueOf(iIntValue17), 1) : null;
            }
            case 23: {
                Object obj26 = this.capture;
                UiComposer composer21 = (UiComposer) item;
                // Uses ChangedFlags.update(9), as id 24 also does.
                SwitchToManualOrderDialogKt.showOnHomePromptHost((HomeShortcutsRepository) obj26, composer21, ChangedFlags.update(9));
                return UnitResult.VALUE;
            }
            case 24: {
                Object obj27 = this.capture;
                UiComposer composer22 = (UiComposer) item;
                TermsSheetHostKt.TermsSheetHost((SendTermsGate) obj27, composer22, ChangedFlags.update(9));
                return UnitResult.VALUE;
            }
            case 25: {
                Object obj28 = this.capture;
                UiComposer composer23 = (UiComposer) item;
                // Reads the classification label inside a keyed group; String.valueOf turns a null
                // label into the text null.
                composer23.beginGroup(950061013);
                String string = String.valueOf(((TextClassification) obj28).getLabel());
                composer23.endGroup(false);
                return string;
            }
            case 26: {
                Object obj29 = this.capture;
                UiComposer composer24 = (UiComposer) item;
                ((Integer) arg2).intValue();
                composer24.beginGroup(-1376593684);
                // The action title is converted with toString inside a keyed group and returned as
                // the result.
                String string2 = ((RemoteAction) obj29).getTitle().toString();
                composer24.endGroup(false);
                return string2;
            }
            case 27: {
                Object obj30 = this.capture;
                UiComposer composer25 = (UiComposer) item;
                int iIntValue21 = ((Integer) arg2).intValue();
                if (!composer25.shouldRun(iIntValue21 & 1, (iIntValue21 & 3) != 2)) {
                    composer25.skipRest();
                } else {
                    // Theme colours preview card: a column tagged theme-colors-preview fills the
                    // width and is drawn on the theme surface colour with the card shape, with a
                    // 1-unit outline border and 14 units of padding. It holds a primary row, a
                    // secondary row and a row of two tiles.
                    ClSurfaces clSurfaces = (ClSurfaces) obj30;
                    SpacedArrangement ru13 = new SpacedArrangement(10.0f, true, new CoroutineErrors(12));
                    ModifierCompanion companion6 = ModifierCompanion.instance;
                    UiModifier modifierE4 = SizeModifiers.fillWidth(ModifierTag.tag(companion6, "theme-colors-preview"), 1.0f);
                    TextCompositionLocal textCompositionLocal = LocalThemeTokens.tokens;
                    // Modifier order matters here: background, then border, then padding, so the
                    // padding insets the content inside the bordered card rather than the border
                    // itself.
                    UiModifier modifierM8 = PaddingModifier.padding(BorderModifiers.border(BrushHelper.background(modifierE4, ((ThemeTokens2) composer25.readLocal(textCompositionLocal)).colors.surface, ((ThemeTokens2) composer25.readLocal(textCompositionLocal)).shapes.card), 1.0f,
                            ((ThemeTokens2) composer25.readLocal(textCompositionLocal)).colors.outline, ((ThemeTokens2) composer25.readLocal(textCompositionLocal)).shapes.card), 14.0f);
                    ColumnPolicy columnPolicy6 = ColumnLayouts.measurePolicy(ru13, HorizontalArrangement.start, composer25, 6);
                    int iHashCode8 = Long.hashCode(composer25.compoundKey);
                    LocalMap localMap8 = composer25.currentLocals();
                    UiModifier modifierM9 = DrawContextHelper.materializeModifier(composer25, modifierM8);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory nodeFactory7 = ComposeNodeSlots.factory;
                    composer25.startNode();
                    if (composer25.isInserting) {
                        composer25.createNode(nodeFactory7);
                    } else {
                        composer25.useNode();
                    }
                    SlotSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.update(setMeasurePolicy, composer25, columnPolicy6);
                    SlotSetter setLocals = ComposeNodeSlots.setLocals;
                    ComposeUtils.update(setLocals, composer25, localMap8);
                    Integer numValueOf8 = iHashCode8;
                    SlotSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.update(setKeyHash, composer25, numValueOf8);
                    SlotApplier applyKeyHash = ComposeNodeSlots.applyKeyHash;
                    ComposeUtils.apply(applyKeyHash, composer25);
                    SlotSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.update(setModifier, composer25, modifierM9);
                    ClSurface clSurface = clSurfaces.primary;
                    ClSurface clSurface2 = clSurfaces.tile;
                    // The primary and secondary rows receive only the colour of their respective
                    // surfaces.
                    ThemeColorsPreviewKt.PrimaryRow(clSurface.color, composer25, 0);
                    ThemeColorsPreviewKt.SecondaryRow(clSurfaces.secondary.color, composer25, 0);
                    PainterState pyA3 = ModifierHelper.rowPolicy(new SpacedArrangement(10.0f, true, new CoroutineErrors(12)), HorizontalArrangement.top, composer25, 6);
                    int iHashCode9 = Long.hashCode(composer25.compoundKey);
                    LocalMap localMap9 = composer25.currentLocals();
                    UiModifier modifierM10 = DrawContextHelper.materializeModifier(composer25, companion6);
                    composer25.startNode();
                    if (composer25.isInserting) {
                        composer25.createNode(nodeFactory7);
                    } else {
                        composer25.useNode();
                    }
                    ComposeUtils.update(setMeasurePolicy, composer25, pyA3);
                    ComposeUtils.update(setLocals, composer25, localMap9);
                    CompositionLocals.updateKeyHash(iHashCode9, composer25, setKeyHash, composer25, applyKeyHash);
                    ComposeUtils.update(setModifier, composer25, modifierM10);
                    // Weights must be positive. With the constant 1.0 this check always passes,
                    // and the two tiles share the row equally.
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // Both tiles use the tile surface colour and differ only in the boolean flag:
                    // true for the first tile, false for the second.
                    ThemeColorsPreviewKt.Tile(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), true, clSurface2.color, composer25, 48);
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero");
                    }
                    ThemeColorsPreviewKt.Tile(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), false, clSurface2.color, composer25, 48);
                    // Closes the tile row, then the card column.
                    composer25.endGroup(true);
                    composer25.endGroup(true);
                }
                return UnitResult.VALUE;
            }
            case 28: {
                Object obj31 = this.capture;
                UiComposer composer26 = (UiComposer) item;
                ThemeCustomizationDialogKt.TabBody((ThemeCustomizationTab) obj31, composer26, ChangedFlags.update(1));
                return UnitResult.VALUE;
            }
            default: {
                Object obj32 = this.capture;
                UiComposer composer27 = (UiComposer) item;
                ThemePageKt.ProvenanceLabel((Provenance) obj32, composer27, ChangedFlags.update(1));
                return UnitResult.VALUE;
            }
        }
    }

    /**
     * Alternative constructor whose branch id comes from the third argument; the second argument
     * is not stored.
     */
    public ComposeLambda6(Object obj, int i, int i2) {
        this.lambdaId = i2;
        this.capture = obj;
    }
}
