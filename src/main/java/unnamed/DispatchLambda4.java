/*
 * Bundles many small callbacks into one UnaryFunction whose behaviour is fixed by caseId at
 * construction, with receiver as the captured object that each case casts to its own type. Each
 * call also casts p to the type its case expects, so pairing a caseId with the wrong receiver or
 * argument throws ClassCastException. The cases cover runner shutdown, HTTP query setup, SQL
 * argument binding, settings and metadata copies, scroll consumption and text selection. Many
 * cases return UnitResult.VALUE, while others return a new settings or metadata value, a string,
 * or a computed number.
 */
package unnamed;

import android.text.format.Formatter;
import android.util.Base64;

import com.k2.consolelauncher.core.domain.StaticKt;
import com.k2.consolelauncher.core.domain.games.GameOffer;
import com.k2.consolelauncher.core.domain.games.GameOffers;
import com.k2.consolelauncher.core.domain.games.MergedGame;
import com.k2.consolelauncher.core.model.AmbientMotionChoice;
import com.k2.consolelauncher.core.model.AppearanceSettings;
import com.k2.consolelauncher.core.model.CursorStyle;
import com.k2.consolelauncher.core.model.CursorThickness;
import com.k2.consolelauncher.core.model.HomeSettings;
import com.k2.consolelauncher.core.model.IntegrationsSettings;
import com.k2.consolelauncher.core.model.PortraitLayout;
import com.k2.consolelauncher.core.model.PortraitTopScreen;
import com.k2.consolelauncher.core.model.StartupAnimationMode;
import com.k2.consolelauncher.core.model.SystemSettings;
import com.k2.consolelauncher.core.model.UserTintSource;
import com.k2.consolelauncher.core.presentation.safety.SendTermsGate;
import com.k2.consolelauncher.core.presentation.safety.TermsSheetState;
import com.k2.consolelauncher.romm.saves.RommSaveSyncService;
import com.k2.consolelauncher.romm.saves.SaveSyncItem;
import com.k2.consolelauncher.romm.saves.SaveSyncReport;
import com.k2.consolelauncher.romm.saves.SaveSyncRun;
import com.k2.consolelauncher.rommsettings.RommActions;
import com.k2.consolelauncher.rommsettings.download.RommDownloadPromptActivity;
import com.k2.consolelauncher.scraper.domain.RomHashes;
import com.k2.consolelauncher.shortcuts.domain.CommonMetadata;
import com.k2.consolelauncher.shortcuts.domain.RetroMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadataKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class DispatchLambda4 implements UnaryFunction {
    /**
     * Chooses the branch in invoke; 0 to 28 have explicit cases, and every other value falls to
     * the default branch that emits a terms sheet state.
     */
    public final int caseId;
    /**
     * Captured object; its expected type depends on caseId, for example a ComposeRunner for case 1
     * or a BoundArguments for case 15.
     */
    public final Object receiver;

    public DispatchLambda4(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseId) {
            case 0:
                ((ValueConsumer) this.receiver).accept(p);
                return UnitResult.VALUE;
            // Runs when the effect job finishes, with p as its Throwable cause, and moves the
            // runner toward shutdown.
            case 1:
                Throwable th = (Throwable) p;
                ComposeRunner composeRunner = (ComposeRunner) this.receiver;
                CancellationException cancellation = CoreUtils.cancellationException("Recomposer effect job completed", th);
                // Holding stateLock makes the phase change, job cancel and field updates one step
                // for any other code that locks it.
                synchronized (composeRunner.stateLock) {
                    WorkJob runnerJob = composeRunner.runnerJob;
                    // With a live job, the phase becomes ShuttingDown, the job is cancelled and
                    // workContinuation cleared; a completion callback built with the cause is
                    // registered for when the job ends.
                    if (runnerJob != null) {
                        StateCell stateCell = composeRunner.stateFlow;
                        RunnerPhase shuttingDown = RunnerPhase.ShuttingDown;
                        stateCell.getClass();
                        stateCell.update(null, shuttingDown);
                        runnerJob.cancel(cancellation);
                        composeRunner.workContinuation = null;
                        runnerJob.invokeOnCompletion(new SwitchLambda2(26, composeRunner, th));
                    } else {
                        // With no job there is nothing to wait for, so the cause is stored and the
                        // phase goes straight to ShutDown.
                        composeRunner.closeCause = cancellation;
                        StateCell stateCell2 = composeRunner.stateFlow;
                        RunnerPhase shutDown = RunnerPhase.ShutDown;
                        stateCell2.getClass();
                        stateCell2.update(null, shutDown);
                    }
                }
                return UnitResult.VALUE;
            case 2:
                ((StateApplier) this.receiver).apply((AppliedChange) p);
                return UnitResult.VALUE;
            // Only SnapshotHolder values are accepted: a non-null value is passed through
            // stateSaver.save, a null value stays null, and the result is rewrapped with the
            // holder's own mutation policy.
            case 3:
                StateSaver stateSaver = (StateSaver) this.receiver;
                StateHolder stateHolder = (StateHolder) p;
                Object result = null;
                if (stateHolder instanceof SnapshotHolder) {
                    SnapshotHolder snapshotHolder = (SnapshotHolder) stateHolder;
                    result = snapshotHolder.getValue() != null ? stateSaver.save(snapshotHolder.getValue()) : null;
                    MutationPolicy policy = snapshotHolder.getPolicy();
                    policy.getClass();
                    result = new MutableState2(result, policy);
                } else {
                    // Any other StateHolder fails the requirement check instead of being saved.
                    CoroutineErrors.failRequirement("Failed requirement.");
                }
                return result;
            case 4:
                TextTarget textTarget = (TextTarget) this.receiver;
                String str = (String) p;
                str.getClass();
                StyledText styledText = new StyledText(str);
                ((TextTargetImpl) textTarget).setText(styledText);
                return UnitResult.VALUE;
            // Fills an HTTP request builder from a QueryRequest: URL, default content type, copied
            // headers, a Prefer header and query parameters.
            case 5:
                RequestBuilder requestBuilder = (RequestBuilder) p;
                QueryRequest queryRequest = (QueryRequest) this.receiver;
                requestBuilder.getClass();
                queryRequest.getClass();
                requestBuilder.url(queryRequest.url);
                RequestExtensions.contentType(requestBuilder, ContentTypes.DEFAULT);
                HeadersBuilder headersBuilder = requestBuilder.headers;
                headersBuilder.appendAll(queryRequest.headers);
                // Preferences are comma-joined, so ["return=representation", "count=exact"]
                // becomes "return=representation,count=exact".
                headersBuilder.set("Prefer", CollectionHelpers.joinToString(queryRequest.preferences, ",", null, null, null, 62));
                ParametersBuilder parametersBuilder = requestBuilder.urlBuilder.parameters;
                // The map is pre-sized for the parameter count; each value is passed through
                // CoreUtils.wrap before the map is appended to the URL parameters.
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapHelpers.mapCapacity(queryRequest.parameters.size()));
                Iterator it = queryRequest.parameters.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    linkedHashMap.put(entry.getKey(), CoreUtils.wrap((String) entry.getValue()));
                }
                ParameterValues parameterValues = new ParameterValues(linkedHashMap, true);
                parametersBuilder.getClass();
                ValuesMaps.appendAll((ValuesMap) parametersBuilder.values, parameterValues);
                RequestContent requestContent = queryRequest.body;
                // The body and its type info are set only when a body exists; if typeOf throws,
                // the type info still carries the class but with a null type.
                if (requestContent != null) {
                    requestBuilder.body = requestContent;
                    KClass orCreateKotlinClass = ReflectionHelper.factory.getOrCreateKotlinClass(SerializedBase.class);
                    KType type;
                    try {
                        type = ReflectionHelper.typeOf(SerializedBase.class);
                    } catch (Throwable unused) {
                        type = null;
                    }
                    requestBuilder.setBodyType(new BodyTypeInfo(orCreateKotlinClass, type));
                }
                // A blank schema adds no profile header; otherwise GET and HEAD send it as
                // Accept-Profile and all other methods as Content-Profile.
                if (!TextChecks.isBlank(queryRequest.schema())) {
                    HttpVerb httpVerb = requestBuilder.getMethod();
                    if (Objects2.areEqual(httpVerb, HttpVerb.GET) || Objects2.areEqual(httpVerb, HttpVerb.HEAD)) {
                        TextFactory.header(requestBuilder, "Accept-Profile", queryRequest.schema());
                    } else {
                        TextFactory.header(requestBuilder, "Content-Profile", queryRequest.schema());
                    }
                }
                return UnitResult.VALUE;
            case 6:
                // Stores the receiver bytes as Base64 with flag 2 (Base64.NO_WRAP, so no line
                // breaks) in a copy of the integration settings.
                return IntegrationsSettings.copyWith((IntegrationsSettings) p, Base64.encodeToString((byte[]) this.receiver, 2), false, null, false, 14);
            case 7:
                ShortcutMetadata metadata = (ShortcutMetadata) p;
                RomHashes romHashes = (RomHashes) this.receiver;
                metadata.getClass();
                StaticKt.sharedLazy.getClass();
                // Serializes the RomHashes with the shared serializer and stores the text in the
                // metadata extras under "romHashes".
                return ShortcutMetadataKt.withExtra(metadata, "romHashes", StaticKt.sharedLazy.encodeToString((ValueSerializer) RomHashes.Companion.serializer(), romHashes));
            case 8:
                long longValue = ((Long) p).longValue();
                RommDownloadPromptActivity rommDownloadPromptActivity = (RommDownloadPromptActivity) this.receiver;
                int i2 = RommDownloadPromptActivity.defaultFlags;
                // Turns a byte count into a short readable size string, using the activity as the
                // Context.
                String formatShortFileSize = Formatter.formatShortFileSize(rommDownloadPromptActivity, longValue);
                formatShortFileSize.getClass();
                return formatShortFileSize;
            case 9:
                ((ActionEvent) p).getClass();
                ((RommActions) this.receiver).submitUrl.invoke();
                return UnitResult.VALUE;
            case 10:
                SaveSyncReport saveSyncReport = (SaveSyncReport) p;
                RommSaveSyncService rommSaveSyncService = (RommSaveSyncService) this.receiver;
                saveSyncReport.getClass();
                StateCell conflictState = rommSaveSyncService.conflictState;
                // Keeps only Conflict items, publishes them to conflictState (an empty list when
                // there are none), and wraps the report as a finished run.
                Iterable items = saveSyncReport.items;
                ArrayList arrayList = new ArrayList();
                for (Object obj : items) {
                    if (obj instanceof SaveSyncItem.Conflict) {
                        arrayList.add(obj);
                    }
                }
                conflictState.getClass();
                conflictState.update(null, arrayList);
                return new SaveSyncRun.Done(saveSyncReport);
            case 11:
                SqlDatabase sqlDatabase = (SqlDatabase) p;
                DatabaseHolder databaseHolder = (DatabaseHolder) this.receiver;
                sqlDatabase.getClass();
                databaseHolder.database = sqlDatabase;
                return UnitResult.VALUE;
            case 12:
                ExecutionInput executionInput = (ExecutionInput) p;
                StatementExecutor statementExecutor = (StatementExecutor) this.receiver;
                executionInput.getClass();
                return statementExecutor.execute(executionInput);
            case 13:
                ((DispatchLambda4) this.receiver).invoke(new StatementBinding((SqlStatement) p));
                return UnitResult.VALUE;
            case 14:
                ShortcutMetadata shortcutMetadata = (ShortcutMetadata) p;
                MergedGame mergedGame = (MergedGame) this.receiver;
                shortcutMetadata.getClass();
                // Metadata that is not RetroMetadata is replaced by a fresh RetroMetadata, so the
                // merge always has retro fields to update.
                if (!(shortcutMetadata instanceof RetroMetadata)) {
                    shortcutMetadata = null;
                }
                RetroMetadata retroMetadata = (RetroMetadata) shortcutMetadata;
                if (retroMetadata == null) {
                    retroMetadata = new RetroMetadata(null, null, null, 7, null);
                }
                CommonMetadata commonMetadata = retroMetadata.common;
                Iterable offers = mergedGame.offers;
                Iterator it2 = offers.iterator();
                Long l = null;
                if (it2.hasNext()) {
                    l = (Long) ((GameOffer) it2.next()).lastPlayedMillis;
                    while (it2.hasNext()) {
                        Long l2 = (Long) ((GameOffer) it2.next()).lastPlayedMillis;
                        if (l.compareTo(l2) < 0) {
                            l = l2;
                        }
                    }
                }
                long longValue2 = l != null ? l.longValue() : 0L;
                String str2 = mergedGame.title;
                // Last played keeps the later time: stored 1000 with offers at 500 and 2000 gives
                // 2000.
                long max = Math.max(commonMetadata.lastPlayed, longValue2);
                Map map = commonMetadata.extras;
                MapBuilder mapBuilder = new MapBuilder();
                GameOffers.lazySerializer.getClass();
                // The offer list is serialized under "remote.offers" and combined with the
                // existing extras through MapHelpers.plus; the title also comes from the merged
                // game.
                mapBuilder.put("remote.offers", GameOffers.lazySerializer.encodeToString(GameOffers.offerListSerializer, offers));
                return RetroMetadata.copyWith(retroMetadata, CommonMetadata.copyWith(commonMetadata, str2, false, max, null, MapHelpers.plus(map, mapBuilder.build()), 10), null, null, 6);
            case 15:
                SqlStatement sqlStatement = (SqlStatement) p;
                BoundArguments boundArguments = (BoundArguments) this.receiver;
                sqlStatement.getClass();
                // Binds arguments at 1-based positions 1 through argCount inclusive, so the
                // argument arrays are read at those same indices; an argCount below 1 binds
                // nothing.
                int i3 = boundArguments.argCount;
                if (1 <= i3) {
                    int i4 = 1;
                    while (true) {
                        // Type codes: 1 binds NULL, 2 a long, 3 a double, 4 text, 5 a blob; any
                        // other code leaves that position unbound.
                        int i5 = boundArguments.argTypes[i4];
                        if (i5 != 1) {
                            if (i5 != 2) {
                                if (i5 != 3) {
                                    if (i5 != 4) {
                                        if (i5 == 5) {
                                            byte[] bArr = boundArguments.blobArgs[i4];
                                            if (bArr != null) {
                                                sqlStatement.bindBlob(i4, bArr);
                                            } else {
                                                // A blob or text slot that is marked present but
                                                // holds null fails the requirement check, and the
                                                // case returns null.
                                                CoroutineErrors.failRequirement("Required value was null.");
                                                return null;
                                            }
                                        }
                                    } else {
                                        String str3 = boundArguments.textArgs[i4];
                                        if (str3 != null) {
                                            sqlStatement.bindText(i4, str3);
                                        } else {
                                            CoroutineErrors.failRequirement("Required value was null.");
                                            return null;
                                        }
                                    }
                                } else {
                                    sqlStatement.bindDouble(i4, boundArguments.doubleArgs[i4]);
                                }
                            } else {
                                sqlStatement.bindLong(i4, boundArguments.longArgs[i4]);
                            }
                        } else {
                            sqlStatement.bindNull(i4);
                        }
                        if (i4 == i3) {
                            break;
                        }
                        i4++;
                    }
                }
                return UnitResult.VALUE;
            case 16:
                ScopeParams scopeParams = ((ScopeOwner) this.receiver).params;
                // Without params every value counts as a match.
                if (scopeParams != null) {
                    return scopeParams.matches(p);
                }
                return Boolean.TRUE;
            case 17:
                ((FlowParams) this.receiver).submit(p);
                return UnitResult.VALUE;
            case 18:
                ((LayoutConfig) this.receiver).remove(p);
                return UnitResult.VALUE;
            // Cases 19 to 25 each return a copy of a settings object with the receiver placed in a
            // single argument of copyWith; the trailing int differs per case and is passed through
            // unchanged.
            case 19:
                return AppearanceSettings.copyWith((AppearanceSettings) p, null, null, false, null, false, null, null, null, null, false, false, false, null, null, null, null, null, null, null, false, (UserTintSource) this.receiver, null, 12582911);
            case 20:
                return SystemSettings.copyWith((SystemSettings) p, 0, null, false, false, (StartupAnimationMode) this.receiver, 0L, false, false, false, null, false, 131039);
            case 21:
                return HomeSettings.copyWith((HomeSettings) p, null, null, (PortraitLayout) this.receiver, null, null, null, null, null, false, false, null, null, null, null, null, false, false, 1048571);
            case 22:
                return AppearanceSettings.copyWith((AppearanceSettings) p, null, null, false, null, false, null, null, null, null, false, false, false, (AmbientMotionChoice) this.receiver, null, null, null, null, null, null, false, null, null, 16760831);
            case 23:
                return HomeSettings.copyWith((HomeSettings) p, null, null, null, (PortraitTopScreen) this.receiver, null, null, null, null, false, false, null, null, null, null, null, false, false, 1048567);
            case 24:
                return AppearanceSettings.copyWith((AppearanceSettings) p, null, null, false, null, false, null, null, null, null, false, false, false, null, null, (CursorThickness) this.receiver, null, null, null, null, false, null, null, 16711679);
            case 25:
                return AppearanceSettings.copyWith((AppearanceSettings) p, null, null, false, null, false, null, null, null, null, false, false, false, null, (CursorStyle) this.receiver, null, null, null, null, null, false, null, null, 16744447);
            case 26:
                // Applies a scroll delta to an integer offset clamped to [0, max], carrying the
                // rounding remainder in currentValue between calls.
                float floatValue = ((Float) p).floatValue();
                ScrollableStateImpl scrollableStateImpl = (ScrollableStateImpl) this.receiver;
                AnimatableInt animatableInt = scrollableStateImpl.minOffset;
                // Example: offset 10, carried 0.3, delta 2.4 gives 12.7; with max 100 nothing is
                // clamped, the offset becomes 13, the carry becomes -0.3, and 2.4 is returned.
                float f = floatValue + animatableInt.getIntValue() + scrollableStateImpl.currentValue;
                // With max 11, the same input clamps to 11: the offset becomes 11, the carry 0,
                // and 1.0 is returned as the delta actually used.
                float clamped = MathHelpers.coerceIn(f, 0.0f, scrollableStateImpl.maxOffset.getIntValue());
                boolean z = f == clamped;
                float delta = clamped - animatableInt.getIntValue();
                int round = Math.round(delta);
                animatableInt.setIntValue(animatableInt.getIntValue() + round);
                scrollableStateImpl.currentValue = delta - round;
                // An unclamped move returns the input delta; a clamped one returns only the part
                // that fit.
                return z ? floatValue : Float.valueOf(delta);
            case 27:
                SwipeState swipeState = (SwipeState) this.receiver;
                PackedOffset packedOffset = (PackedOffset) p;
                long resolved = swipeState.resolveOffset(swipeState.anchor, packedOffset.packedOffset, swipeState.bounds);
                return new PackedOffset(resolved);
            case 28:
                Action action = (Action) p;
                SelectionController selectionController = (SelectionController) this.receiver;
                long j = action.position;
                TextInputState textInputState = (TextInputState) selectionController.state;
                // Selection is updated only when the field has focus, its text is non-empty and a
                // layout with a result exists.
                boolean z2 = textInputState.hasFocus() && textInputState.currentValue().annotated.text.length() != 0 && textInputState.layout != null && textInputState.layout.getResult() != null;
                if (z2) {
                    selectionController.updateSelection(textInputState.currentValue(), j, false, SelectionRules.DEFAULT);
                }
                // The action is consumed only when the selection was updated.
                if (z2) {
                    action.consume();
                }
                return UnitResult.VALUE;
            default:
                SendTermsGate sendTermsGate = (SendTermsGate) this.receiver;
                TermsSheetState termsSheetState = (TermsSheetState) p;
                // Handles caseId 29 and any other unlisted id by emitting the terms sheet state to
                // the gate's sheetState.
                sendTermsGate.sheetState.emit(termsSheetState);
                return UnitResult.VALUE;
        }
    }
}
