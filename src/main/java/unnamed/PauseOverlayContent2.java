/*
 * Composable lambda for the game overview in the pause overlay, with behavior switched by variant.
 * Variant 0 runs inside a weighted row or column scope. Variant 1 reads the box's maximum width
 * and height and the font scale. It then emits a column holding either a fixed-height session card
 * or a compact title, followed by optional save slots and action buttons. Every captured field is
 * handed unchanged to the nested instance.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionState;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

public final class PauseOverlayContent2 implements ComposableFunction3 {
    /**
     * Chooses the branch in invoke: 0 for the outer weighted host, and any other value for the
     * measured content.
     */
    public final int variant;
    public final PauseLead.Game game;
    public final PauseSessionState sessionState;
    public final Function0 action;
    public final FocusListener onBack;
    public final boolean compact;
    public final FocusListener onClose;

    public PauseOverlayContent2(PauseLead.Game game,
                                PauseSessionState sessionState,
                                Function0 action,
                                FocusListener onBack,
                                boolean compact,
                                FocusListener onClose,
                                int variant)
    {
        this.variant = variant;
        this.game = game;
        this.sessionState = sessionState;
        this.action = action;
        this.onBack = onBack;
        this.compact = compact;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg)
    {
        UnitValue unit = UnitValue.INSTANCE;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        switch (variant) {
            case 0:
                {
                    WeightScope weightScope = (WeightScope) scopeArg;
                    Composer tc = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    float chipMinWidth = PauseGameOverviewKt.chipMinWidth;
                    // When the caller left the scope bits of changed unset, the composer is asked
                    // whether the scope changed, and the answer is folded into changed.
                    if ((changed & 6) == 0) {
                        changed |= !tc.changed(weightScope) ? 2 : 4;
                    }
                    if (tc.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // Hosts this lambda again in its constrained-layout form (variant 1).
                        ConstraintsBox.render(SizeModifier.fillMaxWidth(weightScope.weight(emptyModifier, 1.0F, true), 1.0F), null,
                                ComposableLambdas.rememberLambda(677820235,
                                        new PauseOverlayContent2(game, sessionState, action, onBack, compact, onClose, 1), tc),
                                tc, 3072, 6);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    BoxWithConstraintsScopeImpl scope = (BoxWithConstraintsScopeImpl) scopeArg;
                    Composer tc = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    float chipMinWidth = PauseGameOverviewKt.chipMinWidth;
                    // A null scope fails here with a NullPointerException before any composition
                    // work.
                    scope.getClass();
                    if ((changed & 6) == 0) {
                        changed |= !tc.changed(scope) ? 2 : 4;
                    }
                    if (tc.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        float ringRoom = ClRingRoom.ringRoomSmall;
                        float maxWidth = scope.getMaxWidth();
                        float fontScale = ((DensityScope) tc.consume(CompositionLocals.density)).getFontScale();
                        // Font scales below 1 are raised to 1, so a small font never pulls the
                        // slot threshold below its base.
                        float clampedFontScale = fontScale < 1.0F ? 1.0F : fontScale;
                        float maxHeight = scope.getMaxHeight();
                        float chipHeight = PauseGameOverviewKt.chipHeight;
                        boolean showSlots;
                        // Slots are shown when the height covers two ring gaps, 48 dp, one chip
                        // and 96 dp scaled by font. With ringRoom 8 and chipHeight 32 at scale 1
                        // that is 16 + 48 + 32 + 96 = 192 dp, rising to 240 at scale 1.5.
                        if (DpValue.compare(maxHeight, 2.0F * ringRoom + (96.0F * clampedFontScale + (48.0F + chipHeight))) >= 0) {
                            showSlots = true;
                        } else {
                            showSlots = false;
                        }
                        // The card gets what remains after 48 dp, one ring gap and, if slots show,
                        // the chip row with its gap. For example, 300 dp of height with ringRoom 8
                        // and chipHeight 32 leaves 300 - 48 - 8 - 40 = 204 dp.
                        float cardHeight = scope.getMaxHeight() - 48.0F - ringRoom - (showSlots ? chipHeight + ringRoom : 0.0F);
                        Modifier fillModifier = SizeModifier.fillMaxSize(emptyModifier, 1.0F);
                        MeasurePolicy measurePolicy = RowColumnLayout.measurePolicy(
                                new SpacedArrangement(ringRoom, true, new AlignmentFunction(12)), Alignments.start, tc, 0);
                        int hashCode = Long.hashCode(tc.compoundKeyHash);
                        LocalMap localMap = tc.currentLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(tc, fillModifier);
                        ComposeNodeDefaults.companion.getClass();
                        NodeFactory factory = ComposeNodeSlots.constructor;
                        // Node setup keeps a fixed order: start the reusable node, create it when
                        // inserting or reuse the existing one, then set the measure policy, local
                        // map and key hash, run the node check, and set the modifier. The
                        // endGroup(true) after all children closes it.
                        tc.startReusableNode();
                        if (tc.inserting) {
                            tc.createNode(factory);
                        } else {
                            tc.useNode();
                        }
                        ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, tc, measurePolicy);
                        ComposeUtils.set(ComposeNodeSlots.setLocalMap, tc, localMap);
                        Integer hashBox = hashCode;
                        ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, tc, hashBox);
                        ComposeUtils.apply(ComposeNodeSlots.applyNodeCheck, tc);
                        ComposeUtils.set(ComposeNodeSlots.setModifier, tc, materialized);
                        // With at least 56 dp the session card is drawn at exactly cardHeight;
                        // below that, a title taking weight 1 in the column is drawn instead.
                        if (DpValue.compare(cardHeight, 56.0F) >= 0) {
                            // Each branch opens a replace group with its own key, so switching
                            // between card and title replaces the content instead of reusing the
                            // other branch's slots.
                            tc.startReplaceGroup(1832611159);
                            Modifier cardModifier = SizeModifier.height(SizeModifier.fillMaxWidth(emptyModifier, 1.0F), cardHeight);
                            PauseGameOverviewKt.sessionCard(game, sessionState, action, onBack, cardModifier, !compact, tc, 0);
                            tc.endGroup(false);
                        } else {
                            tc.startReplaceGroup(1832769042);
                            PauseGameOverviewKt.gameTitle(game, action, onBack,
                                    SizeModifier.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F),
                                    PauseCardColorsKt.currentPauseCardColors(tc), tc, 0);
                            tc.endGroup(false);
                        }
                        // Both branches open a replace group, and the single endGroup after them
                        // closes whichever one was opened, so an empty group remains when slots
                        // are hidden.
                        if (showSlots) {
                            tc.startReplaceGroup(-2019079387);
                            int slots = 2;
                            // Slot count is 1 below 320 dp of width; otherwise it is 2 when
                            // compact and 3 when not, so 400 dp wide and not compact gives 3.
                            if (DpValue.compare(maxWidth, 320.0F) < 0) {
                                slots = 1;
                            } else if (!compact) {
                                slots = 3;
                            }
                            PauseGameOverviewKt.saveSlots(game, slots, tc, 0);
                        } else {
                            tc.startReplaceGroup(1833125325);
                        }
                        tc.endGroup(false);
                        // Action buttons are emitted on every path and receive the full maximum
                        // width.
                        PauseGameOverviewKt.actionButtons(game, onClose, maxWidth, tc, 0);
                        tc.endGroup(true);
                    } else {
                        tc.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
