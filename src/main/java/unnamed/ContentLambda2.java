/*
 * Renders one of four composable bodies, chosen by switchId, from four values captured at
 * construction plus the four arguments given to invoke. Case 0 draws a drawer section row: a
 * picker with a title and icon, or a plain switch, with a subtitle string chosen from the section
 * type. Case 1 draws two dropdown items whose click callbacks are remembered in the composer. Case
 * 2 wraps a route entry in lifecycle, animated-scope, route and content locals. The default case
 * builds a layout node around a shortcut menu tab and attaches focus handling to the selected tab.
 */
package unnamed;

import com.k2.consolelauncher.core.model.AppDrawerType;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemKt;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerScreenKt;
import com.k2.consolelauncher.feature.home.presentation.DrawerPick;
import com.k2.consolelauncher.feature.home.presentation.DrawerSection;
import com.k2.consolelauncher.frontend.domain.RetroArchCoreUi;
import com.k2.consolelauncher.settings.presentation.pages.LibraryActions;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMenuFrameKt;

import java.util.Map;

// One class backs several composable bodies; switchId selects which one runs.
public final class ContentLambda2 implements ActionCallback {

    /**
     * Picks the branch of invoke; any value other than 0, 1 or 2 runs the default shortcut-tab
     * body.
     */
    public final int switchId;
    /**
     * The types of these captured values depend on switchId. Case 0 holds a DrawerPick (may be
     * null), a DrawerSection and two callbacks. Case 1 holds library actions, a RetroArch core and
     * two strings. Case 2 holds a home state, visible bundles, a bundle state and a destination
     * map. The default case holds a selected tab, a focus requester, a menu focus state and the
     * tab content.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    /**
     * The switch id comes last, after the four captured values, which are stored as given.
     */
    public ContentLambda2(Object field, Object field2, Object field3, Object field4, int switchId) {
        this.switchId = switchId;
        captured1 = field;
        captured2 = field2;
        captured3 = field3;
        captured4 = field4;
    }

