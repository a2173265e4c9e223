/*
 * Composes the pause overlay's full-screen content: a box-like container node that fills the
 * screen and carries a window handler built from the factory. The container can hold two children.
 * A FocusPlayerHost appears only while contextState holds a pair of an id and an OverlayContext.
 * The tutorial confirmation appears only while the tutorial's collected state is Confirmed.
 * Remembered values are rebuilt when the factory or tutorial instance changes or the slot is still
 * empty. Each optional child opens and closes its own replace group, so the slot layout keeps the
 * same shape whether or not the child is present.
 */
package com.k2.consolelauncher.pauseoverlay;

import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorial;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialState;
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHostKt;

import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function1;
import unnamed.AlignmentValue;
import unnamed.ArrayUtils;
import unnamed.AtomicHelper;
import unnamed.BoxScopeHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.ComposableLambdas;
import unnamed.ComposeLambdaWrapper;
import unnamed.ComposeNodeDefaults;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import unnamed.ComposedModifier;
import androidx.compose.runtime.Composer;
import unnamed.CompositionLocals;
import unnamed.EmptySentinel;
import unnamed.HorizontalArrangement;
import unnamed.LayoutPolicy;
import androidx.compose.ui.Modifier;
import unnamed.MutableState2;
import unnamed.ObjectUtils;
import unnamed.SizeModifier;
import unnamed.StateFactory;
import kotlin.Pair;
import kotlin.Unit;

public final class PauseOverlayContent implements Function2 {

    /**
     * Source of the window handler block and of the content lambda handed to FocusPlayerHost; a
     * different instance here causes the handler to be rebuilt.
     */
    public final AndroidPauseOverlayFactory factory;

    /**
     * Holds either null, in which case no player is shown, or a Pair whose first element is a
     * Number used as the player's group key and whose second element is the OverlayContext.
     */
    public final MutableState2 contextState;

    /**
     * Its state decides whether the confirmation is shown, and the confirmation callback captures
     * it.
     */
    public final OverlayTutorial tutorial;

    public PauseOverlayContent(AndroidPauseOverlayFactory factory, MutableState2 contextState, OverlayTutorial tutorial) {
        this.factory = factory;
        this.contextState = contextState;
        this.tutorial = tutorial;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Runs the body unless the force bit (1) is clear and the low two bits read 2, the pattern
        // that lets the composer skip the whole group to its end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier baseModifier = Modifier.Companion;
            Modifier fillMaxSize = SizeModifier.fillMaxSize(baseModifier, 1.0f);
            AndroidPauseOverlayFactory factory = this.factory;
            // The single-pipe OR evaluates both checks every time, so the composer's slot reads
            // advance the same way on every pass; a short-circuit would desynchronise them.
            boolean changedFactory = composer.changed(null) | composer.changedInstance(factory);
            Object windowBlock = composer.rememberedValue();
            EmptySentinel empty = Composer.Companion.getEmpty();
            // Rebuilds the handler on first composition, while the slot still holds the empty
            // sentinel, or when the factory instance differs from the one last stored.
            if (changedFactory || windowBlock == empty) {
                windowBlock = new AndroidPauseOverlayFactory$create$7$window$2$1$1$1(null, factory);
                composer.updateRememberedValue(windowBlock);
            }
            Modifier windowModifier = ArrayUtils.withHandler(fillMaxSize, (Function1) windowBlock);

            LayoutPolicy policy = StateFactory.layoutPolicy(HorizontalArrangement.TOP_START, false);
            int hashCodeValue = ((Long) composer.compoundKeyHash).hashCode();
            CompositionLocals locals = composer.currentLocals();

            // Creates or reuses the container node, then applies its policy, locals, key hash and modifier
            Modifier modifier = ComposedModifier.materialize(composer, windowModifier);
            ComposeNodeDefaults.INSTANCE.getClass();
            Function0 constructor = ComposeNodeSlots.CONSTRUCTOR;
            // Opens the node group that the final endGroup(true) closes; everything composed after
            // the setters becomes a child of this node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(ComposeNodeSlots.SET_POLICY, composer, policy);
            ComposeUtils.setValue(ComposeNodeSlots.SET_LOCALS, composer, locals);
            Integer hash = hashCodeValue;
            ComposeUtils.setValue(ComposeNodeSlots.SET_HASH, composer, hash);
            // The attach hook runs after policy, locals and key hash are set and before the
            // modifier, so the modifier lands on a node that already has those values.
            ComposeUtils.runHook(ComposeNodeSlots.ATTACH_HOOK, composer);
            ComposeUtils.setValue(ComposeNodeSlots.SET_MODIFIER, composer, modifier);

            Pair value = (Pair) this.contextState.getValue();
            // A null pair still opens and closes an empty replace group under its own key, so the
            // tutorial groups that follow keep the same position in either case.
            if (value == null) {
                composer.startReplaceGroup(247443276);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(247443277);
                long contextId = ((Number) value.first).longValue();
                OverlayContext overlayContext = (OverlayContext) value.second;
                // Keying the group by contextId means a new id, say 5 replacing 4, discards the
                // old host's remembered state instead of reusing it for the new context.
                composer.startKeyGroup(-1607012465, contextId);
                // The content lambda built from the factory and the overlay context is cached
                // under a fixed key, so recompositions reuse one instance rather than allocating a
                // new one each time.
                FocusPlayerHostKt.FocusPlayerHost(ComposableLambdas.rememberCachedState(1392954100, new ComposeLambdaWrapper(7, factory, overlayContext), composer), composer, 6);
                // The first endGroup closes the key group and the second closes the replace group
                // opened for this branch.
                composer.endGroup(false);
                composer.endGroup(false);
            }

            OverlayTutorial tutorial = this.tutorial;
            // Only the Confirmed state shows the confirmation; every other state takes the empty
            // branch below.
            if (ObjectUtils.areEqual((OverlayTutorialState) AtomicHelper.collectState(tutorial.state, composer).getValue(), OverlayTutorialState.Confirmed.INSTANCE)) {
                composer.startReplaceGroup(247761833);
                boolean tutorialChanged = composer.changedInstance(tutorial);
                Object onConfirm = composer.rememberedValue();
                if (tutorialChanged || onConfirm == empty) {
                    // The remembered value is a function reference over the tutorial, rebuilt only
                    // when the tutorial instance changes or the slot is empty; it then serves as
                    // the confirmation's zero-argument callback.
                    onConfirm = new AndroidPauseOverlayFactory$create$7$window$2$1$2$2$1(tutorial);
                    composer.updateRememberedValue(onConfirm);
                }
                Function0 onDismiss = (Function0) ((KFunction) onConfirm);
                AlignmentValue bottom = HorizontalArrangement.BOTTOM;
                // The confirmation is aligned to the bottom of the container.
                OverlayTutorialUiKt.OverlayTutorialConfirmation(onDismiss, BoxScopeHelper.INSTANCE.align(baseModifier, bottom), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(247903100);
                composer.endGroup(false);
            }
            // Closes the container node group opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
