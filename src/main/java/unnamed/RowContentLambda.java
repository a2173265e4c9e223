/*
 * Bundles the arguments for one of three row composables and replays them when invoked with a
 * composer and a changed-flags Integer. The constructor chosen fixes mode, and source and content
 * hold differently typed objects per mode, which invoke casts back. Modes 0 and 1 forward straight
 * to a settings row. Mode 2 emits a full-width, focus-blocked layout node, optionally offset by
 * the theme's hint area and the bottom inset, and runs the stored block inside it with flags
 * provided as the focus-restore local.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.focus.FocusBlockedKt;
import com.k2.consolelauncher.feature.home.presentation.HomeFocusRestoreKt;
import com.k2.consolelauncher.settings.presentation.rows.LiveWallpapersRowKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;

import java.util.WeakHashMap;

public final class RowContentLambda implements BinaryInvokable {
    /**
     * 0, 1 or 2, set only by the constructor used; invoke treats any value other than 0 or 1 as
     * mode 2.
     */
    public final int mode;
    public final boolean enabled;
    public final Object source;
    public final Object content;
    public final boolean visible;
    /**
     * Changed-flags bits in modes 0 and 1; in mode 2 it is the value provided for
     * LocalFocusRestore instead.
     */
    public final int flags;

    public RowContentLambda(boolean enabled, NoArgFunction action, ActionChain modifier, boolean visible, int flags) {
        this.mode = 0;
        this.enabled = enabled;
        this.source = action;
        this.content = modifier;
        this.visible = visible;
        this.flags = flags;
    }

    public RowContentLambda(boolean enabled, ActionChain modifier, boolean visible, RowParams defaultValue, int flags) {
        this.mode = 1;
        this.enabled = enabled;
        this.content = modifier;
        this.visible = visible;
        this.source = defaultValue;
        this.flags = flags;
    }

    public RowContentLambda(boolean enabled, boolean visible, StateHolder state, int flags, ComposableLambda2 composed) {
        this.mode = 2;
        this.enabled = enabled;
        this.visible = visible;
        this.source = state;
        this.flags = flags;
        this.content = composed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mod = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object composable = this.content;
        int flags = this.flags;
        Object obj = this.source;
        switch (mod) {
            case 0:
                NoArgFunction callback = (NoArgFunction) obj;
                ActionChain modifier = (ActionChain) composable;
                UiComposer rowComposer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();
                // Bit 0 of flags is forced on before the flags pass through ChangedFlags.update;
                // the incoming changed argument is only cast, so it must be a non-null Integer.
                LiveWallpapersRowKt.LiveWallpaperSwitchRow(this.enabled, callback, modifier, this.visible, rowComposer, ChangedFlags.update(flags | 1));
                return unitValue;
            case 1:
                ActionChain toggleModifier = (ActionChain) composable;
                RowParams rowParams = (RowParams) obj;
                UiComposer toggleComposer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();
                RowComposables.content(this.enabled, toggleModifier, this.visible, rowParams, toggleComposer, ChangedFlags.update(flags | 1));
                return unitValue;
            default:
                StateHolder expanded = (StateHolder) obj;
                ComposableLambda2 block = (ComposableLambda2) composable;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Low two bits equal to 2 let the composer skip this body, which then jumps to
                // skipToGroupEnd below.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ActionChain blocked = FocusBlockedKt.focusBlocked(SizeModifier.fill(ModifierCompanion.INSTANCE, 1.0f), this.enabled);
                    // Remembered slots are read in call order, so this handler slot must stay
                    // before the visible-only group; it is built once around expanded and reused
                    // on later recompositions.
                    Object focusCallback = composer.rememberedValue();
                    if (focusCallback == DefaultHolder.DEFAULT) {
                        focusCallback = new StateCallback(expanded, 17);
                        composer.updateRememberedValue(focusCallback);
                    }
                    ActionChain modifier2 = ModifierCallbacks.withHandler(blocked, (UnaryCallback) focusCallback);
                    // The replace group brackets the optional offset code so slots after it line
                    // up whether visible is true or false.
                    composer.startReplaceGroup(-598038294);
                    if (this.visible) {
                        ClLayout clLayout = (ClLayout) composer.consume(ClLayoutKt.LocalClLayout);
                        DensityScope density = (DensityScope) composer.consume(CompositionLocals.density);
                        float edge = density.toPx(clLayout.edgeBottom);
                        // Example: edgeBottom converting to 24 px and hintSkinHeight to 48 px
                        // gives top = 72 px.
                        float top = density.toPx(clLayout.hintSkinHeight) + edge;
                        WeakHashMap weakHashMap = InsetsHolder.holders;
                        int bottomInset = InsetsAccess.current(composer).insets.bottom((DensityScope) composer.consume(CompositionLocals.density));
                        boolean changed = composer.changedFloat(top) | composer.changedInt(bottomInset);
                        Object rememberedOffset = composer.rememberedValue();
                        // The offset callback is rebuilt when top or the bottom inset changes, or
                        // on first composition.
                        if (changed || rememberedOffset == DefaultHolder.DEFAULT) {
                            rememberedOffset = new OffsetCallback(top, bottomInset);
                            composer.updateRememberedValue(rememberedOffset);
                        }
                        modifier2 = DrawContextHelper.withOffset(modifier2, (UnaryCallback) rememberedOffset);
                    }
                    composer.endGroup(false);
                    LayoutPolicy policy = StateFactory.policyFor(HorizontalArrangement.start, false);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalValues locals = composer.currentLocals();
                    ActionChain materialized = DrawContextHelper.materialize(composer, modifier2);
                    ComposeNodeDefaults.companion.getClass();
                    composer.startReusableNode();
                    // While inserting, a new node comes from the factory; otherwise the existing
                    // node is reused, and the setters below then update its policy, locals, key
                    // hash and modifier.
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeSlots.factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setPolicy, composer, policy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
                    Integer hashValue = hash;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, hashValue);
                    ComposeUtils.apply(ComposeNodeSlots.nodeCheck, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    // Content composed by block sees flags as the LocalFocusRestore value;
                    // endGroup(true) then closes the node opened by startReusableNode.
                    ContextOps.provide(HomeFocusRestoreKt.LocalFocusRestore.provides(flags), block, composer, 8);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
