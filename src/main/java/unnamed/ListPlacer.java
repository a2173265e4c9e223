/*
 * Acts as a one-argument placement step: given a PlacementHandle, it walks the item list in order
 * and places each item at x 0 with a running y offset. Both switch branches run the same loop, so
 * kind has no effect on the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Places the items one below another, separated by {@code spacing}. */
public final class ListPlacer implements UnaryCallback {
    /**
     * Walked in list order; each element must be a PlaceableItem or the cast throws
     * ClassCastException.
     */
    public final ArrayList items;
    public final int spacing;
    /**
     * Selects a switch branch, but both branches place the items identically.
     */
    public final int kind;

    public ListPlacer(ArrayList arrayList, int i10, int i11) {
        this.kind = i11;
        this.items = arrayList;
        this.spacing = i10;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                PlacementHandle measureScope = (PlacementHandle) obj;
                // getClass() on the handle throws NullPointerException for null input before any
                // item is placed.
                measureScope.getClass();
                Iterator it = this.items.iterator();
                int iRow0 = 0;
                while (it.hasNext()) {
                    PlaceableItem placeable = (PlaceableItem) it.next();
                    PlacementHandle.place(measureScope, placeable, 0, iRow0);
                    // The offset grows by height plus spacing; for heights 40 and 60
                    // with spacing 8, items land at y 0, 48 and 116.
                    iRow0 += placeable.height + this.spacing;
                }
                return unitValue;
            // Any kind other than 0 lands here and produces the same layout as case 0.
            default:
                PlacementHandle measureScope2 = (PlacementHandle) obj;
                measureScope2.getClass();
                Iterator it2 = this.items.iterator();
                int iRow02 = 0;
                while (it2.hasNext()) {
                    PlaceableItem placeable2 = (PlaceableItem) it2.next();
                    PlacementHandle.place(measureScope2, placeable2, 0, iRow02);
                    iRow02 += placeable2.height + this.spacing;
                }
                return unitValue;
        }
    }
}
