/*
 * Holds the captured values for many small one-argument callbacks and runs the body chosen by
 * `kind`, so one class can serve as the callback for many call sites. Each case casts `capture0`,
 * `capture1` and the call argument to the types that case expects, then does its work. The cases
 * include updating a subscriber counter, gating a waiter, editing shortcut and folder metadata,
 * running database inserts and a count query through a statement factory, answering download
 * prompts, clearing resolved save conflicts, starting a media import, forwarding settings events
 * and placing two layout children. Every `Throwable` raised inside a case is passed on unchanged
 * to the caller.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.k2.consolelauncher.core.domain.DisplayInfo;
import com.k2.consolelauncher.core.domain.ReportRowState;
import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ArtworkSettings;
import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.MediaScreen;
import com.k2.consolelauncher.core.model.MediaSlotId;
import com.k2.consolelauncher.core.model.ShortcutViewType;
import com.k2.consolelauncher.core.model.StableDisplayId;
import com.k2.consolelauncher.core.presentation.report.ReportActions;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.romm.cache.RommCollectionDao_Impl;
import com.k2.consolelauncher.romm.cache.RommCollectionEntity;
import com.k2.consolelauncher.romm.cache.RommDownloadDao_Impl;
import com.k2.consolelauncher.romm.cache.RommDownloadEntity;
import com.k2.consolelauncher.romm.cache.RommLibraryDao_Impl;
import com.k2.consolelauncher.romm.cache.RommSyncRow;
import com.k2.consolelauncher.romm.download.ConflictChoice;
import com.k2.consolelauncher.romm.download.DownloadKey;
import com.k2.consolelauncher.romm.download.DownloadPrompt;
import com.k2.consolelauncher.romm.download.PromptAnswer;
import com.k2.consolelauncher.romm.download.RommDownloadControl;
import com.k2.consolelauncher.romm.saves.RommSaveSyncService;
import com.k2.consolelauncher.romm.saves.SaveSyncItem;
import com.k2.consolelauncher.romm.saves.SaveSyncReport;
import com.k2.consolelauncher.romm.saves.SaveSyncRun;
import com.k2.consolelauncher.rommsettings.CollectionItem;
import com.k2.consolelauncher.rommsettings.SendToDeviceUiState;
import com.k2.consolelauncher.settings.data.PlatformFileImportSource;
import com.k2.consolelauncher.settings.domain.SettingsPageId;
import com.k2.consolelauncher.settings.presentation.SettingsRailPage;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.media.MediaImportCallbacks;
import com.k2.consolelauncher.settings.presentation.media.MediaImportViewModel;
import com.k2.consolelauncher.settings.presentation.media.SlotRow;
import com.k2.consolelauncher.shortcuts.data.db.CustomImageTable;
import com.k2.consolelauncher.shortcuts.data.db.RoomConverters;
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao_Impl;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType;
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable;
import com.k2.consolelauncher.shortcuts.data.db.StoredShortcutEntityTable;
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata;
import com.k2.consolelauncher.shortcuts.domain.FolderMetadata;
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutEditState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/** Single-argument lambdas that capture two values; {@code kind} selects which body runs. */
public final class BoundLambda implements UnaryCallback {

    /**
     * Selects the branch in `invoke`: values 0 through 28 each have their own case, and any other
     * value runs the final default branch, which resolves a display name.
     */
    public final int kind;
    /**
     * First captured value; its runtime type depends on `kind`, and a mismatch only shows up as a
     * `ClassCastException` when `invoke` runs.
     */
    public final Object capture0;
    /**
     * Second captured value, typed per `kind` like `capture0`; for kind 27 it is the statement
     * factory itself rather than a row.
     */
    public final Object capture1;

    /**
     * Stores the three values without checking them against each other, so the caller must pair
     * each `kind` with capture objects of the types that case casts to.
     */
    public BoundLambda(final int kind, final Object capture0, final Object capture1) {
        this.kind = kind;
        this.capture0 = capture0;
        this.capture1 = capture1;
    }

