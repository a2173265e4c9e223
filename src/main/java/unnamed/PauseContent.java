/*
 * Draws the controller cards of the pause screen as composable lambdas, where kind selects one of
 * four bodies that share the same controller list and actions. Kinds 0 and 1 draw a titled card
 * whose content is a cached PauseContent of kind 3 or 2, so each card wrapper passes the same list
 * and actions down to its body. Kind 2 shows the first controller's name and battery and then four
 * action rows. Any other kind lists every controller, shows a muted message when the list is
 * empty, and adds a games row while fewer than four controllers are present.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PauseController;
import com.k2.consolelauncher.core.presentation.pause.PauseControllersActions;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.Iterator;
import java.util.List;

public final class PauseContent implements ComposeLambda32 {
    /**
     * Selects the body in invoke: 0 and 1 are card wrappers, 2 is the single-controller card body,
     * and any other value is the controller list body.
     */
    public final int kind;
    public final List controllers;
    public final PauseControllersActions actions;

    public PauseContent(List list, PauseControllersActions pauseControllersActions, int i) {
        this.kind = i;
        this.controllers = list;
        this.actions = pauseControllersActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = 2;
        UiComposer composer;
        int i2;
        UiModifier modifier;
        CardScope cardScope;
        boolean shouldExecute;
        UnitValue unitValue = UnitValue.INSTANCE;
        int i3 = this.kind;
        List list = this.controllers;
        PauseControllersActions pauseControllersActions = this.actions;
        // i4 starts at 4 and drops to 2 when the receiver is unchanged, so OR-ing it into the
        // flags records the receiver as changed or unchanged.
        int i4 = 4;
        int i5 = 0;
        boolean z;
        switch (i3) {
            case 0:
                modifier = (UiModifier) obj;
                composer = (UiComposer) obj2;
                i2 = ((Integer) obj3).intValue();
                modifier.getClass();
                // If bits 2 and 4 hold no state yet, the composer is asked whether the receiver
                // changed; for example, flags 0 with a changed modifier become 4, and with an
                // unchanged one they become 2.
                if ((i2 & 6) == 0) {
                    if (!composer.changed(modifier)) {
                        i4 = 2;
                    }
                    i2 |= i4;
                }
                // The first argument is false only when the flags masked with 19 equal 18 (bits 2
                // and 16 set, bit 1 clear); the result chooses between drawing the card and
                // skipToGroupEnd.
                shouldExecute = composer.shouldExecute((i2 & 19) != 18, i2 & 1);
                if (shouldExecute) {
                    // The card id is "pauseCard:players" and its content is a kind-3 instance
                    // wrapped by rememberCachedState under a fixed key; (i2 << 6) & 896 moves the
                    // receiver's flag bits 2, 4 and 8 up to 128, 256 and 512 for the call.
                    PauseDetailCardsKt.PauseCard("pauseCard:".concat("players"), StringResources.stringResource(2131887815, composer), modifier, 0.0f, false, CoreUtils.rememberCachedState(2058134728, new PauseContent(list, pauseControllersActions, 3), composer), composer, ((i2 << 6) & 896) | 12582912, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                modifier = (UiModifier) obj;
                composer = (UiComposer) obj2;
                i2 = ((Integer) obj3).intValue();
                modifier.getClass();
                if ((i2 & 6) == 0) {
                    if (!composer.changed(modifier)) {
                        i4 = 2;
                    }
                    i2 |= i4;
                }
                shouldExecute = composer.shouldExecute((i2 & 19) != 18, i2 & 1);
                if (shouldExecute) {
                    // Same steps as kind 0 but for the controller card, whose cached body is kind
                    // 2 (the value of i).
                    PauseDetailCardsKt.PauseCard("pauseCard:".concat("controller"), StringResources.stringResource(2131887699, composer), modifier, 0.0f, false, CoreUtils.rememberCachedState(-951668350, new PauseContent(list, pauseControllersActions, i), composer), composer, ((i2 << 6) & 896) | 12582912, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 2:
                cardScope = (CardScope) obj;
                composer = (UiComposer) obj2;
                i2 = ((Integer) obj3).intValue();
                cardScope.getClass();
                // Only bits 1, 16 and 17 are tested here; kind 2 never asks the composer whether
                // the card scope changed.
                if (composer.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                    // With no controllers, an empty replaceable group is still opened and closed,
                    // so both branches emit one group, each under its own key.
                    PauseController pauseController2 = (PauseController) CollectionUtils.firstOrNull(list);
                    if (pauseController2 == null) {
                        composer.startReplaceableGroup(-72644973);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-72644972);
                        String str3 = pauseController2.name;
                        Number number = pauseController2.batteryPercent;
                        // Name and battery are joined with " · ", and a null battery leaves only
                        // the name.
                        PauseDashboardCardsKt.drawMutedMessage(CollectionUtils.joinToString(number != null ? ArrayUtils.asList(new String[]{str3, NumberText.formatWithSuffix(number.intValue(), "%")}) : ArrayUtils.asList(new String[]{str3}), " · ", null, null, null, 62), composer, 0);
                        composer.endReplaceableGroup(false);
                    }
                    composer.startReplaceableGroup(-72177120);
                    composer.endReplaceableGroup(false);
                    // Four rows follow, each with a fixed string id, a localized label, an icon
                    // and one callback from the actions object; button-map and remap share the
                    // Tune icon.
                    PauseDetailCardsKt.PauseRowItem("manage", StringResources.stringResource(2131887756, composer), ClIcons.toImageVector(ClIcon.Games), pauseControllersActions.onManage, null, null, false, composer, 6, 8176);
                    PauseDetailCardsKt.PauseRowItem("button-map", StringResources.stringResource(2131887659, composer), ClIcons.toImageVector(ClIcon.Tune), pauseControllersActions.onButtonMap, null, null, false, composer, 6, 8176);
                    PauseDetailCardsKt.PauseRowItem("remap", StringResources.stringResource(2131887837, composer), ClIcons.toImageVector(ClIcon.Tune), pauseControllersActions.onRemap, null, null, false, composer, 6, 8176);
                    PauseDetailCardsKt.PauseRowItem("cheat-sheet", StringResources.stringResource(2131887692, composer), ClIcons.toImageVector(ClIcon.Keyboard), pauseControllersActions.onCheatSheet, null, null, false, composer, 6, 8176);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            default:
                cardScope = (CardScope) obj;
                composer = (UiComposer) obj2;
                i2 = ((Integer) obj3).intValue();
                cardScope.getClass();
                if ((i2 & 6) == 0) {
                    if (!composer.changed(cardScope)) {
                        i4 = 2;
                    }
                    i2 |= i4;
                }
                shouldExecute = composer.shouldExecute((i2 & 19) != 18, i2 & 1);
                if (shouldExecute) {
                    // The outer group wraps the empty message, the controller rows and the games
                    // row, and it is closed last, after its inner groups.
                    composer.startReplaceableGroup(-1061278955);
                    // An empty list gets the muted message under one key, while a non-empty list
                    // opens an empty group under another key; the endReplaceableGroup call that
                    // follows closes whichever group was started.
                    if (list.isEmpty()) {
                        composer.startReplaceableGroup(-2112443519);
                        PauseDashboardCardsKt.drawMutedMessage(StringResources.stringResource(2131887701, composer), composer, i5);
                    } else {
                        composer.startReplaceableGroup(-1061184870);
                    }
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-2112440586);
                    Iterator it = list.iterator();
                    int i6 = i5;
                    while (it.hasNext()) {
                        Object next = it.next();
                        // The check throws once the int counter wraps negative, which can only
                        // happen after more elements than an int can count.
                        int i7 = i6 + 1;
                        if (i6 < 0) {
                            CollectionChecks.throwIndexOverflow();
                            throw null;
                        }
                        PauseController pauseController = (PauseController) next;
                        // Without an identify action each row gets a null callback; otherwise a
                        // BoundLambda over that action and this controller is remembered per row
                        // and rebuilt only when the action or the controller changes, or when
                        // nothing is stored yet.
                        final UnaryCallback unaryCallback = pauseControllersActions.onIdentify;
                        NoArgCallback callback;
                        if (unaryCallback == null) {
                            composer.startReplaceableGroup(140129019);
                            composer.endReplaceableGroup(false);
                            callback = null;
                        } else {
                            composer.startReplaceableGroup(140129020);
                            z = composer.changed(unaryCallback) | composer.changedInstance(pauseController);
                            Object rememberedValue = composer.rememberedValue();
                            // DefaultHolder.DEFAULT marks an empty remembered slot, so the first
                            // pass always builds the callback.
                            if (z || rememberedValue == DefaultHolder.DEFAULT) {
                                rememberedValue = new BoundLambda(12, unaryCallback, pauseController);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            callback = (NoArgCallback) rememberedValue;
                            composer.endReplaceableGroup(false);
                        }
                        // Rows receive their zero-based position, so the first controller is row
                        // 0.
                        PausePagesKt.ControllerRow(i6, pauseController, callback, composer, 0);
                        i6 = i7;
                    }
                    composer.endReplaceableGroup(false);
                    // With fewer than four controllers, GamesRow is passed the size plus one, so
                    // two controllers give GamesRow(3, ...); four or more emit only an empty
                    // group.
                    if (list.size() < 4) {
                        composer.startReplaceableGroup(-2112435319);
                        PausePagesKt.GamesRow(list.size() + 1, 0, composer);
                    } else {
                        composer.startReplaceableGroup(-1060953734);
                    }
                    composer.endReplaceableGroup(false);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
