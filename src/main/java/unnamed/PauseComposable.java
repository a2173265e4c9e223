/*
 * Implements one four-argument composable callback whose body is chosen by caseIndex, and the five
 * stored arguments mean different things in each case. Case 0 emits a column node with an optional
 * icon, an optional heading, body text and an optional retry button. Case 1 draws a folder browse
 * bar, and every other index draws one recent-player row picked by the incoming index. Each case
 * first folds change bits for its own parameters into the incoming flags, then either emits
 * content or calls skipToGroupEnd. Every optional part opens a replace group in both branches, so
 * the group layout stays balanced.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentPlayersKt;
import com.k2.consolelauncher.core.presentation.slots.OnlineSurfaces;
import com.k2.consolelauncher.feature.home.presentation.FolderScreenState;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseBarKt;

public final class PauseComposable implements ActionCallback {
    /**
     * Selects the branch in invoke: 0 and 1 have their own layouts, and any other value draws a
     * recent-player row.
     */
    public final int caseIndex;
    /**
     * These are untyped arguments whose types depend on caseIndex; a mismatched argument for the
     * chosen case fails its cast with ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    public PauseComposable(Object p0, Object p1, Object p2, Object p3, Object p4, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = p0;
        this.secondArg = p1;
        this.thirdArg = p2;
        this.fourthArg = p3;
        this.fifthArg = p4;
    }

    @Override
    public final Object invoke(Object p00, Object p11, Object p22, Object p33) {
        int caseId = this.caseIndex;
        MaxSizeModifier maxModifier = MaxSizeModifier.INSTANCE;
        // Each parameter has a three-bit slot starting at bit 1. 0x6 covers the first lambda
        // parameter and 0x30 the second; when those bits are zero, the state is worked out by
        // asking the composer.
        int mask1 = 0x00000006;
        int mask2 = 0x00000030;
        UnitValue unitValue = UnitValue.INSTANCE;

        Object fifthArg = this.fifthArg;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;

        switch (caseId) {
            case 0: {
                // A null icon font, heading id or retry action drops that element, while a null
                // body id falls back to a fixed string resource.
                FontSpec bodyFont = (FontSpec) firstArg;
                ColorPalette colorPalette = (ColorPalette) secondArg;

                Integer headingRes = (Integer) thirdArg;
                Integer bodyRes = (Integer) fourthArg;

                NoArgAction retryAction = (NoArgAction) fifthArg;

                LayoutScope boxScope = (LayoutScope) p00;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) p11;
                UiComposer composer = (UiComposer) p22;
                int flags = ((Integer) p33).intValue();

                // getClass throws NullPointerException if either scope is null.
                boxScope.getClass();
                columnScope.getClass();

                // A changed scope adds 4 and an unchanged one adds 2. For example, flags 0 with an
                // unchanged box scope and a changed column scope gives 2 | 32 = 0x22.
                int newFlags =
                        (flags & mask1) == 0
                            ? flags | (composer.changed(boxScope) ? 4 : 2)
                            : flags;

                if ((flags & mask2) == 0) {
                    newFlags |= composer.changed(columnScope) ? 32 : 16;
                }

                // 0x93 masks bits 0x80, 0x10, 0x02 and the low bit, and the first argument is
                // false only when they read exactly 0x92. For example, flags 0x80 with both scopes
                // unchanged gives 0x80 | 2 | 16 = 0x92. If shouldExecute then returns false, the
                // whole column is skipped.
                if (composer.shouldExecute((newFlags & 0x93) != 0x92, newFlags & 1)) {
                    // Column children are spaced 8.0 apart and use the center arrangement.
                    SpacedArrangement drawStroke =
                            new SpacedArrangement(8.0F, true, new CoroutineErrors(12));
                    VerticalArrangement arrangement = HorizontalArrangement.center;

                    // The detail-card modifier receives bits 0x7E, which hold the change state of
                    // both scopes. The result then fills the full width and gets a height range
                    // with 160.0 as its first bound.
                    ActionChain modifier =
                            SizeModifier.heightRange(
                                    SizeModifier.fillWidth(
                                            PauseDetailCardsKt.detailCardModifier(boxScope, columnScope, composer,
                                                    newFlags & 0x7E), 1.0F),
                                    160.0F,
                                    0.0F,
                                    2
                            );

                    ColumnPolicy columnPolicy =
                            RowColumnLayout.columnPolicy(drawStroke, arrangement, composer, 0x36);

                    // The key hash, the current locals and the materialized modifier are read
                    // before the node starts and are written into its slots afterwards.
                    int groupHash = Long.hashCode(composer.keyHash);
                    LocalValueMap compContext = composer.currentLocals();
                    ActionChain cardModifier =
                            DrawContextHelper.materialize(composer, modifier);

                    ComposeNodeDefaults.INSTANCE.getClass();
                    ComposeNodeFactory constructor = ComposeNodeSlots.constructor;

                    // On first composition (inserting) a node is created from the column
                    // constructor; on recomposition the existing node is reused. The slot setters
                    // below run in both cases.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }

                    // ComposeUtils.set writes into the node opened above, so these calls must come
                    // after startNode and before the closing endGroup(true).
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, columnPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer, compContext);
                    Integer groupHashInt = groupHash;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, groupHashInt);
                    ComposeUtils.update(ComposeNodeSlots.onAttach, composer);

                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, cardModifier);
                    // The icon is drawn at size 36.0 and tinted with the palette's body color.
                    // Each branch opens a replace group with its own key.
                    if (bodyFont != null) {
                        composer.startReplaceGroup(1971510244);
                        long fontColor = colorPalette.bodyColor;
                        IconRenderer.icon(bodyFont, null, SizeModifier.size(maxModifier, 36.0F), fontColor, composer,
                                0x1B0, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1971608266);
                        composer.endGroup(false);
                    }

                    if (headingRes != null) {
                        composer.startReplaceGroup(1971660191);
                        // The heading uses the title style from the theme tokens read through
                        // LocalThemeTokens and the palette's heading color.
                        String headingText = Strings.resource(headingRes, composer);

                        ThemeTokens2 activeTheme =
                                (ThemeTokens2) composer.consume(LocalThemeTokens.KEY);
                        TextStyleSpec headingStyle = activeTheme.typography.titleStyle;

                        TextComposables.text(headingText, null, colorPalette.headingColor, null, 0L, null, null,
                                null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, headingStyle, composer,
                                0, 0, 130042);

                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1971793770);
                        composer.endGroup(false);
                    }

                    // Because a null body id falls back to a fixed resource, body text always
                    // appears.
                    String bodyText =
                            Strings.resource(bodyRes != null
                                    ? bodyRes
                                    : 2131887754, composer);

                    ThemeTokens2 tokens = (ThemeTokens2) composer.consume(LocalThemeTokens.KEY);
                    TextStyleSpec bodyStyle = tokens.typography.bodyStyle;

                    TextComposables.text(bodyText, null, colorPalette.bodyColor, null, 0L, null, null, null, 0L,
                            new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 130042);

                    // The retry button is tagged "pauseRetry" and receives retryAction as its
                    // action.
                    if (retryAction != null) {
                        composer.startReplaceGroup(1587634640);
                        String retryText = Strings.resource(2131886192, composer);
                        PausePagePartsKt.actionButton(null, retryText, retryAction, "pauseRetry",
                                null, composer, 0xC06);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1972118154);
                        composer.endGroup(false);
                    }

                    // endGroup(true) closes the node that startNode opened.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }

                return unitValue;
            }

            case 1: {
                // Case 1 reads the folder screen state, the folder id, the title, an optional
                // badge and optional online surfaces. Its lambda arguments are the row scope and
                // the back action.
                FolderScreenState state = (FolderScreenState) firstArg;
                String folderId = (String) secondArg;
                String title = (String) thirdArg;
                String badgeEmoji = (String) fourthArg;

                OnlineSurfaces onlineSurfaces = (OnlineSurfaces) fifthArg;
                RowLayoutScope rowScope = (RowLayoutScope) p00;
                NoArgAction onBack = (NoArgAction) p11;
                UiComposer composer = (UiComposer) p22;
                int flags = ((Integer) p33).intValue();

                rowScope.getClass();
                onBack.getClass();

                int newFlags =
                        (flags & mask1) == 0
                            ? flags | (composer.changed(rowScope) ? 4 : 2)
                            : flags;

                if ((flags & mask2) == 0) {
                    // The back action's change state lands in bits 0x30 and is shifted into
                    // browseBar's flags below.
                    newFlags |= composer.changedInstance(onBack) ? 32 : 16;
                }

                if (composer.shouldExecute((newFlags & 0x93) != 0x92, newFlags & 1)) {
                    // A starred folder gets "✦ " prefixed, so a starred folder titled "Games"
                    // shows "✦ Games".
                    String titleText = ShortcutId.isStarred(folderId)
                            ? TextConcat.concat("✦ ", title)
                            : title;

                    // (newFlags << 6) & 0x1C00 moves onBack's bits 4-6 into bits 10-12, which is
                    // the slot of browseBar's fourth parameter, where onBack is passed. For
                    // example, 0x30 shifts to 0xC00, and the 6 fills the first parameter's slot.
                    // The bar takes weight 1.0 in the row.
                    BrowseBarKt.browseBar(
                            CoreUtils.rememberLambda(-342686000, new ComposeLambda5(state, 24), composer),
                            state.barState,
                            titleText,
                            onBack,
                            rowScope.weight(maxModifier, 1.0F, false),
                            state.barOptions,
                            composer,
                            (newFlags << 6) & 0x1C00 | 6
                    );

                    // Each combination of badge and online surfaces opens its own keyed replace
                    // groups and closes them in matching order.
                    if (badgeEmoji != null) {
                        composer.startReplaceGroup(561746359);

                        if (onlineSurfaces == null) {
                            composer.startReplaceGroup(234267946);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(561746359);
                            composer.startReplaceGroup(-332822297);
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(234301582);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unitValue;
            }

            default: {
                // Any other caseIndex draws one recent player. The stored arguments are the recent
                // actions, the current user id and three player callbacks; the lambda arguments
                // are a range scope and the list index.
                PauseRecentActions actions = (PauseRecentActions) firstArg;
                String currentUserId = (String) secondArg;

                RecentPlayerCallback onPrimary = (RecentPlayerCallback) thirdArg;
                RecentPlayerCallback onSecondary = (RecentPlayerCallback) fourthArg;
                RecentPlayerCallback onAdd = (RecentPlayerCallback) fifthArg;

                RangePair rowScope = (RangePair) p00;
                int index = ((Integer) p11).intValue();
                UiComposer composer = (UiComposer) p22;
                int flags = ((Integer) p33).intValue();

                // Only the index gets change bits computed here, 32 when it changed and 16
                // otherwise; the scope is only null-checked.
                rowScope.getClass();

                int newFlags =
                        (flags & mask2) == 0
                            ? flags | (composer.changedInt(index) ? 32 : 16)
                            : flags;

                // 0x91 masks bits 0x80, 0x10 and the low bit, and the first argument is false only
                // when they read 0x90. For example, flags 0x80 with an unchanged index gives 0x80
                // | 16 = 0x90.
                if (composer.shouldExecute((newFlags & 0x91) != 0x90, newFlags & 1)) {
                    // index must be a valid position in actions.players.
                    RecentPlayerUi player = (RecentPlayerUi) actions.players.get(index);

                    // isSelf is true when the current user id matches the player's id under
                    // Objects2.equal.
                    boolean isSelf = Objects2.equal(currentUserId, player.userId);

                    // The bitwise | makes both change checks run on every pass instead of stopping
                    // at the first true one.
                    boolean refChanged = composer.changed(onPrimary) | composer.changedInstance(player);
                    Object composerState = composer.rememberedValue();

                    // The remembered click handler is rebuilt when onPrimary or the player
                    // changes, or when nothing has been remembered yet (DefaultHolder.DEFAULT).
                    // Otherwise the stored CallbackDispatcher is reused.
                    if (refChanged || composerState == DefaultHolder.DEFAULT) {
                        composerState = new CallbackDispatcher(
                                14,
                                onPrimary,
                                player
                        );
                        composer.updateRememberedValue(composerState);
                    }

                    // Only the primary callback is wrapped with the player; the secondary and add
                    // callbacks are passed through as given.
                    PauseRecentPlayersKt.recentPlayerRow(
                            player,
                            actions,
                            isSelf,
                            (NoArgAction) composerState,
                            onSecondary,
                            onAdd,
                            composer,
                            0
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return unitValue;
            }
        }
    }
}
