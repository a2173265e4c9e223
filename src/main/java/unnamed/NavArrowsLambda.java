/*
 * Replays one of two composable bodies. Mode 0 emits a row node holding a back and a forward icon
 * button, building each arrow vector the first time it is needed and caching it in a static field.
 * Mode 1 forwards the captured values to GameInfoModePanel. The two constructors fix the mode and
 * take their parameters in different orders.
 */
package unnamed;

import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutGameInfoTabKt;

import java.util.ArrayList;

public final class NavArrowsLambda implements BinaryInvokable {
    public final int mode;
    public final Function0 onBack;
    public final boolean enabled;
    public final Function0 onForward;
    public final ActionChain modifier;
    public final boolean forwardEnabled;


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The body runs unless shouldExecute rejects it. A changed value of 2 makes the
                // first argument false, while 0, 1 or 3 make it true. When rejected, the group is
                // skipped with skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Function0 function0 = this.onBack;
                    boolean z = this.enabled;
                    Function0 function02 = this.onForward;
                    ActionChain actionChain = this.modifier;
                    boolean z2 = this.forwardEnabled;
                    // Row holding the back and forward arrow buttons.
                    MeasurePolicy measurePolicy = RowMeasure.rowMeasurePolicy(Arrangements.horizontalArrangement, Alignments.verticalAlignment, composer, 0);
                    // The compound key hash, current locals and a materialized empty modifier are
                    // gathered before the node starts, then written into it below.
                    int i = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    ActionChain materialized = DrawContextHelper.materialize(composer, ActionChains.empty);
                    ComposeNodeDefaults.companion.getClass();
                    NodeFactory factory = ComposeNodeSlots.constructor;
                    // A new node is created only while the composer is inserting. Otherwise the
                    // existing node at this position is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash, the
                    // attach callback, then the modifier. endNode(true) later closes this node
                    // after both buttons are emitted as its children.
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.setLocals, composer, locals);
                    Integer valueOf = i;
                    ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, valueOf);
                    ComposeUtils.run(ComposeNodeSlots.onAttach, composer);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer, materialized);
                    // Built on first use and kept in ListFilters.arrowLeft, so later compositions
                    // skip the path construction.
                    ImageVector imageVector = ListFilters.arrowLeft;
                    if (imageVector == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = FillRules.defaultRule;
                        SolidColor solidColor = new SolidColor(ColorOps.base);
                        ArrayList arrayList = new ArrayList(32);
                        // Traced in the 24 by 24 viewport, the path visits (15.41,16.59),
                        // (10.83,12), (15.41,7.41), (14,6), (8,12), (14,18) and back to
                        // (15.41,16.59), a chevron pointing left.
                        arrayList.add(new MoveTo(15.41f, 16.59f));
                        arrayList.add(new LineTo(10.83f, 12.0f));
                        arrayList.add(new RelativeLineTo(4.58f, -4.59f));
                        arrayList.add(new LineTo(14.0f, 6.0f));
                        arrayList.add(new RelativeLineTo(-6.0f, 6.0f));
                        arrayList.add(new RelativeLineTo(6.0f, 6.0f));
                        arrayList.add(new RelativeLineTo(1.41f, -1.41f));
                        arrayList.add(ClosePath.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidColor, null, 1.0f, 0, 2, 1.0f, 14336);
                        imageVector = imageVectorBuilder.build();
                        ListFilters.arrowLeft = imageVector;
                    }
                    // A localized string loaded from resources goes with each button. The back
                    // button gets onBack, the enabled flag and a null modifier.
                    String n = TextFactory.string(2131887050, composer);
                    SectionContent.iconButton(function0, imageVector, n, null, z, composer, 0, 8);
                    ImageVector imageVector2 = ListFilters.arrowRight;
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType2 = FillRules.defaultRule;
                        SolidColor solidColor2 = new SolidColor(ColorOps.base);
                        ArrayList arrayList2 = new ArrayList(32);
                        // Its points (8.59,16.59), (13.17,12), (8.59,7.41), (10,6), (16,12) and
                        // (10,18) mirror the left arrow across x = 12, so it points right.
                        arrayList2.add(new MoveTo(8.59f, 16.59f));
                        arrayList2.add(new LineTo(13.17f, 12.0f));
                        arrayList2.add(new LineTo(8.59f, 7.41f));
                        arrayList2.add(new LineTo(10.0f, 6.0f));
                        arrayList2.add(new RelativeLineTo(6.0f, 6.0f));
                        arrayList2.add(new RelativeLineTo(-6.0f, 6.0f));
                        arrayList2.add(new RelativeLineTo(-1.41f, -1.41f));
                        arrayList2.add(ClosePath.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList2, 0, solidColor2, null, 1.0f, 0, 2, 1.0f, 14336);
                        imageVector2 = imageVectorBuilder2.build();
                        ListFilters.arrowRight = imageVector2;
                    }
                    String n2 = TextFactory.string(2131887049, composer);
                    // The forward button is the only one that receives the captured modifier, and
                    // it uses forwardEnabled.
                    SectionContent.iconButton(function02, imageVector2, n2, actionChain, z2, composer, 0, 0);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike mode 0, the changed flags come from a fixed constant and the incoming
                // integer is ignored.
                int updateChangedFlags = ChangedFlags.updateChangedFlags(24577);
                // The values are passed in the order enabled, forwardEnabled, onBack, onForward,
                // modifier, matching the mode 1 constructor.
                ShortcutGameInfoTabKt.GameInfoModePanel(this.enabled, this.forwardEnabled, this.onBack, this.onForward, this.modifier, composer2, updateChangedFlags);
                return UnitValue.INSTANCE;
        }
    }

    public NavArrowsLambda(boolean z, boolean z2, Function0 function0, Function0 function02, ActionChain q, int i) {
        this.mode = 1;
        this.enabled = z;
        this.forwardEnabled = z2;
        this.onBack = function0;
        this.onForward = function02;
        this.modifier = q;
    }

    public NavArrowsLambda(Function0 function0, boolean z, Function0 function02, ActionChain q, boolean z2) {
        this.mode = 0;
        this.onBack = function0;
        this.enabled = z;
        this.onForward = function02;
        this.modifier = q;
        this.forwardEnabled = z2;
    }
}
