/*
 * Lays out a horizontal row holding an optional tab bar and an animated page for the selected tab,
 * as a three-argument composable callback taking a modifier, the composer and changed flags. When
 * the body runs, it opens a layout node, sets its measure policy, locals, key hash and modifier,
 * then adds the tab bar, only if there are tabs, and the animated page. Callbacks built inside are
 * kept as remembered values and rebuilt only when the values they capture change. The final
 * endGroup(true) closes the node opened by startNode.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.ArrayList;

// Row holding the tab bar and the animated page of the selected tab
public final class ShortcutMenuContent implements TernaryFunction {
    public final ModifierPart outerModifier;
    public final ModifierPart innerModifier;
    public final ArrayList standardTabs;
    public final int selectedTabIndex;
    public final boolean hasPinnedShortcuts;
    public final SoundEffects soundEffects;
    public final StateRef onTabSelected;
    public final ShortcutMenuTab selectedTab;
    public final ClMotion motion;
    public final StateRef onTabLongPress;
    public final PageHost pageHost;
    public final StateRef pageState;
    public final ComposableBlock standardPageContent;

    /**
     * The constructor only stores its arguments; the row's own modifier comes in later as the
     * first invoke argument.
     */
    public ShortcutMenuContent(ModifierPart outerModifier, ModifierPart innerModifier, ArrayList standardTabs,
            int selectedTabIndex, boolean hasPinnedShortcuts, SoundEffects soundEffects, StateRef onTabSelected,
            ShortcutMenuTab selectedTab, ClMotion motion, StateRef onTabLongPress, PageHost pageHost,
            StateRef pageState, ComposableBlock standardPageContent) {
        this.outerModifier = outerModifier;
        this.innerModifier = innerModifier;
        this.standardTabs = standardTabs;
        this.selectedTabIndex = selectedTabIndex;
        this.hasPinnedShortcuts = hasPinnedShortcuts;
        this.soundEffects = soundEffects;
        this.onTabSelected = onTabSelected;
        this.selectedTab = selectedTab;
        this.motion = motion;
        this.onTabLongPress = onTabLongPress;
        this.pageHost = pageHost;
        this.pageState = pageState;
        this.standardPageContent = standardPageContent;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        UiModifier modifier = (UiModifier) o;
        ComposeContext composer = (ComposeContext) o1;
        int changed = (Integer) o2;
        // When neither bit 1 nor bit 2 is set, the modifier's change state is unknown, so it is
        // compared here: 4 marks it changed, 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // The body is skipped only if shouldRun says so; with changed equal to 18 the masked value
        // is 18, so the second argument is false.
        if (composer.shouldRun(changed & 1, (changed & 0x13) != 18)) {
            // The incoming modifier comes first, then the outer and inner parts, giving
            // modifier.outer.inner.
            UiModifier rowModifier = ModifierChain.append(ModifierChain.append(modifier, outerModifier), innerModifier);
            LayoutPolicy policy = RowLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeFactory factory = UiNodeOps.factory;
            composer.startNode();
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused and only its properties are set.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, policy);
            NodeUpdater.set(UiNodeOps.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(UiNodeOps.setKeyHash, composer, keyHashValue);
            // The reuse hook runs after the policy, locals and key hash are set and before the
            // modifier, which matches the order the node receives its values.
            NodeUpdater.run(UiNodeOps.reuseHook, composer);
            NodeUpdater.set(UiNodeOps.setModifier, composer, materialized);
            ArrayList list = standardTabs;
            boolean empty = list.isEmpty();
            EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
            // Both branches open and close a group, with different keys, so the group structure
            // stays consistent whether or not there are tabs.
            if (!empty) {
                composer.startGroup(-1384313699);
                int index = selectedTabIndex;
                // A negative selected index is clamped to 0: -1 becomes 0; larger values pass
                // through unchanged.
                int clampedIndex = index < 0 ? 0 : index;
                boolean soundChanged = composer.changedInstance(soundEffects);
                // Both changed checks run before the OR, so each one is recorded by the composer;
                // the select callback is rebuilt if either input changed or nothing is remembered
                // yet.
                boolean selectInvalid = soundChanged | composer.changed(onTabSelected);
                Object selectRemembered = composer.rememberedValue();
                if (selectInvalid || selectRemembered == emptyMarker) {
                    selectRemembered = new CallbackLambda(soundEffects, onTabSelected, 3);
                    composer.updateRememberedValue(selectRemembered);
                }
                UnaryFunction onSelect = (UnaryFunction) selectRemembered;
                Object handlerRemembered = composer.rememberedValue();
                // The long-press handler is built only when no value is remembered yet; later
                // changes to onTabLongPress do not rebuild it.
                if (handlerRemembered == emptyMarker) {
                    handlerRemembered = new StateLambda(onTabLongPress, 26);
                    composer.updateRememberedValue(handlerRemembered);
                }
                UnaryFunction handler = (UnaryFunction) handlerRemembered;
                UiModifier tabBarModifier = ModifierFactory.withHandler(BaseModifier.INSTANCE, handler);
                ShortcutMenuFrameKt.ShortcutMenuTabBar(list, clampedIndex, hasPinnedShortcuts, onSelect, tabBarModifier,
                        composer, 0);
                composer.endGroup(false);
            } else {
                composer.startGroup(-1383894703);
                composer.endGroup(false);
            }
            // The page takes weight 1 in the row and fills the full height.
            UiModifier pageModifier = SizeModifiers.fillHeight(new WeightModifier(1.0F, true), 1.0F);
            boolean tabsChanged = composer.changedInstance(list);
            // The transform is rebuilt when the tab list instance or the motion value changes, or
            // when nothing is remembered yet.
            boolean transformInvalid = tabsChanged | composer.changed(motion);
            Object transformRemembered = composer.rememberedValue();
            if (transformInvalid || transformRemembered == emptyMarker) {
                transformRemembered = new TabLambda(5, list, motion);
                composer.updateRememberedValue(transformRemembered);
            }
            UnaryFunction transform = (UnaryFunction) transformRemembered;
            ShortcutMenuTab tab;
            // The page content is cached under a fixed key and captures the selected tab, page
            // host, page state and standard page content.
            ComposableBlock content = CoreUtils.rememberCachedState(1188931228,
                    new PageContentLambda(tab = selectedTab, pageHost, pageState, standardPageContent, 3), composer);
            // Animates between pages keyed by the selected tab, using the transform built above
            // and the label "ShortcutMenuTab".
            AnimatedContentHost.show(tab, pageModifier, transform, null, "ShortcutMenuTab", null, content, composer,
                    1597440, 40);
            composer.endGroup(true);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
