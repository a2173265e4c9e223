/*
 * Composable body for the launched-app pause card, with kind choosing one of two roles. Kind 0
 * wraps a PauseCard under the key pauseCard:launched-app. As the card's content it passes a
 * remembered instance of this class, built with the same game, identity and title and with kind 1.
 * Kind 1 draws that content: a padded row holding the game art at size 88, next to a column with
 * the title and, when present, the platform name. Both kinds skip their work when the changed
 * flags show nothing to redraw.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PauseGame;
import com.k2.consolelauncher.core.presentation.pause.PauseAppIdentity;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLaunchedGamePageKt;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

public final class LaunchedAppCardContent implements ComposeLambda32 {
    /**
     * 0 draws the card shell; any other value draws the row inside it.
     */
    public final int kind;
    public final PauseGame game;
    public final PauseAppIdentity identity;
    public final String title;

    public LaunchedAppCardContent(PauseGame game, PauseAppIdentity identity, String title, int i) {
        this.kind = i;
        this.game = game;
        this.identity = identity;
        this.title = title;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                ActionChain actionChain = (ActionChain) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                actionChain.getClass();
                // When bits 6 say nothing yet about the modifier's state, the composer is asked: 4
                // if the modifier changed, 2 if not. Starting from changed = 0, an unchanged
                // modifier gives 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(actionChain) ? 4 : 2;
                }
                // Runs unless the masked flags are exactly 18. With 2 from above, 2 & 19 = 2, so
                // the card is drawn.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Shifts the modifier's three state bits left by six into the 896 mask, which
                    // lines them up with the third argument's slot in the flags passed on.
                    PauseDetailCardsKt.PauseCard("pauseCard:" + "launched-app", null, actionChain, 0.0f, false, CoreUtils.rememberCachedState(-1715662962, new LaunchedAppCardContent(this.game, this.identity, this.title, 1), composer), composer, ((changed << 6) & 896) | 12582960, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                BoxScope boxScope = (BoxScope) first;
                Composer composer2 = (Composer) second;
                int changed2 = (Integer) third;
                boxScope.getClass();
                if (composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    // Only vertical padding of 6 on the row.
                    ActionChain padded = LazyFactory.padding(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1);
                    MeasurePolicy rowPolicy = ModifierHelper.remember(new BorderStroke(ClRingRoom.ringRoomSmall, true, new CoroutineErrors(12)), HorizontalArrangement.rowAlignment, composer2, 48);
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    CompositionContext localMap = composer2.currentLocalMap();
                    ActionChain rowModifier = DrawContextHelper.materialize(composer2, padded);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    // The node has to be opened before its slots are set. While inserting, a new
                    // node comes from the factory; otherwise the existing node is reused.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposeNodeSlots.factory);
                    } else {
                        composer2.useNode();
                    }
                    // Measure policy, composition locals, key hash, the reuse hook and then the
                    // modifier are set in this order, for both the row and the column node.
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer2, rowPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer2, localMap);
                    Integer num = hashCode;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer2, num);
                    ComposeUtils.runUpdate(ComposeNodeSlots.onReuse, composer2);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer2, rowModifier);
                    PauseLaunchedGamePageKt.LaunchedGameArt(this.game, this.identity, SizeModifier.size(ModifierCompanion.INSTANCE, 88.0f), composer2, 384);
                    // A RowScope built with 1.0 and true is passed below as the column's modifier.
                    RowScope rowScope = new RowScope(1.0f, true);
                    ColumnPolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(Arrangements.columnArrangement, HorizontalArrangement.columnAlignment, composer2, 0);
                    int hashCode2 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionContext localMap2 = composer2.currentLocalMap();
                    ActionChain columnModifier = DrawContextHelper.materialize(composer2, rowScope);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(ComposeNodeSlots.factory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer2, columnPolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocalMap, composer2, localMap2);
                    Strings.updateKeyHash(hashCode2, composer2, ComposeNodeSlots.setKeyHash, composer2, ComposeNodeSlots.onReuse);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer2, columnModifier);
                    // Falls back to the identity label, then to the given title
                    String label;
                    // If identity is present but its label is null, the label stays null rather
                    // than falling back to the title.
                    if (this.game == null || (label = this.game.title) == null) {
                        label = this.identity != null ? this.identity.label : this.title;
                    }
                    ProvidableLocal themeLocal = CompositionLocal.localTheme;
                    Color titleStyle = ((ThemeTokens2) composer2.consume(themeLocal)).styles.title;
                    TextComposables.text(label, null, ((ThemeTokens2) composer2.consume(themeLocal)).colors.title, null, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, composer2, 0, 24960, 110586);
                    String platformName = this.game != null ? this.game.platformName : null;
                    // Each branch opens a group under its own key and closes it, so the group
                    // structure stays balanced whichever way platformName goes.
                    if (platformName == null) {
                        composer2.startReplaceGroup(-881675528);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(-881675527);
                        Color subtitleStyle = ((ThemeTokens2) composer2.consume(themeLocal)).styles.subtitle;
                        TextComposables.text(platformName, null, ((ThemeTokens2) composer2.consume(themeLocal)).colors.subtitle, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer2, 0, 24960, 110586);
                        composer2.endGroup(false);
                    }
                    // Closes the column node, then the row node, the reverse of the order in which
                    // they were opened.
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
