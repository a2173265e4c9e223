/*
 * Draws the achievements summary card of the pause screen as a three-argument composable lambda
 * whose kind field picks the body. Kind 0 wraps a PauseCard keyed "pauseCard:summary" around a
 * cached kind-1 copy built from the same fields. Kind 1 draws the progress headline, a progress
 * bar, score text, an optional completion summary, the achievement list and the host actions.
 * Lambdas are kept with rememberedValue/updateRememberedValue and recreated only when their inputs
 * change.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.PauseCompletion;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

public final class PauseAchievementsContent2 implements ComposableFunction3 {
    /**
     * Picks the branch in invoke: 0 draws the card wrapper, and any other value draws the card
     * body.
     */
    public final int kind;
    /**
     * Picks the list layout in the body: true places the list in a row, false in a column.
     */
    public final boolean isAnimated;
    public final AchievementsBrowserHost host;
    public final PauseAchievementsState.Ready readyState;
    /**
     * Passed to the list content lambda together with the ready state.
     */
    public final IntStateHolder sceneCallback;

    public PauseAchievementsContent2(PauseAchievementsState.Ready readyState, boolean z, AchievementsBrowserHost achievementsBrowserHost, IntStateHolder intStateHolder, int i) {
        this.kind = i;
        this.readyState = readyState;
        this.isAnimated = z;
        this.host = achievementsBrowserHost;
        this.sceneCallback = intStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                UiModifier modifier = (UiModifier) obj;
                int intValue = ((Integer) obj3).intValue();
                // Bits 2 and 4 record whether the modifier is known unchanged or changed. When
                // neither bit is set, the composer is asked and one of them is added.
                if ((intValue & 6) == 0) {
                    intValue |= ((GroupComposer) obj2).changed(modifier) ? 4 : 2;
                }
                GroupComposer composer = (GroupComposer) obj2;
                // (intValue & 19) != 18 is false only when the unchanged bit 2 and bit 16 are set
                // and bit 1 is clear. shouldExecute weighs this with bit 1, and a false result
                // skips to the group end.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // The shift moves the modifier's change bits 2, 4 and 8 up to 128, 256 and 512
                    // so they travel with the modifier argument. The card body is a kind-1 copy
                    // passed through rememberCachedState under a fixed key.
                    PauseDetailCardsKt.PauseCard("pauseCard:".concat("summary"), null, modifier, 0.0f, false, ComposableLambdas.rememberCachedState(2125015862, new PauseAchievementsContent2(this.readyState, this.isAnimated, this.host, this.sceneCallback, 1), composer), composer, ((intValue << 6) & 896) | 12582960, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                GroupComposer composer2 = (GroupComposer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                PauseAchievementsState.Ready ready = this.readyState;
                int total = ready.total;
                int earned = ready.earned;
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // The third format argument is a truncated percentage: 7 of 20 gives 35, 1 of
                    // 3 gives 33, and a total of 0 gives 0 instead of dividing by zero.
                    String progressText = StringResources.formatted(2131887647, new Object[]{earned, total, total == 0 ? 0 : earned * 100 / total}, composer2);
                    // Keep the separator dots attached to their neighbours
                    String joinedText = Strings.replace(progressText, " \u00b7 ", "\u00a0\u00b7\u00a0");
                    CompositionLocalRef localTheme = ThemeLocals.LOCAL_THEME;
                    TextStyleSpec headlineStyle = ((ThemeValues) composer2.consume(localTheme)).typography.headlineStyle;
                    Texts.text(joinedText, null, ((ThemeValues) composer2.consume(localTheme)).colors.primaryText, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, headlineStyle, composer2, 0, 0, 131066);
                    // The progress lambda is recreated when ready changes, or on first
                    // composition, when rememberedValue returns the EMPTY marker.
                    boolean readyChanged = composer2.changed(ready);
                    Object progressLambda = composer2.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    if (readyChanged || progressLambda == empty) {
                        progressLambda = new ValueLambda(ready, 14);
                        composer2.updateRememberedValue(progressLambda);
                    }
                    EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                    UiModifier barModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 8.0f);
                    Object indicatorLambda = composer2.rememberedValue();
                    // The indicator lambda has no inputs, so it is created once and then reused.
                    if (indicatorLambda == empty) {
                        indicatorLambda = new IndicatorLambda(10);
                        composer2.updateRememberedValue(indicatorLambda);
                    }
                    ProgressIndicators.linearProgress((Lambda0) progressLambda, barModifier, 0L, 0L, 0, 0.0f, (Lambda1) indicatorLambda, composer2, 1769520, 28);
                    String detailText = StringResources.formatted(2131887646, new Object[]{ready.earnedScore, ready.totalScore}, composer2);
                    TextStyleSpec bodyStyle = ((ThemeValues) composer2.consume(localTheme)).typography.bodyStyle;
                    Texts.text(detailText, null, ((ThemeValues) composer2.consume(localTheme)).colors.secondaryText, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer2, 0, 0, 131066);
                    PauseCompletion completion = ready.completion;
                    // Separate group keys for the null and present branches let the composer tell
                    // them apart when completion switches between the two.
                    if (completion == null) {
                        composer2.startReplaceGroup(-1469550595);
                    } else {
                        composer2.startReplaceGroup(-1469550594);
                        PauseDashboardCardsKt.CompletionSummary(completion, null, ((ThemeValues) composer2.consume(localTheme)).colors.secondaryText, composer2, 8);
                    }
                    composer2.end(false);
                    // Built once here and invoked by whichever layout branch runs below.
                    CachedComposableLambda listContent = ComposableLambdas.rememberCachedState(-1232169634, new ContentLambda(1, ready, this.sceneCallback), composer2);
                    // Each branch emits one layout node. It calls createNode on first insertion
                    // and useNode on recomposition, then applies the measure policy, locals, key
                    // hash and update setters before invoking the content. end(true) closes the
                    // node and end(false) closes the replace group.
                    if (this.isAnimated) {
                        composer2.startReplaceGroup(-1468626174);
                        // Emit a row layout node and place the list content in it
                        float rowSpacing = ClRingRoom.rowSpacing;
                        SpacedArrangement arrangement = new SpacedArrangement(rowSpacing, true, new AlignLambda(12));
                        UiModifier rowModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0f);
                        RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, Alignments.TOP, composer2, 0);
                        int keyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap localMap = composer2.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer2, rowModifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer2, rowPolicy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer2, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer2, keyHashValue);
                        NodeUpdater.apply(NodeSetters.SET_UPDATE, composer2);
                        // In the row, the materialized modifier and the modifier setter go to
                        // SharedHelpers.rowChildModifier, and its result is the modifier the
                        // content receives.
                        listContent.invoke(SharedHelpers.rowChildModifier(composer2, materialized, NodeSetters.SET_MODIFIER, 1.0f, true), composer2, Integer.valueOf(48));
                        composer2.end(true);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1468451520);
                        // Emit a column layout node and place the list content in it
                        float columnSpacing = ClRingRoom.columnSpacing;
                        SpacedArrangement arrangement = new SpacedArrangement(columnSpacing, true, new AlignLambda(12));
                        UiModifier columnModifier = SizeModifiers.fillMaxWidth(baseModifier, 1.0f);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.START, composer2, 0);
                        int keyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap localMap = composer2.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer2, columnModifier);
                        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer2, columnPolicy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer2, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer2, keyHashValue);
                        NodeUpdater.apply(NodeSetters.SET_UPDATE, composer2);
                        // The column sets the materialized modifier on the node directly and hands
                        // the content a plain full-width modifier.
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer2, materialized);
                        listContent.invoke(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), composer2, Integer.valueOf(54));
                        composer2.end(true);
                        composer2.end(false);
                    }
                    AchievementsBrowserHost host = this.host;
                    AchievementsGameRef gameRef;
                    // A null host yields no game reference, so neither action row is drawn.
                    if (host != null) {
                        gameRef = host.gameRef;
                    } else {
                        gameRef = null;
                    }
                    if (gameRef == null) {
                        composer2.startReplaceGroup(-1468167995);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(-1468167994);
                        String openGameLabel = StringResources.get(2131887606, composer2);
                        IconVector trophyIcon = ClIcons.icon(ClIcon.Trophy);
                        // The non-short-circuit | makes both changed calls run every time; the
                        // open-game action is rebuilt when either the host or the game reference
                        // changes.
                        boolean gameChanged = composer2.changed(host) | composer2.changedInstance(gameRef);
                        Object openGameAction = composer2.rememberedValue();
                        if (gameChanged || openGameAction == empty) {
                            openGameAction = new PairLambda(13, host, gameRef);
                            composer2.updateRememberedValue(openGameAction);
                        }
                        PausePagePartsKt.ActionRow("ach-open-game", openGameLabel, trophyIcon, (Lambda0) openGameAction, null, false, 0.0f, composer2, 6, 496);
                        composer2.end(false);
                    }
                    if (host != null) {
                        composer2.startReplaceGroup(-1467906416);
                        String openProfileLabel = StringResources.get(2131887607, composer2);
                        IconVector personIcon = ClIcons.icon(ClIcon.Person);
                        // The profile action depends only on host, so only host changes rebuild
                        // it.
                        boolean hostChanged = composer2.changed(host);
                        Object openProfileAction = composer2.rememberedValue();
                        if (hostChanged || openProfileAction == empty) {
                            openProfileAction = new HostLambda(host, 4);
                            composer2.updateRememberedValue(openProfileAction);
                        }
                        PausePagePartsKt.ActionRow("ach-open-profile", openProfileLabel, personIcon, (Lambda0) openProfileAction, null, false, 0.0f, composer2, 6, 496);
                        composer2.end(false);
                    } else {
                        // An empty group stands in for the profile row when there is no host.
                        composer2.startReplaceGroup(-1467694996);
                        composer2.end(false);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
