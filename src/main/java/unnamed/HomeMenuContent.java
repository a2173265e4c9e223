/*
 * Composable content lambda shared by three screens. Kind 0 renders the platform-creation section,
 * kind 1 renders the settings host, and any other kind builds the home stream bar inline. Each
 * constructor fixes kind and stores its arguments in the same generic fields, so what a field
 * means depends on kind, and invoke casts the fields back in the matching branch. The stream-bar
 * branch emits nested layout nodes by hand through the composer. Every startNode or startGroup it
 * opens must be closed by a matching end, in the same order.
 */
package unnamed;

import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.CreatePlatformsSectionKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.ComposableSingletons$StreamBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarContent;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamMode;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.ui.theme.ClTheme;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class HomeMenuContent implements ComposableFunction2 {
    // 0: platform setup section, 1: settings host, 2: stream bar
    public final int kind;
    public final ClickAction action;
    /**
     * The capture fields hold different types per kind. For example, firstCapture is the platform
     * list for kind 0, the modifier for kind 1 and the banner items for the stream bar.
     */
    public final Object firstCapture;
    public final boolean firstFlag;
    public final Object secondCapture;
    public final boolean secondFlag;
    public final ClickAction secondAction;
    public final Object thirdCapture;
    public final boolean thirdFlag;
    public final Object fourthCapture;
    public final Object fifthCapture;
    /**
     * Holds the first content lambda for kind 1 and a one-argument callback for kinds 0 and 2;
     * invoke casts it to match.
     */
    public final FunctionValue callback;
    public final Object sixthCapture;

    /**
     * Builds the settings-host variant. The arguments keep the order of the SettingsHost call in
     * invoke.
     */
    public HomeMenuContent(
            ClickAction action,
            Modifier modifier,
            boolean firstFlag,
            Set set,
            boolean secondFlag,
            ClickAction secondAction,
            String firstText,
            boolean thirdFlag,
            String secondText,
            SettingsContributions settingsContributions,
            ComposableFunction3 firstContent,
            ComposableFunction3 secondContent,
            int changed
    ) {
        this.kind = 1;
        this.action = action;
        this.firstCapture = modifier;
        this.firstFlag = firstFlag;
        this.secondCapture = set;
        this.secondFlag = secondFlag;
        this.secondAction = secondAction;
        this.thirdCapture = firstText;
        this.thirdFlag = thirdFlag;
        this.fourthCapture = secondText;
        this.fifthCapture = settingsContributions;
        this.callback = firstContent;
        this.sixthCapture = secondContent;
    }

    /**
     * Builds the platform-section variant. Flags and actions keep their CreatePlatformsSection
     * order, so invoke can pass them straight through.
     */
    public HomeMenuContent(List items, List selected, LinkedHashMap contentByKey, boolean firstFlag, ClickAction action, Action1 firstCallback, Action1 secondCallback, ClickAction secondAction, boolean secondFlag, ClickAction thirdAction, ClickAction fourthAction, boolean thirdFlag, int changed) {
        this.kind = 0;
        this.firstCapture = items;
        this.secondCapture = selected;
        this.thirdCapture = contentByKey;
        this.firstFlag = firstFlag;
        this.action = action;
        this.callback = firstCallback;
        this.sixthCapture = secondCallback;
        this.secondAction = secondAction;
        this.secondFlag = secondFlag;
        this.fourthCapture = thirdAction;
        this.fifthCapture = fourthAction;
        this.thirdFlag = thirdFlag;
    }

    /**
     * Builds the stream-bar variant. Here dockState goes to secondCapture and bannerItems to
     * firstCapture.
     */
    public HomeMenuContent(DockState dockState, boolean editMode, List bannerItems, boolean showSettingsButton, ComposableFunction3 profileContent, ClickAction action, ClickAction secondAction, ClickAction dockAction, boolean thirdFlag, ClickAction settingsAction, StreamMode streamMode, Action1 onStreamModeChange) {
        this.kind = 2;
        this.secondCapture = dockState;
        this.firstFlag = editMode;
        this.firstCapture = bannerItems;
        this.secondFlag = showSettingsButton;
        this.thirdCapture = profileContent;
        this.action = action;
        this.secondAction = secondAction;
        this.fourthCapture = dockAction;
        this.thirdFlag = thirdFlag;
        this.fifthCapture = settingsAction;
        this.sixthCapture = streamMode;
        this.callback = onStreamModeChange;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every capture is read into a local up front, but only the branch for this kind uses
        // them. A cast done for the wrong kind would throw ClassCastException.
        int n = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        FunctionValue callback = this.callback;
        Object sixthCapture = this.sixthCapture;
        Object fifthCapture = this.fifthCapture;
        Object fourthCapture = this.fourthCapture;
        Object thirdCapture = this.thirdCapture;
        Object firstCapture = this.firstCapture;
        Object secondCapture = this.secondCapture;
        switch (n) {
            case 0: {
                List items = (List) firstCapture;
                List selected = (List) secondCapture;
                LinkedHashMap contentByKey = (LinkedHashMap) thirdCapture;
                Action1 firstCallback = (Action1) callback;
                Action1 secondCallback = (Action1) sixthCapture;
                ClickAction thirdAction = (ClickAction) fourthCapture;
                ClickAction fourthAction = (ClickAction) fifthCapture;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = ChangedFlags.update(1);
                CreatePlatformsSectionKt.CreatePlatformsSection(items, selected, contentByKey, firstFlag, action, firstCallback, secondCallback, secondAction, secondFlag, thirdAction, fourthAction, thirdFlag, composer, changed);
                return unitValue;
            }
            case 1: {
                Modifier modifier = (Modifier) firstCapture;
                Set set = (Set) secondCapture;
                String firstText = (String) thirdCapture;
                String secondText = (String) fourthCapture;
                SettingsContributions settingsContributions = (SettingsContributions) fifthCapture;
                ComposableFunction3 firstContent = (ComposableFunction3) callback;
                ComposableFunction3 secondContent = (ComposableFunction3) sixthCapture;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = ChangedFlags.update(1);
                SettingsKt.SettingsHost(action, modifier, firstFlag, set, secondFlag, secondAction, firstText, thirdFlag, secondText, settingsContributions, firstContent, secondContent, composer, changed);
                return unitValue;
            }
            default: {
                DockState dockState = (DockState) secondCapture;
                List bannerItems = (List) firstCapture;
                ComposableFunction3 profileContent = (ComposableFunction3) thirdCapture;
                ClickAction dockAction = (ClickAction) fourthCapture;
                ClickAction settingsAction = (ClickAction) fifthCapture;
                StreamMode streamMode = (StreamMode) sixthCapture;
                Action1 onStreamModeChange = (Action1) callback;
                Composer composer = (Composer) object;
                int changedFlags = (Integer) object2;
                float iconSize = StreamBarKt.streamIconSize;
                VerticalAlignment rowAlignment = AlignmentDefaults.rowCenter;
                // The body runs unless the low two bits of the changed flags equal 2; otherwise
                // skipToGroupEnd keeps the earlier output. For example, flags 2 skip, while flags
                // 0 or 3 run.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    PrimitiveSlots emptyModifier = PrimitiveSlots.DEFAULT;
                    // Outer node: fills the full width, takes the surface color from the theme and
                    // is tagged "stream-bar".
                    Modifier modifier = ModifierTag.tag(ClSurfaceContainerKt.surfaceContainer(SizeModifier.fill(emptyModifier, 1.0F), ClTheme.tokensFrom(composer).colors.surface, 0L, composer, 3072, 2),
                            "stream-bar");
                    BoxAlignment boxAlignment = AlignmentDefaults.boxStart;
                    // Every node below is built in the same order: make a measure policy, read the
                    // compound key hash and composition context, materialize the modifier, then
                    // start the node.
                    MutableState barPolicy = StateFactory.create(boxAlignment, false);
                    int barKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext barContext = composer.currentContext();
                    Modifier barModifier = ComposedModifier.materialize(composer, modifier);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    NodeFactory nodeFactory = ComposeNodeSlots.nodeConstructor;
                    composer.startNode();
                    // On first composition the node is created with nodeFactory. On recomposition
                    // the existing node is reused, and the setters below apply to whichever node
                    // is current.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = ComposeNodeSlots.setPolicy;
                    // For each node, the policy, context, key hash, attach callback and modifier
                    // are applied in this order. For the inner nodes, NodeHelpers.applyKeyHash
                    // covers the key-hash and attach steps.
                    ComposeUtils.update(setPolicy, composer, barPolicy);
                    NodeSetter setContext = ComposeNodeSlots.setContext;
                    ComposeUtils.update(setContext, composer, barContext);
                    Integer barKey = barKeyHash;
                    NodeSetter setKeyHash = ComposeNodeSlots.setKeyHash;
                    ComposeUtils.update(setKeyHash, composer, barKey);
                    NodeCallback onAttach = ComposeNodeSlots.onAttach;
                    ComposeUtils.runCallback(onAttach, composer);
                    NodeSetter setModifier = ComposeNodeSlots.setModifier;
                    ComposeUtils.update(setModifier, composer, barModifier);
                    MutableState contentPolicy = StateFactory.create(boxAlignment, false);
                    int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext contentContext = composer.currentContext();
                    Modifier contentModifier = ComposedModifier.materialize(composer, emptyModifier);
                    // Inner box with an empty modifier. It holds the bar row and, in edit mode,
                    // the banner layer after it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.update(setPolicy, composer, contentPolicy);
                    ComposeUtils.update(setContext, composer, contentContext);
                    NodeHelpers.applyKeyHash(contentKeyHash, composer, setKeyHash, composer, onAttach);
                    ComposeUtils.update(setModifier, composer, contentModifier);
                    float ringInset = StreamBarKt.ringInset(composer);
                    // Row arrangement spaced by the ring inset.
                    CardSize rowSpacing = new CardSize(ringInset, true, new ErrorThrower(12));
                    boolean editMode = firstFlag;
                    // In edit mode the row is faded through HomeEditModeKt.fadeWhen. The padding
                    // passes streamIconSize as both of its arguments.
                    Modifier fadedModifier = HomeEditModeKt.fadeWhen(emptyModifier, editMode);
                    float padding = StreamBarKt.streamIconSize;
                    Modifier paddedModifier = PaddingModifier.padding(fadedModifier, 0.0F + padding, padding);
                    ScrollState rowPolicy = ModifierHelper.measurePolicy(rowSpacing, rowAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext rowContext = composer.currentContext();
                    Modifier rowModifier = ComposedModifier.materialize(composer, paddedModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.update(setPolicy, composer, rowPolicy);
                    ComposeUtils.update(setContext, composer, rowContext);
                    NodeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, onAttach);
                    ComposeUtils.update(setModifier, composer, rowModifier);
                    float buttonInset = StreamBarKt.ringInset(composer);
                    float dockCircle = ((ClLayout) composer.read(ClLayoutKt.LocalClLayout)).dockCircle;
                    // Set to 1 when the settings button is shown and 0 otherwise. It drives both
                    // the side-slot width and the settings branch further down.
                    int settingsButtons = secondFlag ? 1 : 0;
                    // Side slots are wide enough for the dock circles plus the optional settings button.
                    float sideWidth = ((DpValue) ComposeErrors.maxOf((settingsButtons < 0 ? 0 : settingsButtons) * buttonInset + dockCircle * (settingsButtons + 1), new DpValue(dockCircle))).value;
                    // Worked example: with dockCircle 48 and buttonInset 8, one settings button
                    // gives 8 + 48*2 = 104, and none gives 48. maxOf never lets the width drop
                    // below dockCircle. Both side slots use this width, so the weighted middle
                    // slot sits between two equal sides.
                    Modifier switcherModifier = SizeModifier.size(emptyModifier, sideWidth);
                    MutableState switcherPolicy = StateFactory.create(AlignmentDefaults.boxCenter, false);
                    int switcherKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext switcherContext = composer.currentContext();
                    Modifier switcherMaterialized = ComposedModifier.materialize(composer, switcherModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.update(setPolicy, composer, switcherPolicy);
                    ComposeUtils.update(setContext, composer, switcherContext);
                    NodeHelpers.applyKeyHash(switcherKeyHash, composer, setKeyHash, composer, onAttach);
                    ComposeUtils.update(setModifier, composer, switcherMaterialized);
                    // Left slot: the profile switcher, centered in a box of sideWidth, wired to
                    // the two click actions.
                    StreamBarKt.streamProfileSwitcher(profileContent, action, secondAction, composer, 0);
                    // Closes the switcher box; the bar row stays open for the middle and right
                    // slots.
                    composer.end(true);
                    dockState.getClass();
                    Iterable buttons = dockState.getVisibleButtons();
                    ArrayList visibleButtons = new ArrayList<>();
                    // DockId.SETTINGS entries are left out of the middle slot's list. When
                    // secondFlag is set, a settings button is drawn in the right slot instead.
                    for (Object button : buttons) {
                        if ((DockId) button != DockId.SETTINGS) {
                            visibleButtons.add(button);
                        }
                    }
                    // The middle slot takes the rest of the row width through a weight of 1 with
                    // fill. Its content lambda is wrapped by ComposableLambdas.rememberCachedState
                    // under a fixed key.
                    ModuleCollector.box(new RowScope(1.0F, true), null,
                            ComposableLambdas.rememberCachedState(1466369235,
                                    new StreamBarContent(buttonInset, dockState, dockAction, visibleButtons, thirdFlag), composer),
                            composer, 3072, 6);
                    HorizontalAlignment endAlignment = AlignmentDefaults.rowEnd;
                    // Right slot: an end-aligned row of sideWidth, spaced by buttonInset.
                    CardSize actionSpacing = new CardSize(buttonInset, true, new ShortcutIndexAdapter(endAlignment, 2));
                    Modifier actionsModifier = SizeModifier.size(emptyModifier, sideWidth);
                    ScrollState actionsPolicy = ModifierHelper.measurePolicy(actionSpacing, rowAlignment, composer, 48);
                    int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext actionsContext = composer.currentContext();
                    Modifier actionsMaterialized = ComposedModifier.materialize(composer, actionsModifier);
                    ComposeNodeDefaults.INSTANCE.getClass();
                    NodeFactory actionsFactory = ComposeNodeSlots.nodeConstructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(actionsFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.update(ComposeNodeSlots.setPolicy, composer, actionsPolicy);
                    ComposeUtils.update(ComposeNodeSlots.setContext, composer, actionsContext);
                    Integer actionsKey = actionsKeyHash;
                    ComposeUtils.update(ComposeNodeSlots.setKeyHash, composer, actionsKey);
                    ComposeUtils.runCallback(ComposeNodeSlots.onAttach, composer);
                    ComposeUtils.update(ComposeNodeSlots.setModifier, composer, actionsMaterialized);
                    if (settingsButtons != 0) {
                        // The two branches use different group keys, so the composer can tell them
                        // apart when secondFlag flips. The empty group keeps the group structure
                        // the same shape.
                        composer.startGroup(697786630);
                        // Settings button with a label loaded from a string resource and the theme
                        // surface color; clicks go to settingsAction.
                        StreamBarKt.streamButton(StringRes.load(2131886670, composer), ((ThemeTokens) composer.read(ThemeLocals.tokens)).colors.surface, settingsAction, null, 0L, null, 0L, false,
                                false, ComposableSingletons$StreamBarKt.settingsButtonContent, composer, 805306368, 504);
                        composer.end(false);
                    } else {
                        composer.startGroup(698147005);
                        composer.end(false);
                    }
                    // The stream layout toggle is always shown and reports changes through
                    // onStreamModeChange.
                    StreamBarKt.streamLayoutButton(streamMode, onStreamModeChange, composer, 0);
                    // Closes the right-slot row, then the bar row.
                    composer.end(true);
                    composer.end(true);
                    // Only in edit mode is the banner layer added inside the inner box, after the
                    // row. Each branch opens its own group, and the shared end below closes it.
                    if (editMode) {
                        composer.startGroup(1823932147);
                        HomeEditModeKt.HomeEditBannerLayer(bannerItems, composer, 6);
                    } else {
                        composer.startGroup(707358229);
                    }
                    composer.end(false);
                    // Closes the inner box, then the outer stream-bar box.
                    composer.end(true);
                    composer.end(true);
                    // The dock confirmation dialog is composed after the bar tree, outside its
                    // nodes, on every run of the body.
                    DockStateKt.DockConfirmationDialog(dockState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
