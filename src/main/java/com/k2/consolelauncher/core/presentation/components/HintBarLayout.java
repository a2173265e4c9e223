/*
 * Placement step for the hint bar. The fit's alignment supplies a starting x from the total width,
 * the spacing and the layout direction. The measured placeables are then placed one after another
 * at that x, each centred within the tallest height.
 */
package com.k2.consolelauncher.core.presentation.components;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import unnamed.DensityScope2;
import unnamed.HintAlignment;
import unnamed.LayoutDirectionKind;
import unnamed.MeasureScope;
import unnamed.Placeable;
import kotlin.Unit;

public final class HintBarLayout implements Function1 {
    public final DensityScope2 $measureScope;
    public final int $maxHeight;
    public final HintBarPolicy $policy;
    public final ArrayList $placeables;
    public final int $spacing;
    public final int $totalWidth;

    public HintBarLayout(HintBarPolicy hintBarPolicy, int totalWidth, int spacing, DensityScope2 measureScope, ArrayList placeables, int maxHeight) {
        this.$policy = hintBarPolicy;
        this.$totalWidth = totalWidth;
        this.$spacing = spacing;
        this.$measureScope = measureScope;
        this.$placeables = placeables;
        this.$maxHeight = maxHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasureScope k = (MeasureScope) obj;
        HintFit hintFit = this.$policy.fit;
        HintAlignment align = hintFit.align;
        LayoutDirectionKind layoutDirection = this.$measureScope.getLayoutDirection();
        // The alignment gets $spacing to compute the start. The step between chips inside the loop
        // uses hintFit.gap.
        int startX = align.arrange(this.$totalWidth, this.$spacing, layoutDirection);
        // Lay the hints out left to right, each centred vertically.
        for (Placeable placeable : (ArrayList<Placeable>) this.$placeables) {
            int height = placeable.height;
            // Centres each chip using integer division. With maxHeight 40 and height 24, y is 8.
            // With height 25, y is 7, because the division rounds down.
            k.placeAt(0.0F, startX, (this.$maxHeight - height) / 2, placeable);
            // Moves past the chip and the gap. For example, a start of 0, a width of 100 and a gap
            // of 8 put the next chip at 108.
            startX += placeable.width + hintFit.gap;
        }
        return Unit.INSTANCE;
    }
}
