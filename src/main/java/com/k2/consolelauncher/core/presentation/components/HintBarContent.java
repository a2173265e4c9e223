/*
 * Composable body for the hint bar. It emits one layout node measured by a HintBarPolicy, which is
 * built from the fit and a remembered callback over the visible-indices state. Each hint is
 * emitted as a chip, unless the visible list is non-null and leaves its index out. Each shown chip
 * sits in a movable group keyed by its index, is tagged with a layoutId of that index, and fades
 * through a graphicsLayer driven by a remembered Animatable. The starting alpha depends on the
 * animate-in state and the motion settings.
 */
package com.k2.consolelauncher.core.presentation.components;

import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.AlphaLayerBlock;
import androidx.compose.animation.core.Animatable;
import java.lang.Object;
import kotlin.jvm.functions.Function2;
import unnamed.Collections2;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeLoopHelper;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeNodeSlots;
import unnamed.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CoroutineUtils;
import unnamed.DrawContextHelper;
import unnamed.HintBarColors;
import unnamed.LayerModifiers;
import unnamed.LayoutHelpers;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import unnamed.StateCallback;
import kotlin.Unit;

public final class HintBarContent implements Function2 {
    public final boolean $expanded;
    public final HintFit $fit;
    public final List $hints;
    public final ClHintBarStyle $style;
    public final Modifier $modifier;
    public final HintBarColors $colors;
    public final ClMotion $motion;
    /**
     * Holds a List of visible hint indices or null. Null means every hint is shown.
     */
    public final MutableState $visibleIndices;
    public final MutableState $animateIn;

    public HintBarContent(Modifier modifier, HintFit hintFit, List list, boolean expanded, HintBarColors colors, ClHintBarStyle clHintBarStyle, ClMotion motion, MutableState visibleIndices, MutableState animateIn) {
        this.$modifier = modifier;
        this.$fit = hintFit;
        this.$hints = list;
        this.$expanded = expanded;
        this.$colors = colors;
        this.$style = clHintBarStyle;
        this.$motion = motion;
        this.$visibleIndices = visibleIndices;
        this.$animateIn = animateIn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        ComposableLambdaHolder holder = ClHintBarKt.hintCache;
        boolean shouldRender = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (shouldRender) {
            Object c = composer.rememberedValue();
            MutableState visibleIndices = this.$visibleIndices;
            Object empty = Composer.Companion.getEmpty();
            // The measure callback over visibleIndices is built once and handed to every policy
            // created afterwards.
            if (c == empty) {
                c = new StateCallback(visibleIndices, 24);
                composer.updateRememberedValue(c);
            }
            Function1 onMeasured = (Function1) c;
            // A new policy object is created on each recomposition, around the current fit.
            HintBarPolicy policy = new HintBarPolicy(this.$fit, onMeasured);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materialized = DrawContextHelper.materializeModifier(composer, this.$modifier);
            Function0 constructor = ComposeNodeSlots.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.updateSlot(ComposeNodeSlots.setMeasurePolicy, composer, policy);
            ComposeUtils.updateSlot(ComposeNodeSlots.setLocals, composer, locals);
            Integer valueOf = hashCode;
            ComposeUtils.updateSlot(ComposeNodeSlots.setCompositeKeyHash, composer, valueOf);
            ComposeUtils.runSlot(ComposeNodeSlots.applyKeyHash, composer);
            // Applies the materialized modifier to the node and opens the loop group over the
            // hints.
            Iterator iterator = ComposeLoopHelper.startForEach(composer, materialized, ComposeNodeSlots.setModifier, 711835972, this.$hints);
            int i3 = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int index = i3 + 1;
                // Guards the running index against int overflow before it is used as a key.
                if (i3 < 0) {
                    Collections2.throwIndexOverflow();
                    throw null;
                }
                ClHint hint = (ClHint) next;
                List visible = (List) visibleIndices.getValue();
                // A hidden hint still opens and closes an empty replace group, so the group
                // sequence stays in step as visibility changes.
                if (visible != null && !visible.contains(i3)) {
                    composer.startReplaceGroup(-204033235);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-204352287);
                    // Keying the movable group by index keeps each chip's remembered Animatable
                    // and effect tied to that index.
                    composer.startMovableGroup(-1807706543, i3);
                    Modifier itemModifier = LayoutHelpers.layoutId(Modifier.Companion, i3);
                    boolean animateIn = (Boolean) this.$animateIn.getValue();
                    Object c3 = composer.rememberedValue();
                    ClMotion motion = this.$motion;
                    if (c3 == empty) {
                        // The starting alpha is 0 only when animate-in is on and reduced motion is
                        // off, for example animateIn true with reduceMotion false. In every other
                        // case it is 1, so nothing fades. The value is remembered once, so later
                        // changes to animate-in do not reset it.
                        c3 = LayoutHelpers.animatable(animateIn && !motion.reduceMotion ? 0.0F : 1.0F);
                        composer.updateRememberedValue(c3);
                    }
                    Animatable alpha = (Animatable) c3;
                    boolean restart = composer.changed(alpha) | composer.changedInstance(motion);
                    Object effect = composer.rememberedValue();
                    // The fade effect is rebuilt and relaunched only when the Animatable or the
                    // motion instance changes.
                    if (restart || effect == empty) {
                        effect = new ClHintBarKt$fadedIn$1$1(alpha, motion, null);
                        composer.updateRememberedValue(effect);
                    }
                    CoroutineUtils.launchedEffect((Function2) effect, composer, unit);
                    boolean alphaChanged = composer.changed(alpha);
                    Object layerBlock = composer.rememberedValue();
                    // The layer block is rebuilt only when the Animatable changes.
                    if (alphaChanged || layerBlock == empty) {
                        layerBlock = new AlphaLayerBlock(alpha, 0);
                        composer.updateRememberedValue(layerBlock);
                    }
                    Modifier faded = LayerModifiers.graphicsLayer(itemModifier, (Function1) layerBlock);
                    ClHintBarKt.HintChip(hint, this.$expanded, this.$colors, this.$style, faded, composer, 0);
                    // These two calls close the movable group and then the visible-branch replace
                    // group, in that order.
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                i3 = index;
            }
            // Closes the loop group opened by startForEach.
            composer.endGroup(false);
            // Closes the layout node opened by startReusableNode.
            composer.endGroup(true);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }

}
