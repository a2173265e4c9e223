/*
 * Compose content for the settings shell: one horizontal row that holds an optional side rail with
 * an animated width, then the navigation host for the pages. Every input is captured in a
 * constructor field and read when the composer calls invoke with its change mask. The rail is
 * composed only when the layout is neither collapsed nor animated. The body either fills the row
 * (collapsed) or takes the remaining weight and clips its drawing with a remembered lambda over
 * the scroll state. The rail and the body's page list receive the same items, selected action, key
 * and callbacks.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.SettingsNavBodyKt;
import com.k2.consolelauncher.settings.presentation.SettingsPageListContent;
import com.k2.consolelauncher.settings.presentation.SettingsRailAction;
import com.k2.consolelauncher.settings.presentation.SettingsShellKt;
import com.k2.consolelauncher.ui.theme.ClMotionKt;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one composition's arguments; none of the fields change after construction.
 */
public final class SettingsLayout implements Function2 {
    public final boolean animated;
    public final ValueState backgroundModifier;
    public final float bodyPadding;
    public final boolean collapsed;
    public final boolean expanded;
    public final ComposableLambdaImpl footer;
    public final ArrayList items;
    public final List navItems;
    public final SettingsCallback onBack;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final Function2 railContent;
    public final float railWidth;
    public final ValueState scrollState;
    public final SettingsRailAction selectedAction;
    public final String selectedKey;
    public final boolean showRail;

    /**
     * Only references are stored, so the items and nav lists are the caller's own instances, and
     * later changes to them are seen on the next invoke.
     */
    public SettingsLayout(boolean z, boolean z2, float f, ArrayList arrayList, SettingsRailAction settingsRailAction, String str2, Function1 function1, SettingsCallback settingsCallback, boolean z3, Function2 function2, List list, boolean z4, float f2, Function0 function0, ComposableLambdaImpl composableLambdaImpl, ValueState valueState, ValueState valueState2) {
        this.collapsed = z;
        this.animated = z2;
        this.railWidth = f;
        this.items = arrayList;
        this.selectedAction = settingsRailAction;
        this.selectedKey = str2;
        this.onSelect = function1;
        this.onBack = settingsCallback;
        this.showRail = z3;
        this.railContent = function2;
        this.navItems = list;
        this.expanded = z4;
        this.bodyPadding = f2;
        this.onClose = function0;
        this.footer = composableLambdaImpl;
        this.scrollState = valueState;
        this.backgroundModifier = valueState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier animateDpAsState;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        StaticConfig config = SettingsShellKt.config;
        // The group runs when the low two bits of the mask differ from 2, with bit 0 passed as the
        // second flag. Otherwise skipToGroupEnd skips the whole row; for example, a mask of 2
        // gives false and 0.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Weight 1 plus full width gives the row all available horizontal space in its parent.
            Modifier weight = SizeModifiers.fillWidth(new LayoutWeight(1.0f, true), 1.0f);
            RowPolicy m = RowLayout.measure(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0);
            // The key hash, current locals and composed modifier are gathered before the node is
            // opened, because they are written into it straight after creation or reuse.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap l = composer.getCurrentCompositionLocalMap();
            Modifier composed = DrawContextHelper.composed(composer, weight);
            ComposeNodeDefaults.INSTANCE.getClass();
            NodeFactory nodeFactory = ComposeNodeSlots.factory;
            composer.startReusableNode();
            // A new row node is created while inserting on first composition; otherwise the
            // existing node is reused, and the setters below write into whichever one is current.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, m);
            ComposeUtils.set(ComposeNodeSlots.setLocals, composer, l);
            ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, Integer.valueOf(hashCode));
            ComposeUtils.reconcile(ComposeNodeSlots.reconcileNode, composer);
            ComposeUtils.set(ComposeNodeSlots.setModifier, composer, composed);
            boolean z = this.collapsed;
            ArrayList arrayList = this.items;
            SettingsRailAction railAction = this.selectedAction;
            String str2 = this.selectedKey;
            Function1 function1 = this.onSelect;
            SettingsCallback settingsCallback = this.onBack;
            Function2 function22 = this.railContent;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // In the other branch the replace group is empty. Each case still opens and closes its
            // own group, so the rail's slots stay separate from the other path when collapsed or
            // animated flips.
            if (!z && !this.animated) {
                composer.startReplaceGroup(760605002);
                MotionSpec motionSpec = ClMotionKt.rememberClMotion(composer).spec(ClMotionSpeed.Default);
                // The width is animated toward railWidth at the default motion speed, so a new
                // railWidth slides the rail instead of jumping. The animated value becomes a fixed
                // width on a modifier tagged settings-rail.
                SettingsShellKt.SettingsSideRail(arrayList, railAction, str2, false, function1, settingsCallback, DefaultsInflater.testTag(SizeModifiers.width(base, ((Dp) AnimateAsState.animateDp(this.railWidth, motionSpec, "railWidth", composer, 384, 8).getValue()).value), "settings-rail"), this.showRail, function22, composer, 199744, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(761365153);
                composer.end(false);
            }
            // A collapsed layout gives the body the full size. Otherwise the body shares the row
            // by weight 1, fills the height and clips its drawing.
            if (z) {
                composer.startReplaceGroup(-1222289522);
                composer.end(false);
                animateDpAsState = SizeModifiers.fillSize(base, 1.0f);
            } else {
                composer.startReplaceGroup(-1222287314);
                Modifier wrapDrawing = FlowUtils.wrapDrawing(SizeModifiers.fillHeight(new LayoutWeight(1.0f, true), 1.0f));
                // The clip lambda is built only when the slot still holds the default marker,
                // which is on the first pass, and is reused from then on.
                Object remembered = composer.rememberedValue();
                if (remembered == DefaultHolder.DEFAULT) {
                    remembered = new StateLambda(this.scrollState, 19);
                    composer.updateRememberedValue(remembered);
                }
                animateDpAsState = DrawModifiers.clip(wrapDrawing, (Function1) remembered);
                composer.end(false);
            }
            // The body gets two route-title builders made from the same items and selected key, in
            // opposite argument order. It also gets a page-list content lambda cached under a
            // fixed key, built from the same callbacks the rail uses, so selections made in the
            // body and in the rail reach the same onSelect and onBack.
            SettingsNavBodyKt.SettingsNavHost(this.navItems, z, new SettingsRouteTitle(arrayList, str2), new SettingsRouteTitle(str2, arrayList), this.expanded, this.bodyPadding, this.onClose, CoreUtils.rememberCachedState(-511441999, new SettingsPageListContent(arrayList, railAction, str2, function1, settingsCallback, function22, this.backgroundModifier), composer), this.footer, animateDpAsState, composer, 12582912);
            // Closes the row node opened before the rail, so the rail and the body are composed as
            // its children.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
