/*
 * Composes one pause card. A header, a details block and a footer are laid out either as a single
 * row (compact) or as a column with the header above a row of the other two. A linear progress bar
 * follows them. The compact flag also picks the bar height, the bar colour and the track colour.
 * The bar's value comes from a remembered supplier wrapping progressValue, rebuilt only when that
 * source changes.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PauseGameProgress;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.ColorKt;

/**
 * One pause card slot with its progress bar. The compact layout puts the header beside
 * the details in one row; the full layout stacks the header above a row of details.
 */
public final class PauseCardContent implements Block2 {
    /**
     * Chooses the row or column layout, a 4 or 8 bar height, and whether colours come from the
     * stored fields or from the theme.
     */
    public final boolean compact;
    /**
     * Passed to the header lambda and used as the bar colour in compact mode; the full layout
     * replaces the bar colour with the theme accent colour.
     */
    public final long cardWidthParam;
    public final PauseCardColors colors;
    /**
     * Wrapped in a StateValueSupplier that is remembered until this source instance changes.
     */
    public final ValueSource progressValue;
    public final PauseGameProgress gameProgress;
    /**
     * Handed to both detail lambdas, not to the progress bar.
     */
    public final long trackColorParam;

    public PauseCardContent(boolean z, long j, PauseCardColors colors, ValueSource progressValue,
            PauseGameProgress gameProgress, long trackColorParam) {
        this.compact = z;
        this.cardWidthParam = j;
        this.colors = colors;
        this.progressValue = progressValue;
        this.gameProgress = gameProgress;
        this.trackColorParam = trackColorParam;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = (Integer) obj2;
        VerticalAlignment verticalAlignment = Alignments.centerVertically;
        Integer six = 6;
        Integer zero = 0;
        // Runs the body unless the low two bits of changed equal 2; otherwise the composer skips
        // to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PauseGameProgress progress = this.gameProgress;
            boolean compact = this.compact;
            long barColor = this.cardWidthParam;
            // The header is remembered under a fixed key, so the same lambda is reused across
            // recompositions.
            ComposableBlock header = SharedUtils.rememberLambda(-192500591, new PauseHeaderLambda(progress, compact, barColor), composer);
            long trackColor = this.trackColorParam;
            // The same lambda class builds the inline details with selector 0 and the remembered
            // footer with selector 1.
            PauseDetailLambda details = new PauseDetailLambda(progress, trackColor, 0);
            ComposableBlock footer = SharedUtils.rememberLambda(1323566623, new PauseDetailLambda(progress, trackColor, 1), composer);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            if (compact) {
                // Compact branch: an 8-spaced row, vertically centred, holding header, details and
                // footer side by side.
                composer.startReplaceGroup(-1880245210);
                RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new Checks(12)), verticalAlignment, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.currentLocalMap();
                UiModifier composed = ModifierUtils.materialize(composer, modifier);
                NodeFactory factory = UiNodeSetters.constructor;
                // Each layout node is created on first insertion and reused afterwards. The
                // setters that follow must run after this choice and before any children are
                // emitted.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(UiNodeSetters.setLocals, composer, locals);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(UiNodeSetters.setKeyHash, composer, keyHashValue);
                NodeUpdater.init(UiNodeSetters.applyCheck, composer);
                // The header gets weight 1 in the row, so it takes the width left after details
                // and footer.
                header.invoke(RowScopeHelpers.setModifierAndWeight(composer, composed, UiNodeSetters.setModifier, 1.0F, true), composer, Integer.valueOf(48));
                details.invoke(composer, zero);
                // Emits the footer and closes the row node and the replace group.
                GroupHelpers.invokeAndEnd(footer, composer, six, true, false);
            } else {
                composer.startReplaceGroup(-1880044113);
                // Full branch: a 2-spaced column aligned to the start.
                ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(2.0F, true, new Checks(12)), Alignments.start, composer, 6);
                int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap columnLocals = composer.currentLocalMap();
                UiModifier columnModifier = ModifierUtils.materialize(composer, modifier);
                NodeFactory factory = UiNodeSetters.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                NodeSetter setLocals = UiNodeSetters.setLocals;
                NodeUpdater.set(setLocals, composer, columnLocals);
                Integer columnKeyHashValue = columnKeyHash;
                NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                NodeUpdater.set(setKeyHash, composer, columnKeyHashValue);
                NodeCallback applyCheck = UiNodeSetters.applyCheck;
                NodeUpdater.init(applyCheck, composer);
                NodeSetter setModifier = UiNodeSetters.setModifier;
                NodeUpdater.set(setModifier, composer, columnModifier);
                // In the full layout the header fills the column width above the detail row.
                header.invoke(SizeModifiers.fillMaxWidth(modifier, 1.0F), composer, Integer.valueOf(54));
                // The nested row spaces details and footer 6 apart and centres them vertically.
                RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new Checks(12)), verticalAlignment, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentLocalMap();
                UiModifier rowModifier = ModifierUtils.materialize(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocals, composer, rowLocals);
                ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyCheck);
                NodeUpdater.set(setModifier, composer, rowModifier);
                details.invoke(composer, zero);
                // Closes the inner row, and the following endGroup closes the column's replace
                // group.
                GroupHelpers.invokeAndEnd(footer, composer, six, true, true);
                composer.endGroup(false);
            }
            // Both branches open and close a keyed group, so the group structure keeps the same
            // shape whichever mode is active.
            if (compact) {
                composer.startReplaceGroup(-753367665);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-753367247);
                // In the full layout, the bar colour is the theme accent colour read during
                // composition.
                barColor = ColorKt.accentColor(composer);
                composer.endGroup(false);
            }
            long trackFill;
            if (compact) {
                composer.startReplaceGroup(-753365523);
                composer.endGroup(false);
                // Compact mode takes the track colour from colors; the full layout reads the
                // ProgressTrack surface style from the theme tokens.
                trackFill = colors.progressTrack;
            } else {
                composer.startReplaceGroup(-753363988);
                SurfaceKind tokens = SurfaceKind.ProgressTrack;
                ProvidableLocal colorsLocal = PauseCardColorsKt.LocalPauseCardColors;
                trackFill = ClTheme.tokensFrom(composer).surfaces.styleFor(tokens).color;
                composer.endGroup(false);
            }
            // For example, a compact card draws a 4-high bar and the full card an 8-high bar, both
            // at full width.
            UiModifier barModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), compact ? 4.0F : 8.0F);
            ValueSource gestureSource = this.progressValue;
            // The supplier is rebuilt when progressValue changed or nothing is remembered yet, so
            // the bar never reads a stale source.
            boolean sourceChanged = composer.changed(gestureSource);
            Object progressProvider = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (sourceChanged || progressProvider == empty) {
                progressProvider = new StateValueSupplier(gestureSource, 8);
                composer.updateRememberedValue(progressProvider);
            }
            ClickAction progressSupplier = (ClickAction) progressProvider;
            // This block is created once and kept for the life of the composition.
            Object drawBlock = composer.rememberedValue();
            if (drawBlock == empty) {
                drawBlock = new ValueChangeHandler(22);
                composer.updateRememberedValue(drawBlock);
            }
            ProgressIndicators.linearProgress(progressSupplier, barModifier, barColor, trackFill, 0, 0.0F, (Block1) drawBlock, composer, 1769472, 16);
        } else {
            // Nothing changed that this block reads, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
