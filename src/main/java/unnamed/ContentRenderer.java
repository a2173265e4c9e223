/*
 * A two-argument composable body, called with a composer and an integer of changed flags, that
 * draws one of six UI pieces chosen by the size field. Each constructor fixes size and stores up
 * to three branch-specific objects in parent, rng and spacing, plus one long in gap. invoke casts
 * those slots back to the types its branch expects, so a size that does not match what was stored
 * fails with a ClassCastException. Branches 1, 2 and 4 forward to other composables, while 0, 3
 * and 5 build layout nodes or a remembered click action in place.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AchievementsGameEntry;
import com.k2.consolelauncher.core.model.GameAward;
import com.k2.consolelauncher.core.model.PauseUnlock;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.components.ComposableSingletons$OtherKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.List;

public final class ContentRenderer implements BinaryInvokable {
    /**
     * Long argument used by every branch: the border color in branch 0, the color captured by the
     * click action in branch 3, and passed on unchanged by the other branches.
     */
    public final long gap;
    public final Object parent;
    public final Object rng;
    /**
     * Branch selector read by invoke: 0 achievement row with award label, 1 pause unlock item, 2
     * shape indicator, 3 icon button, 4 shell header, any other value the surface box.
     */
    public final int size;
    public final Object spacing;

    /**
     * Sets up branch 2, which reads onClick, modifier and items back from parent, rng and spacing
     * in that order; changed is not stored.
     */
    public ContentRenderer(Function0 onClick, ActionChain modifier, long gap, List items, int changed) {
        this.size = 2;
        this.parent = onClick;
        this.rng = modifier;
        this.gap = gap;
        this.spacing = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Fields are copied to locals once, and each branch then reads the same three slots
        // through its own casts.
        int kind = size;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object extra = spacing;
        Object second = rng;
        Object first = parent;
        switch (kind) {
            case 0: {
                AchievementsGameEntry entry = (AchievementsGameEntry) first;
                ClTextStyles styles = (ClTextStyles) second;
                GameAward award = (GameAward) extra;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // shouldExecute looks at whether the low two flag bits equal 2 and at the lowest
                // bit; when it returns false, skipToGroupEnd keeps what this group drew before
                // instead of drawing it again.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    RowAlignment rowAlignment = Alignments.rowAlignment;
                    // Row children are spaced 12 apart and aligned by the shared row alignment.
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(
                            new SpacedArrangement(12.0F, true, new IndexedLambda(12)), rowAlignment, composer, 54);
                    int rowHash = Long.hashCode(composer.compoundKey);
                    Sort rowLocals = composer.currentLocals();
                    EmptyChain emptyModifier = EmptyChain.INSTANCE;
                    ActionChain rowModifier = DrawContextHelper.materialize(composer, emptyModifier);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    CpuCore nodeFactory = ComposeNodeSlots.nodeFactory;
                    // The node is created only while the composer is inserting; on later passes
                    // useNode reuses the existing row node instead of building a new one.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The node is configured in a fixed order: measure policy, composition locals,
                    // compound-key hash, attach callback, then modifier. The column below repeats
                    // the same sequence.
                    NodeSetter policySetter = ComposeNodeSlots.measurePolicySetter;
                    ComposeUtils.set(policySetter, composer, rowPolicy);
                    NodeSetter localsSetter = ComposeNodeSlots.localsSetter;
                    ComposeUtils.set(localsSetter, composer, rowLocals);
                    Integer boxedHash = rowHash;
                    NodeSetter hashSetter = ComposeNodeSlots.hashSetter;
                    ComposeUtils.set(hashSetter, composer, boxedHash);
                    NodeCallback attachCallback = ComposeNodeSlots.attachCallback;
                    ComposeUtils.run(attachCallback, composer);
                    NodeSetter modifierSetter = ComposeNodeSlots.modifierSetter;
                    ComposeUtils.set(modifierSetter, composer, rowModifier);
                    String imageUrl = entry.imageUrl;
                    OutlineShape imageShape = ClTheme.of(composer).shapes.imageShape;
                    // Draws a 48-sized badge from the entry image, outlined by a 2-wide border in
                    // the gap color using the theme's image shape.
                    AchievementsBrowserPagesKt.achievementBadge(imageUrl, 48.0F,
                            BorderModifiers.border(emptyModifier, 2.0F, gap, imageShape), false, false, composer, 48, 24);
                    // Weight 1 with fill lets the text column take the row width left over after
                    // the badge.
                    LayoutWeight weight = new LayoutWeight(1.0F, true);
                    ColumnMeasurePolicy columnPolicy = RowColumnLayout.measurePolicy(ComposeUtilsKt.columnArrangement,
                            Alignments.columnAlignment, composer, 0);
                    int columnHash = Long.hashCode(composer.compoundKey);
                    Sort columnLocals = composer.currentLocals();
                    ActionChain columnModifier = DrawContextHelper.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(policySetter, composer, columnPolicy);
                    ComposeUtils.set(localsSetter, composer, columnLocals);
                    Strings.setHash(columnHash, composer, hashSetter, composer, attachCallback);
                    ComposeUtils.set(modifierSetter, composer, columnModifier);
                    String title = entry.title;
                    LocalKey tokensKey = LocalThemeTokens.key;
                    TextStyleSpec titleStyle = ((ThemeTokens2) composer.consume(tokensKey)).typography.titleStyle;
                    // The title uses titleColor and the theme title style; the award label below
                    // uses subtitleColor and the label style.
                    TextComposables.text(title, null, styles.titleColor, null, 0L, null, null, null, 0L, null, 0L, 2, false,
                            1, 0, null, titleStyle, composer, 0, 24960, 110586);
                    // The award ordinal selects one of four string resources; for example ordinal
                    // 2 picks the third id. Any ordinal past 3 calls noMatch and then returns null
                    // instead of the unit value.
                    int ordinal = award.ordinal();
                    int labelRes;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    IndexedLambda.noMatch();
                                    return null;
                                }
                                labelRes = 2131887591;
                            } else {
                                labelRes = 2131887796;
                            }
                        } else {
                            labelRes = 2131887590;
                        }
                    } else {
                        labelRes = 2131887799;
                    }
                    String label = StringResources.stringResource(labelRes, composer);
                    TextStyleSpec labelStyle = ((ThemeTokens2) composer.consume(tokensKey)).typography.labelStyle;
                    TextComposables.text(label, null, styles.subtitleColor, null, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 1, 0, null, labelStyle, composer, 0, 24576, 114682);
                    // The first endNode closes the column, which was opened last, and the second
                    // closes the row.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1: {
                PauseUnlock unlock = (PauseUnlock) first;
                ActionChain modifier = (ActionChain) second;
                Function0 onClick = (Function0) extra;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The flags are unboxed but not used; the changed mask comes from a fixed constant
                // run through ChangedFlags.update before the call is forwarded.
                int changed = ChangedFlags.update(49);
                AchievementsBrowserPagesKt.pauseUnlockItem(unlock, gap, modifier, onClick, composer, changed);
                return unitValue;
            }
            case 2: {
                Function0 onClick = (Function0) first;
                ActionChain modifier = (ActionChain) second;
                List list = (List) extra;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Same forwarding pattern as branch 1, with constant 1, leading to the shape
                // indicator.
                int changed = ChangedFlags.update(1);
                ComposeUtilsKt.drawShapeIndicator(onClick, modifier, gap, list, composer, changed);
                return unitValue;
            }
            case 3: {
                ClickTarget target = (ClickTarget) first;
                UnaryCallback callback = (UnaryCallback) second;
                Function0 action = (Function0) extra;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
                    boolean targetChanged = composer.changed(target);
                    long color = gap;
                    // The non-short-circuit | makes every changed check run on each pass, so all
                    // five inputs, including the constant false, are compared every time.
                    boolean invalid = composer.changedLong(color) | targetChanged | composer.changedBoolean(false)
                            | composer.changed(callback) | composer.changed(action);
                    Object remembered = composer.rememberedValue();
                    // A new ClickAction is built and stored only when an input changed or nothing
                    // has been remembered yet, which the DEFAULT sentinel marks; otherwise the
                    // stored instance is reused and the button gets the same callback object.
                    if (invalid || remembered == DefaultHolder.DEFAULT) {
                        ClickAction clickAction = new ClickAction(target, color, callback, action);
                        composer.updateRememberedValue(clickAction);
                        remembered = clickAction;
                    }
                    Buttons.iconButton((Function0) remembered, null, false, null, null, null, null,
                            ComposableSingletons$OtherKt.iconLambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 4: {
                ActionChain modifier = (ActionChain) first;
                Stream state = (Stream) second;
                String title = (String) extra;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Same forwarding pattern with constant 65, passing the modifier, state and title
                // on to the shell header.
                int changed = ChangedFlags.update(65);
                SettingsShellKt.shellHeader(modifier, state, title, gap, composer, changed);
                return unitValue;
            }
            default: {
                ActionChain modifier = (ActionChain) first;
                ClSurface surface = (ClSurface) second;
                ComposableLambda2 content = (ComposableLambda2) extra;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The surface modifier combines the caller's modifier with the surface and
                    // gap, and after materialize it becomes the box node's modifier.
                    ActionChain surfaceModifier = ClSurfaceContainerKt.surfaceModifier(modifier, surface, gap, composer, 0, 4);
                    BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, false);
                    int hash = Long.hashCode(composer.compoundKey);
                    Sort locals = composer.currentLocals();
                    ActionChain materialized = DrawContextHelper.materialize(composer, surfaceModifier);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    CpuCore nodeFactory = ComposeNodeSlots.nodeFactory;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.measurePolicySetter, composer, boxPolicy);
                    ComposeUtils.set(ComposeNodeSlots.localsSetter, composer, locals);
                    Integer boxedHash = hash;
                    ComposeUtils.set(ComposeNodeSlots.hashSetter, composer, boxedHash);
                    ComposeUtils.run(ComposeNodeSlots.attachCallback, composer);
                    ComposeUtils.set(ComposeNodeSlots.modifierSetter, composer, materialized);
                    // The content is emitted inside the box only after the node has been
                    // configured, with 6 passed as its changed mask.
                    ContentCalls.invokeContent(6, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }

    /**
     * General constructor that stores the selector and the three slots as given, so callers must
     * match each slot's type to the branch they pick.
     */
    public ContentRenderer(int size, long gap, Object parent, Object rng, Object spacing) {
        this.size = size;
        this.parent = parent;
        this.gap = gap;
        this.rng = rng;
        this.spacing = spacing;
    }

    /**
     * Sets up branch 4, with modifier, state and title in slot order; changed is not stored.
     */
    public ContentRenderer(ActionChain modifier, Stream state, String title, long gap, int changed) {
        this.size = 4;
        this.parent = modifier;
        this.rng = state;
        this.spacing = title;
        this.gap = gap;
    }

    /**
     * Sets up the default branch using selector 5.
     */
    public ContentRenderer(ActionChain modifier, ClSurface surface, long gap, ComposableLambda2 content) {
        this.size = 5;
        this.parent = modifier;
        this.rng = surface;
        this.gap = gap;
        this.spacing = content;
    }

    /**
     * Sets up branch 1: the unlock goes first, then the modifier and the click callback.
     */
    public ContentRenderer(PauseUnlock unlock, long gap, ActionChain modifier, Function0 onClick, int changed) {
        this.size = 1;
        this.parent = unlock;
        this.gap = gap;
        this.rng = modifier;
        this.spacing = onClick;
    }
}