    @Override
    public final Object invoke(final Object p0) {
        // Any exception thrown by a case, checked or not, reaches the catch below and is rethrown
        // as it is, not wrapped.
        try {
            switch (kind) {
                case 0:
                    final Registry registry = (Registry) capture0;
                    final Subscriber subscriber = (Subscriber) capture1;
                    final FlushPolicy key = FlushPolicy.key;
                    // Counters live in the registry's shared state map keyed by flush policy, so
                    // every subscription made through this case shares one `Counter` per key.
                    final CounterMap counters = registry.state().map;
                    Counter counter = (Counter) counters.get(key);

                    // Creates and stores the counter on first use, so a later subscription finds
                    // it instead of starting from zero.
                    if (counter == null) {
                        counter = new Counter(key);
                        counters.put(key, counter);
                    }

                    // Each subscription adds one to the shared count; the returned disposable
                    // carries the counter, registry and key so the subscription can be undone
                    // later.
                    ++counter.count;
                    return new DisposableLambda(new Unsubscriber(counter, registry, key), subscriber, registry, 5);
                case 1:
                    final Gate gate = (Gate) capture0;
                    final NoArgCallback callback = (NoArgCallback) capture1;
                    final boolean acquireFence;
                    // Reads the flag while holding the gate's lock, so the value written by
                    // another thread that also holds this lock is seen here.
                    synchronized (gate.lock) {
                        acquireFence = gate.acquireFence;
                    }

                    // When the fence is already acquired no waiter is created and the caller gets
                    // an empty disposable; otherwise the callback is wrapped in a `GateWaiter` for
                    // the gate.
                    if (acquireFence) {
                        return new EmptyDisposable(2);
                    }

                    final GateWaiter element = new GateWaiter(gate, callback);

                    return new DisposableHandle(element, 14);
                case 2:
                    final ReportActions reportActions = (ReportActions) capture0;
                    final ReportRowState reportRowState = (ReportRowState) capture1;
                    reportActions.onToggle.invoke(reportRowState.id);
                    return UnitValue.value;
                case 3:
                    final ImageType imageType = (ImageType) capture0;
                    final String s = (String) capture1;
                    // Returns a changed copy of the metadata rather than modifying it, storing the
                    // scraped image URL `s` under the key for this image type.
                    final ShortcutMetadata shortcutMetadata = (ShortcutMetadata) p0;
                    Map map;
                    final CommonMetadata commonMetadata = shortcutMetadata.getCommonMetadata();
                    final Map extras = shortcutMetadata.getCommonMetadata().extras;
                    final String imageKey = RetroScrapeService.Companion.scrapedImageUrlKey(imageType);
                    // With no existing extras a one-entry immutable map is enough; otherwise the
                    // extras are copied into a `LinkedHashMap` that keeps their order, and `put`
                    // replaces any earlier URL stored under the same key.
                    if (extras.isEmpty()) {
                        map = Collections.singletonMap(imageKey, s);
                    } else {
                        final LinkedHashMap<String, String> value = new LinkedHashMap<String, String>(extras);
                        value.put(imageKey, s);
                        map = value;
                    }
                    // The rebuilt map goes into a copy of the common metadata, which is then
                    // attached to a copy of the shortcut metadata.
                    return ShortcutMetadataKt.withCommonMetadata(shortcutMetadata, CommonMetadata.copy(commonMetadata, null, false, 0L, null, map, 15));
                case 4:
                    final RommCollectionDao_Impl rommCollectionDao_Impl = (RommCollectionDao_Impl) capture0;
                    final ArrayList list = (ArrayList) capture1;
                    // Cases 4, 5, 8, 11, 24, 25, 26 and 28 share one shape: the captured DAO
                    // adapter inserts the captured row or rows, using the statement factory
                    // supplied as the call argument.
                    final StatementFactory statementFactory = (StatementFactory) p0;
                    rommCollectionDao_Impl.insertionAdapterOfRommCollectionRomEntity.insertAll(statementFactory, list);
                    return UnitValue.value;
                case 5:
                    final RommCollectionDao_Impl rommCollectionDao_Impl2 = (RommCollectionDao_Impl) capture0;
                    final RommCollectionEntity rommCollectionEntity = (RommCollectionEntity) capture1;
                    final StatementFactory statementFactory2 = (StatementFactory) p0;
                    rommCollectionDao_Impl2.insertionAdapterOfRommCollectionEntity.insert(statementFactory2, rommCollectionEntity);
                    return UnitValue.value;
                case 6:
                    final BinaryInvokable binaryInvokable = (BinaryInvokable) capture0;
                    final CollectionItem collectionItem = (CollectionItem) capture1;
                    final Boolean b = (Boolean) p0;
                    binaryInvokable.invoke(collectionItem.id, b);
                    return UnitValue.value;
                case 7:
                    final SendToDeviceUiState sendToDeviceUiState = (SendToDeviceUiState) capture0;
                    final UnaryCallback unaryCallback = (UnaryCallback) capture1;
                    // Input is dropped while the send-to-device screen is busy; otherwise the
                    // value is forwarded unchanged.
                    if (!sendToDeviceUiState.busy) {
                        unaryCallback.invoke(p0);
                    }
                    return UnitValue.value;
                case 8:
                    final RommDownloadDao_Impl rommDownloadDao_Impl = (RommDownloadDao_Impl) capture0;
                    final RommDownloadEntity rommDownloadEntity = (RommDownloadEntity) capture1;
                    final StatementFactory statementFactory3 = (StatementFactory) p0;
                    rommDownloadDao_Impl.insertionAdapter.insert(statementFactory3, rommDownloadEntity);
                    return UnitValue.value;
                case 9:
                    final RommDownloadControl rommDownloadControl = (RommDownloadControl) capture0;
                    final UnaryCallback unaryCallback2 = (UnaryCallback) capture1;
                    final Uri uri = (Uri) p0;
                    final UnitValue value5 = UnitValue.value;
                    // Nothing happens unless a prompt is currently shown and has a key to answer.
                    final DownloadPrompt downloadPrompt = (DownloadPrompt) rommDownloadControl.state().prompt.getValue();
                    if (downloadPrompt != null) {
                        final DownloadKey key2 = downloadPrompt.getKey();
                        if (key2 != null) {
                            // A null URI answers the prompt with no answer; a picked URI is first
                            // passed to the callback, then sent back as a `PickedTree` answer
                            // holding the URI's string form.
                            if (uri == null) {
                                rommDownloadControl.answerPrompt(key2, null);
                            } else {
                                unaryCallback2.invoke(uri);
                                rommDownloadControl.answerPrompt(key2, new PromptAnswer.PickedTree(Objects.requireNonNull(uri.toString())));
                            }
                        }
                    }
                    return value5;
                case 10:
                    final RommDownloadControl rommDownloadControl2 = (RommDownloadControl) capture0;
                    final DownloadPrompt downloadPrompt2 = (DownloadPrompt) capture1;
                    final ConflictChoice conflictChoice = (ConflictChoice) p0;
                    // Answers the captured prompt with the conflict choice the user made.
                    rommDownloadControl2.answerPrompt(downloadPrompt2.getKey(), new PromptAnswer.ResolvedConflict(conflictChoice));
                    return UnitValue.value;
                case 11:
                    final RommLibraryDao_Impl rommLibraryDao_Impl = (RommLibraryDao_Impl) capture0;
                    final RommSyncRow rommSyncRow = (RommSyncRow) capture1;
                    final StatementFactory statementFactory4 = (StatementFactory) p0;
                    rommLibraryDao_Impl.syncRowInsertAdapter.insert(statementFactory4, rommSyncRow);
                    return UnitValue.value;
                case 12:
                    final RommSaveSyncService rommSaveSyncService = (RommSaveSyncService) capture0;
                    final SaveSyncItem.Conflict conflict = (SaveSyncItem.Conflict) capture1;
                    final SaveSyncItem saveSyncItem = (SaveSyncItem) p0;
                    // A `Failed` result leaves the conflict in the list; any other result removes
                    // it.
                    if (!(saveSyncItem instanceof SaveSyncItem.Failed)) {
                        final StateCell conflicts = rommSaveSyncService.conflicts;
                        final Iterable iterable3 = (Iterable) conflicts.getValue();
                        final ArrayList list3 = new ArrayList<Object>();
                        // Builds a new list holding every conflict whose entry id differs from the
                        // resolved one, in the original order, so all duplicates are dropped; for
                        // example ids [a, b, a] after resolving a leave [b].
                        for (final Object next : iterable3) {
                            if (!((SaveSyncItem.Conflict) next).entry.id.equals(conflict.entry.id)) {
                                list3.add(next);
                            }
                        }
                        conflicts.update(null, list3);
                    }
                    // A one-item report is returned whether or not the item failed.
                    return new SaveSyncRun.Done(new SaveSyncReport(ListFactory.singletonList(saveSyncItem), null, 2, null));
                case 13:
                    final MediaImportViewModel mediaImportViewModel = (MediaImportViewModel) capture0;
                    final Context context = (Context) capture1;
                    final DirectoryHandle directoryHandle = (DirectoryHandle) p0;
                    final UnitValue unit = UnitValue.value;
                    // A null directory handle starts no import; otherwise the import reads from
                    // the chosen directory, with callbacks built from the captured context.
                    if (directoryHandle != null) {
                        mediaImportViewModel.startImport(new PlatformFileImportSource(directoryHandle), new MediaImportCallbacks(new SystemQueryTask(context, 8), new AndroidContextDeclaration(context, 3), new SystemQueryTask(context, 9), new AndroidContextDeclaration(context, 4)));
                    }
                    return unit;
                case 14:
                    final ArtScreen artScreen = (ArtScreen) capture0;
                    final ShortcutViewType shortcutViewType = (ShortcutViewType) capture1;
                    // Updates only the artwork settings for the captured screen, using an action
                    // that sets the captured view type.
                    return ((ArtworkSettings) p0).updateArtwork(artScreen, new ViewTypeAction(shortcutViewType, 0));
                case 15:
                    final BinaryInvokable binaryInvokable2 = (BinaryInvokable) capture0;
                    final SlotRow slotRow = (SlotRow) capture1;
                    // Converts the slot row's spec id into a `MediaSlotId` before forwarding it
                    // with the new value.
                    binaryInvokable2.invoke(MediaSlotId.of(slotRow.spec.id), p0);
                    return UnitValue.value;
                case 16:
                    final BinaryInvokable binaryInvokable3 = (BinaryInvokable) capture0;
                    final MediaScreen mediaScreen = (MediaScreen) capture1;
                    binaryInvokable3.invoke(mediaScreen, p0);
                    return UnitValue.value;
                case 17:
                    final ScreenLooksActions screenLooksActions = (ScreenLooksActions) capture0;
                    final ArtScreen artScreen2 = (ArtScreen) capture1;
                    screenLooksActions.onTileShapeChange.invoke(artScreen2, p0);
                    return UnitValue.value;
                case 18:
                    final SwipeEvent swipeEvent = (SwipeEvent) capture0;
                    final SwipeState swipeState = (SwipeState) capture1;
                    final DragDelta dragDelta = (DragDelta) p0;
                    // Flip the sign for inverted drags and keep only the axis the swipe runs along.
                    final long scale = PackedOffsets.scale((dragDelta.inverted ? -1.0f : 1.0f), (swipeState.orientation == DragOrientation.Horizontal) ? PackedOffsets.copy(dragDelta.offset, 0.0f, 1) : PackedOffsets.copy(dragDelta.offset, 0.0f, 2));
                    // The signed single-axis offset is what gets emitted, not the raw drag delta.
                    swipeEvent.emit(1, scale);
                    return UnitValue.value;
                case 19:
                    final SoundEffects soundEffects = (SoundEffects) capture0;
                    final UnaryCallback unaryCallback3 = (UnaryCallback) capture1;
                    final RowKey toggle = SettingsRowsKt.focusShape;
                    // The toggle sound plays before the new value is forwarded.
                    soundEffects.playToggleButton();
                    unaryCallback3.invoke(p0);
                    return UnitValue.value;
                case 20:
                    final LayoutChild first = (LayoutChild) capture0;
                    final LayoutChild second = (LayoutChild) capture1;
                    final ChildPlacer layout = (ChildPlacer) p0;
                    // The first child is placed at offset zero and the second at the first child's
                    // width, so they sit side by side; a first child 120 wide puts the second at
                    // 120.
                    layout.place(0.0f, 0, 0, first);
                    layout.place(0.0f, 0, first.width, second);
                    return UnitValue.value;
                case 21:
                    final BinaryInvokable binaryInvokable4 = (BinaryInvokable) capture0;
                    final SettingsRailPage settingsRailPage = (SettingsRailPage) capture1;
                    final ShellLocal backCallbackLocal = SettingsShellKt.BackCallbackLocal;
                    // Forwards the rail page's id as a `SettingsPageId` together with the call
                    // argument.
                    binaryInvokable4.invoke(SettingsPageId.of(settingsRailPage.pageId), p0);
                    return UnitValue.value;
                case 22:
                    final FolderMetadata folderMetadata = (FolderMetadata) capture0;
                    final ArrayList list2 = (ArrayList) capture1;
                    // Returns a copy of the folder metadata holding the captured list, leaving the
                    // original unchanged.
                    return FolderMetadata.copy(folderMetadata, null, list2, 1);
                case 23:
                    final ShortcutDao_Impl shortcutDao_Impl = (ShortcutDao_Impl) capture0;
                    final ShortcutEntityType shortcutEntityType = (ShortcutEntityType) capture1;
                    final StatementFactory statementFactory5 = (StatementFactory) p0;
                    // The `>= 'folder_remote_'` and `< 'folder_remote`'` range excludes every row
                    // whose `platform_id` starts with `folder_remote_`, because a backtick is the
                    // next character after underscore in ASCII.
                    final SqlStatement prepare = statementFactory5.prepare("SELECT COUNT(*) FROM shortcuts WHERE type = ? AND (rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))");
                    try {
                        prepare.bindString(1, RoomConverters.encodeEntityType(shortcutEntityType));
                        // If the query yields no row the count stays 0; the 64-bit count is
                        // narrowed to `int`.
                        final boolean b7 = prepare.step();
                        int n3 = 0;
                        if (b7) {
                            n3 = (int) prepare.getLong(0);
                        }
                        return n3;
                    } finally {
                        // The prepared statement is closed on every path, including when binding
                        // or stepping throws.
                        prepare.close();
                    }
                case 24:
                    final ShortcutDao_Impl shortcutDao_Impl2 = (ShortcutDao_Impl) capture0;
                    final StoredShortcutEntityTable storedShortcutEntityTable = (StoredShortcutEntityTable) capture1;
                    final StatementFactory statementFactory6 = (StatementFactory) p0;
                    shortcutDao_Impl2.storedShortcutInsertAdapter.insertRow(statementFactory6, storedShortcutEntityTable);
                    return UnitValue.value;
                case 25:
                    final ShortcutDao_Impl shortcutDao_Impl3 = (ShortcutDao_Impl) capture0;
                    final CustomImageTable customImageTable = (CustomImageTable) capture1;
                    final StatementFactory statementFactory7 = (StatementFactory) p0;
                    shortcutDao_Impl3.customImageInsertAdapter.insertRow(statementFactory7, customImageTable);
                    return UnitValue.value;
                case 26:
                    final ShortcutDao_Impl shortcutDao_Impl4 = (ShortcutDao_Impl) capture0;
                    final ShortcutMetadataTable shortcutMetadataTable = (ShortcutMetadataTable) capture1;
                    final StatementFactory statementFactory8 = (StatementFactory) p0;
                    shortcutDao_Impl4.metadataInsertAdapter.insertRow(statementFactory8, shortcutMetadataTable);
                    return UnitValue.value;
                case 27:
                    final ShortcutDao_Impl shortcutDao_Impl5 = (ShortcutDao_Impl) capture0;
                    final StatementFactory statementFactory9 = (StatementFactory) capture1;
                    // Unlike the insert cases, the statement factory is captured here and the call
                    // argument carries the rows to insert.
                    final Rows rows = (Rows) p0;
                    shortcutDao_Impl5.insertRuntimeRows(statementFactory9, rows);
                    return UnitValue.value;
                case 28:
                    final ShortcutDao_Impl shortcutDao_Impl6 = (ShortcutDao_Impl) capture0;
                    final RuntimeShortcutEntityTable runtimeShortcutEntityTable = (RuntimeShortcutEntityTable) capture1;
                    final StatementFactory statementFactory10 = (StatementFactory) p0;
                    shortcutDao_Impl6.runtimeInsertAdapter.insertRow(statementFactory10, runtimeShortcutEntityTable);
                    return UnitValue.value;
                default:
                    final ShortcutEditState shortcutEditState = (ShortcutEditState) capture0;
                    final String s2 = (String) capture1;
                    final StableDisplayId stableDisplayId = (StableDisplayId) p0;
                    DisplayInfo displayInfo = null;
                    // Takes the first launch screen whose stable display id equals the argument
                    // and stops at it.
                    final Iterator launchScreens = shortcutEditState.launchScreens.iterator();
                    while (launchScreens.hasNext()) {
                        final Object next2 = launchScreens.next();
                        if (Objects2.equal(((DisplayInfo) next2).stableDisplayId, stableDisplayId)) {
                            displayInfo = (DisplayInfo) next2;
                            break;
                        }
                    }
                    String displayName;
                    // Falls back to the captured name `s2` when no screen matches or when the
                    // matching screen has no display name.
                    if (displayInfo != null) {
                        displayName = displayInfo.displayName;
                        if (displayName == null) {
                            displayName = s2;
                        }
                    } else {
                        displayName = s2;
                    }
                    return displayName;
            }
        } catch (Throwable thrown) {
            // Declaring `throw` here tells the compiler the branch ends, while `rethrow` actually
            // throws the original throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * Throws `p0` unchanged. Because `T` is erased, the cast never checks the type, so checked
     * exceptions pass through without being declared or wrapped, and the method never actually
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable p0) throws T {
        throw (T) p0;
    }
}
