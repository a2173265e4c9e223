/*
 * Three-argument composable block with two uses picked by constructor. The panel form, built from
 * a ComposableLambda2, receives a BoxWithConstraints scope, decides from constraints, the
 * LocalPauseLayout value and active whether its body scrolls, then emits a padded column with an
 * optional title row above an inner column that runs the captured content. The meter form, built
 * from LauncherColors, receives a ColumnScope and draws a linear progress bar for value with
 * remembered semantics and progress lambdas. content holds whichever object the chosen constructor
 * stored, and invoke casts it back.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ScrollEdgeFadeKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLayout;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

// kind 0 lays out the pause settings panel, kind 1 draws the settings meter.
public final class PauseSettingsContent implements ComposeLambda3 {
    public final int kind;
    public final boolean active;
    /**
     * ComposableLambda2 for kind 0, LauncherColors for kind 1; each branch casts it to its own
     * type.
     */
    public final Object content;
    public final String title;
    /**
     * Progress for the meter, and for the panel the input to the ring room spacing and compact
     * padding.
     */
    public final float value;

    /**
     * Meter constructor: kind 1, content holds the LauncherColors.
     */
    public PauseSettingsContent(boolean active, LauncherColors content, String title, float value) {
        kind = 1;
        this.active = active;
        this.content = content;
        this.title = title;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        float value = this.value;
        Object content = this.content;
        boolean active = this.active;
        switch (kind) {
            case 0:
                {
                    ComposableLambda2 columnContent = (ComposableLambda2) content;
                    BoxWithConstraintsScopeImpl BoxWithConstraints = (BoxWithConstraintsScopeImpl) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    BoxWithConstraints.getClass();
                    // When the scope bits (mask 6) are still unset, records whether the composer
                    // saw this scope change: 4 if changed, 2 if not.
                    if ((intValue & 6) == 0) {
                        intValue |= composer.changed(BoxWithConstraints) ? 4 : 2;
                    }
                    // Flags 18, for example, make the first argument false; when shouldExecute
                    // returns false the whole body is skipped via skipToGroupEnd.
                    if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                        boolean scrollable;
                        // Scrolls only under bounded constraints: always in the Large layout,
                        // otherwise only when active and the layout is not Portrait; unbounded
                        // constraints never scroll.
                        if (ConstraintChecks.isBounded(BoxWithConstraints.constraints)) {
                            DynamicLocal layoutLocal = PausePagePartsKt.LocalPauseLayout;
                            boolean forceMargins;
                            if (composer.consume(layoutLocal) == PauseLayout.Large) {
                                // Each branch opens and closes its own keyed group, so both
                                // outcomes leave the same nesting of groups.
                                composer.startGroup(-1322846205);
                                composer.endGroup(false);
                                forceMargins = true;
                            } else {
                                composer.startGroup(2035539107);
                                if (active) {
                                    composer.startGroup(2035539727);
                                    forceMargins = composer.consume(layoutLocal) != PauseLayout.Portrait;
                                    composer.endGroup(false);
                                } else {
                                    composer.startGroup(-1322776666);
                                    composer.endGroup(false);
                                    forceMargins = false;
                                }
                                composer.endGroup(false);
                            }
                            scrollable = forceMargins;
                        } else {
                            scrollable = false;
                        }
                        // Outer column: its measure policy comes from a 4-unit Stroke and Top
                        // alignment.
                        Stroke stroke = new Stroke(4.0f, true, new Pie(12));
                        String str = this.title;
                        // Top padding is 10 units when a title will be shown, 0 otherwise.
                        float topPadding = str != null ? 10.0f : 0.0f;
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        Modifier modifierPadding = ModifierHelper.padding(emptyModifier, 16.0f, topPadding, 16.0f, 0.0f, 8);
                        Top top = HorizontalArrangement.Top;
                        MeasurePolicy rowColMeasurePolicy = RowColumnLayout.measurePolicy(stroke, top, composer, 6);
                        // The key hash, composition context and materialized modifier are captured
                        // before the node starts and written into it by the setters below.
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionContext parentCompositionContext = composer.currentCompositionContext();
                        Modifier modifierMaterialize = DrawContextHelper.materialize(composer, modifierPadding);
                        ComposeNode.COMPANION.getClass();
                        ComposeNodeFactory nodeFactory = ComposeNodeSlots.ConstructNode;
                        composer.startReusableNode();
                        // A new node is created only while inserting; on recomposition the
                        // existing node is reused, and the setters then apply to whichever node is
                        // current.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeSlots.SetMeasurePolicy;
                        ComposeUtils.set(setMeasurePolicy, composer, rowColMeasurePolicy);
                        NodeSetter setLocals = ComposeNodeSlots.SetLocals;
                        ComposeUtils.set(setLocals, composer, parentCompositionContext);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeNodeSlots.SetKeyHash;
                        ComposeUtils.set(setKeyHash, composer, keyHashValue);
                        NodeCallback applyOnInsert = ComposeNodeSlots.ApplyOnInsert;
                        ComposeUtils.init(applyOnInsert, composer);
                        NodeSetter setModifier = ComposeNodeSlots.SetModifier;
                        ComposeUtils.set(setModifier, composer, modifierMaterialize);
                        // Title row: a Row with 8-unit spacing and vertically centered children
                        // holding the title Text at weight 1, in the theme's body style and text
                        // color.
                        if (str != null) {
                            composer.startGroup(731307761);
                            VerticalAlignment alignmentCenterVertically = HorizontalArrangement.CenterVertically;
                            RowMeasurePolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(new Stroke(8.0f, true, new Pie(12)), alignmentCenterVertically, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                            CompositionContext rowCompositionContext = composer.currentCompositionContext();
                            Modifier rowModifier = DrawContextHelper.materialize(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeUtils.set(setMeasurePolicy, composer, rowMeasurePolicy);
                            ComposeUtils.set(setLocals, composer, rowCompositionContext);
                            InlineHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyOnInsert);
                            ComposeUtils.set(setModifier, composer, rowModifier);
                            StaticLocal themeLocal = LocalThemeTokens.Current;
                            TextStyle bodyStyle = ((ThemeTokens2) composer.consume(themeLocal)).typography.bodyStyle;
                            long textColor = ((ThemeTokens2) composer.consume(themeLocal)).colors.textColor;
                            TextComposables.Text(str, new WeightModifier(1.0f, false), textColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 24960, 110584);
                            composer.startGroup(-232696594);
                            composer.endGroup(false);
                            // Closes the row node, then the title group opened above.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // No title: an empty keyed group in place of the row, keeping the
                            // group structure.
                            composer.startGroup(731844557);
                            composer.endGroup(false);
                        }
                        // Compact rail only when scrolling, active and narrower than 230 dp: max
                        // width 200 gives true, 240 gives false.
                        boolean compactRail = scrollable && active && DpValue.compare(BoxWithConstraints.maxWidthDp(), 230.0f) < 0;
                        // Scroll state shared by the edge fade and the scroll modifier below.
                        ScrollableStateImpl scrollState = Collections2.rememberScrollState(composer);
                        // Inner column spacing comes from ClRingRoom.ringRoomExtent(value).
                        float fRingRoomExtent = ClRingRoom.ringRoomExtent(value);
                        Stroke stroke2 = new Stroke(fRingRoomExtent, true, new Pie(12));
                        ColumnArrangement columnScope = ColumnArrangement.INSTANCE;
                        Modifier modifierVerticalScroll;
                        // A scrolling body takes weight 1 in the outer column, with edge fades of
                        // 6 units when compact or 24 otherwise, then verticalScroll on the same
                        // state.
                        if (scrollable) {
                            Modifier weighted = columnScope.weight(emptyModifier, 1.0f, false);
                            float edgeWidth = compactRail ? 6.0f : 24.0f;
                            modifierVerticalScroll = Collections2.verticalScroll(ScrollEdgeFadeKt.scrollEdgeFade(weighted, scrollState, Orientation2.Vertical, edgeWidth), scrollState, false, 14);
                        } else {
                            modifierVerticalScroll = emptyModifier;
                        }
                        // Vertical padding: compact uses ClFocusTokens.scaledSize(value) top and
                        // bottom; otherwise top is 16 with a title or 10 without, and bottom is
                        // 10.
                        Modifier modifierPadding3 = ModifierHelper.padding(modifierVerticalScroll, 0.0f, compactRail ? ClFocusTokens.scaledSize(value) : str != null ? 16.0f : 10.0f, 0.0f, compactRail ? ClFocusTokens.scaledSize(value) : 10.0f, 5);
                        MeasurePolicy rowColMeasurePolicy2 = RowColumnLayout.measurePolicy(stroke2, top, composer, 0);
                        int innerKeyHash = Long.hashCode(composer.compositeKeyHash);
                        CompositionContext parentCompositionContext3 = composer.currentCompositionContext();
                        Modifier modifierMaterialize3 = DrawContextHelper.materialize(composer, modifierPadding3);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(setMeasurePolicy, composer, rowColMeasurePolicy2);
                        ComposeUtils.set(setLocals, composer, parentCompositionContext3);
                        InlineHelpers.updateKeyHash(innerKeyHash, composer, setKeyHash, composer, applyOnInsert);
                        ComposeUtils.set(setModifier, composer, modifierMaterialize3);
                        // Runs the captured content inside the inner column with
                        // ColumnArrangement.INSTANCE as its scope and flags 6.
                        columnContent.invoke(columnScope, composer, Integer.valueOf(6));
                        // Closes the inner column node, then the outer one, the reverse of their
                        // opening order.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Meter branch: content is the LauncherColors from the meter constructor.
                    LauncherColors colors = (LauncherColors) content;
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    PaddingSpec rowPadding = SettingsRowsKt.rowPadding;
                    scope.getClass();
                    // Here the low bit is the first argument and whether flags & 17 differ from 16
                    // the second; flags 16 make that second value false.
                    if (composer.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
                        // Active meters use selectedColor, inactive ones defaultColor, over
                        // trackColor.
                        long barColor = active ? colors.selectedColor : colors.defaultColor;
                        long trackColor = colors.trackColor;
                        float meterTop = SettingsRowsKt.meterTopPadding;
                        // Full width, 4 units high, below meterTopPadding, tagged settingsMeter
                        // for tests.
                        Modifier meterModifier = TestTags.testTag(SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierHelper.padding(EmptyModifier.INSTANCE, 0.0f, meterTop, 0.0f, 0.0f, 13), 1.0f), 4.0f), "settingsMeter");
                        boolean activeChanged = composer.changedBoolean(active);
                        String title = this.title;
                        // Non-short-circuit | makes both changed checks run on every pass, so each
                        // slot is compared whatever the first result.
                        boolean changed = activeChanged | composer.changed(title);
                        // The three rememberedValue reads come in a fixed order each pass;
                        // reordering them would pair each read with another slot.
                        Object semanticsLambda = composer.rememberedValue();
                        EmptyMarker empty = ComposerSentinel.EMPTY;
                        // Rebuilds the semantics lambda when active or title changed, or when
                        // nothing has been remembered yet (EMPTY).
                        if (changed || semanticsLambda == empty) {
                            semanticsLambda = new FlagLabelLambda(active, title, 5);
                            composer.updateRememberedValue(semanticsLambda);
                        }
                        Modifier semanticsModifier = Semantics.semantics(meterModifier, false, (UnaryCallback) semanticsLambda);
                        boolean valueChanged = composer.changedFloat(value);
                        Object progressLambda = composer.rememberedValue();
                        // The progress lambda is rebuilt only when value changes, for example from
                        // 0.3 to 0.5.
                        if (valueChanged || progressLambda == empty) {
                            progressLambda = new FloatLambda(value, 3);
                            composer.updateRememberedValue(progressLambda);
                        }
                        NullaryCallback progress = (NullaryCallback) progressLambda;
                        Object drawLambda = composer.rememberedValue();
                        // This lambda depends on nothing captured, so it is created once and then
                        // reused.
                        if (drawLambda == empty) {
                            drawLambda = new ConstantLambda(13);
                            composer.updateRememberedValue(drawLambda);
                        }
                        ProgressIndicators.linearProgress(progress, semanticsModifier, barColor, trackColor, 0, 0.0f, (UnaryCallback) drawLambda, composer, 1769472, 16);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Panel constructor: kind 0, content holds the column body.
     */
    public PauseSettingsContent(boolean active, String title, float value, ComposableLambda2 content) {
        kind = 0;
        this.active = active;
        this.title = title;
        this.value = value;
        this.content = content;
    }
}