    /**
     * The arguments are a scope, a second value (a callback, route entry or target tab), the
     * composer and the boxed changed-flags integer. Each case casts them to its own types, so a
     * switchId that does not match the captured values fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int switchId = this.switchId;

        int uncheckedFlag = 16;
        UnitValue result = null;
        // rememberedValue returns this sentinel when nothing has been stored yet; cases 1, 2 and
        // default compare against it to decide whether to create and store a new value.
        EmptyValue any = DefaultHolder.DEFAULT;
        boolean z = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object fourth = captured4;
        Object third = captured3;
        Object second = captured2;
        Object first = captured1;
        switch (switchId) {
            case 0: {
                DrawerPick drawerPick = (DrawerPick) first;
                DrawerSection drawerS = (DrawerSection) second;
                NoArgCallback firstCallback = (NoArgCallback) third;
                NoArgCallback secondCallback = (NoArgCallback) fourth;
                LayoutScope columnMeasureScope = (LayoutScope) obj;
                NoArgCallback function0 = (NoArgCallback) obj2;
                UiComposer composer = (UiComposer) obj3;
                int flags = (Integer) obj4;
                // Calling getClass fails fast with NullPointerException if the scope or the
                // callback argument is null.
                columnMeasureScope.getClass();
                function0.getClass();
                // The second argument is false only when bit 7 is set and bit 0 is clear (flags &
                // 0x81 == 128). For example, 128 gives false, while 0 or 129 give true. If
                // shouldCompose returns false, skipGroup runs instead of the drawing.
                if (composer.shouldCompose(flags & 1, (flags & 0x81) != 128)) {
                    // Subtitle resource for ordinal 0; the switches below replace it for ordinals
                    // 1 to 6.
                    int titleRes = 2131886676;
                    if (drawerPick != null) {
                        // The picker and switch branches open groups under different keys, so each
                        // layout keeps its own group when drawerPick changes between null and
                        // non-null.
                        composer.startGroup(-2028280497);
                        String str2 = drawerPick.title;
                        VectorImage icon = drawerPick.icon;
                        // The section is mapped to an AppDrawerType by constant name, so
                        // Enum.valueOf throws IllegalArgumentException if DrawerSection has a name
                        // that AppDrawerType lacks. The ordinal then picks the subtitle resource.
                        AppDrawerType type = AppDrawerType.valueOf(drawerS.name());
                        type.getClass();
                        switch (type.ordinal()) {
                            case 0:
                                break;
                            case 1:
                                titleRes = 2131886677;
                                break;
                            case 2:
                                titleRes = 2131886678;
                                break;
                            case 3:
                                titleRes = 2131886679;
                                break;
                            case 4:
                                titleRes = 2131886681;
                                break;
                            case 5:
                                titleRes = 2131886682;
                                break;
                            case 6:
                                titleRes = 2131886680;
                                break;
                            // Reached only for an ordinal above 6; unreachable is called and null
                            // is returned instead of UnitValue.
                            default:
                                CoroutineErrors.unreachable();
                                return result;
                        }
                        String subtitle = StringResources.getString(titleRes, composer);
                        // With a pick, the pick's title and icon, the section subtitle and both
                        // callbacks go to SectionPicker.
                        AppDrawerScreenKt.SectionPicker(str2, icon, subtitle, firstCallback, secondCallback, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-2028159380);
                        // Same ordinal-to-resource mapping as in the picker branch; both tables
                        // must change together when AppDrawerType gains or reorders constants.
                        AppDrawerType type = AppDrawerType.valueOf(drawerS.name());
                        type.getClass();
                        switch (type.ordinal()) {
                            case 0:
                                break;
                            case 1:
                                titleRes = 2131886677;
                                break;
                            case 2:
                                titleRes = 2131886678;
                                break;
                            case 3:
                                titleRes = 2131886679;
                                break;
                            case 4:
                                titleRes = 2131886681;
                                break;
                            case 5:
                                titleRes = 2131886682;
                                break;
                            case 6:
                                titleRes = 2131886680;
                                break;
                            default:
                                CoroutineErrors.unreachable();
                                return result;
                        }
                        String subtitle = StringResources.getString(titleRes, composer);
                        // Without a pick, only the subtitle and the two callbacks are shown,
                        // through SectionSwitch with false as its fourth argument.
                        AppDrawerScreenKt.SectionSwitch(subtitle, firstCallback, secondCallback, false, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                result = unit;
                return result;
            }
            case 1: {
                LibraryActions archive = (LibraryActions) first;
                RetroArchCoreUi core = (RetroArchCoreUi) second;
                String str = (String) third;
                String str2 = (String) fourth;
                DropdownScope columnMeasureScope1 = (DropdownScope) obj;
                NoArgCallback function01 = (NoArgCallback) obj2;
                UiComposer composer = (UiComposer) obj3;
                int flags = (Integer) obj4;
                columnMeasureScope1.getClass();
                function01.getClass();
                // When the caller left bits 0x30 unset, the callback's state is worked out here:
                // 32 if changedInstance reports the callback changed, otherwise 16.
                if ((flags & 0x30) == 0) {
                    flags |= composer.changedInstance(function01) ? 32 : uncheckedFlag;
                }
                // Mask 0x91 covers bit 0, bit 4 (callback unchanged) and bit 7. For example, flags
                // 128 with an unchanged callback become 144; 144 & 0x91 is 144, so the second
                // argument is false and the items may be skipped.
                if (composer.shouldCompose(flags & 1, (flags & 0x91) != 144)) {
                    String label = StringResources.getString(2131888156, composer);
                    VectorImage icon = FirstItemIcon.get();
                    // The non-short-circuit | makes each of the three changed calls run on every
                    // pass, even after one has already reported a change.
                    boolean changed = composer.changed(archive) | composer.changedInstance(core) | composer.changed(str);
                    int callbackBits = flags & 0x70;
                    // == binds tighter than |, so this is changed OR (callback bits equal 32);
                    // bits 32 mean the callback was found changed.
                    boolean mustRemember = changed | callbackBits == 32;
                    Object object = composer.rememberedValue();
                    LibraryActions libraryActions;
                    // The stored callback is reused only when no input changed and a value was
                    // already remembered. Otherwise a variant 0 CoreActionLambda, built over the
                    // archive, core, first string and callback, is stored and used.
                    if (!mustRemember && object != any) {
                        libraryActions = archive;
                    } else {
                        CoreActionLambda lambda = new CoreActionLambda(libraryActions = archive, core, str, function01, 0);
                        composer.updateRememberedValue(lambda);
                        object = lambda;
                    }
                    ClDropdownItemKt.ClDropdownItemWithLabel(label, icon, (NoArgCallback) object, null, false, false, false, false, composer, 0, 248);
                    String label2 = StringResources.getString(2131888149, composer);
                    VectorImage icon2 = SecondItemIcon.get();
                    // Same test for the second item, keyed on the second string; the trailing
                    // conditional adds the callback-changed case, since z is false.
                    boolean changed2 = composer.changed(libraryActions) | composer.changedInstance(core) | composer.changed(str2) | (callbackBits == 32 ? true : z);
                    Object object2 = composer.rememberedValue();
                    if (changed2 || object2 == any) {
                        // Variant 1 of CoreActionLambda, built with the second string, backs the
                        // second item.
                        CoreActionLambda lambda = new CoreActionLambda(libraryActions, core, str2, function01, 1);
                        composer.updateRememberedValue(lambda);
                        object2 = lambda;
                    }
                    ClDropdownItemKt.ClDropdownItemWithLabel(label2, icon2, (NoArgCallback) object2, null, true, false, false, false, composer, 24576, 232);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 2: {
                ScopeContext homeState = (ScopeContext) first;
                BundleCollection visibleBundles = (BundleCollection) second;
                ScopeTask bundleState = (ScopeTask) third;
                Map destinations = (Map) fourth;
                Object animatedVisibilityScope = (AnimatedScope) obj;
                RouteEntry entry = (RouteEntry) obj2;
                UiComposer composer = (UiComposer) obj3;
                ((Integer) obj4).getClass();
                // The entry's lifecycle owner is RESUMED only when the router's current route
                // equals the home route and no bundles are visible; otherwise it is held at
                // STARTED.
                LifecycleScopeOwner lifecycleOwner = LifecycleOwners.rememberOwner(
                        Checks.areEqual(homeState.router.currentRoute(), homeState.homeRoute.getValue()) && visibleBundles.isEmpty()
                                ? LifecycleState.RESUMED : LifecycleState.STARTED, composer);
                // The first pass stores the incoming animated scope. Later passes keep using that
                // stored scope and ignore the argument they receive.
                Object remembered = composer.rememberedValue();
                if (remembered == any) {
                    composer.updateRememberedValue(animatedVisibilityScope);
                } else {
                    animatedVisibilityScope = remembered;
                }
                // The scope reaches bundleState through its field and is read back from that field
                // below, so the field must be written first.
                bundleState.animatedContentScope = (AnimatedScope) animatedVisibilityScope;
                ProvidedLocal lifecycleValue = LocalLifecycle.LOCAL.provides(lifecycleOwner);
                LocalProvider scopeLocal = LocalAnimatedScope.LOCAL;
                Object animatedContentScope = bundleState.animatedContentScope;
                // Guards against a null scope having been stored; throwUninitialized reports the
                // field by name.
                if (animatedContentScope == null) {
                    Checks.throwUninitialized("animatedContentScope");
                    throw null;
                }
                // Four locals are provided to the entry content: the lifecycle owner, the animated
                // scope, the route entry, and the destination map transformed by an EntryMapper
                // over this entry. The content lambda is remembered under a fixed key.
                LocalProviders.provide(new ProvidedLocal[]{lifecycleValue, scopeLocal.provides((AnimatedScope) animatedContentScope), LocalRouteEntry.LOCAL.provides(entry), LocalEntryContent.LOCAL.provides(MapOps.transform(destinations, new EntryMapper(entry)))},
                        ComposableLambdas.rememberLambda(-1734941436, new EntryContentLambda(entry, 16), composer), composer, 56);
                return unit;
            }
            default: {
                ShortcutMenuTab selected = (ShortcutMenuTab) first;
                FocusListener focusRequester = (FocusListener) second;
                MenuFocusState menuFocused = (MenuFocusState) third;
                TabContent content = (TabContent) fourth;
                AnimatedScope myRow = (AnimatedScope) obj;
                ShortcutMenuTab targetTab = (ShortcutMenuTab) obj2;
                UiComposer composer = (UiComposer) obj3;
                int flags = (Integer) obj4;
                FloatClosedRange bottomBarHeight = ShortcutMenuFrameKt.BOTTOM_BAR_HEIGHT;
                myRow.getClass();
                UiModifier modifier = ModifierCompanion.INSTANCE;
                // Tabs are compared by reference. Only the tab identical to selected gets the
                // focus-change callback and the focus requester attached to its modifier.
                if (targetTab == selected) {
                    composer.startGroup(-1144771040);
                    // The FocusFlagUpdater over menuFocused is created on the first pass and
                    // reused from the composer afterwards.
                    Object focusCallback = composer.rememberedValue();
                    if (focusCallback == any) {
                        focusCallback = new FocusFlagUpdater(menuFocused, 28);
                        composer.updateRememberedValue(focusCallback);
                    }
                    modifier = FocusRequesterModifier.attach(FocusChangeModifier.onFocusChanged(modifier, (SingleArgCallback) focusCallback), focusRequester);
                    composer.endGroup(false);
                } else {
                    // The non-selected branch still opens and closes a group, under its own key,
                    // so both branches leave the same group nesting.
                    composer.startGroup(-1144634578);
                    composer.endGroup(false);
                }
                // The modifier, whether or not focus was attached, fills the full size (fraction
                // 1.0) before it is decorated and materialized.
                UiModifier layoutModifier = LayoutModifiers.decorate(SizeModifiers.fill(modifier, 1.0F));
                LayoutPolicy rowMeasure = BoxLayouts.measurePolicy(Alignments.DEFAULT_ALIGNMENT, false);
                // The compound key hash, the current locals and the materialized modifier are read
                // before the node starts, then written into the node's slots below.
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap locals = composer.currentLocals();
                UiModifier modifier3 = ModifierMaterializer.materialize(composer, layoutModifier);
                UiNode.COMPANION.getClass();
                NodeConstructor constructor = ComposeNodeSlots.CONSTRUCTOR;
                composer.startReusableNode();
                // A new node is created while the composer is inserting; otherwise the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, composer, rowMeasure);
                ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, composer, locals);
                Integer integerValue = keyHash;
                ComposeUtils.set(ComposeNodeSlots.SET_KEY_HASH, composer, integerValue);
                ComposeUtils.apply(ComposeNodeSlots.KEY_HASH_UPDATE, composer);
                ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer, modifier3);
                // The tab content receives targetTab and the caller's flags shifted right by 3 and
                // masked with 0xe, which moves the second argument's bits into the first
                // argument's place. For example, flags 0x30 give 6.
                content.invoke(targetTab, composer, Integer.valueOf(flags >> 3 & 0xe));
                composer.endGroup(true);
                return unit;
            }
        }
    }
}
