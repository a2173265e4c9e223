/*
 * Holds one kind of inset, identified by an int key, as observable state: the current EdgeInsets
 * and a visibility flag. update copies both from an InsetsSnapshot when the mask selects this key.
 * The four getters read the stored insets and ignore density and layout direction.
 */
package unnamed;

public final class DimensionState implements InsetsProvider {
    public final String label;
    public final int key;
    public final MutableState2 valueState;
    public final MutableState2 visibleState;

    public DimensionState(int type, String name) {
        this.key = type;
        this.label = name;
        // Starts as EdgeInsets.EMPTY and visible until the first matching update.
        this.valueState = AtomicHelper.createState(EdgeInsets.EMPTY);
        this.visibleState = AtomicHelper.createState(Boolean.TRUE);
    }

    @Override
    public int getRight(DensityScale density, LayoutDirectionValue layoutDirection) {
        return ((EdgeInsets) valueState.getValue()).right;
    }

    @Override
    public int getBottom(DensityScale density) {
        return ((EdgeInsets) valueState.getValue()).bottom;
    }

    @Override
    public int getTop(DensityScale density) {
        return ((EdgeInsets) valueState.getValue()).top;
    }

    @Override
    public int getLeft(DensityScale density, LayoutDirectionValue layoutDirection) {
        return ((EdgeInsets) valueState.getValue()).left;
    }

    /**
     * Equality and hashCode use only key, so two instances with different labels but the same key
     * are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DimensionState) {
            return this.key == ((DimensionState) other).key;
        }
        return false;
    }

    public EdgeInsets currentInsets() {
        return (EdgeInsets) this.valueState.getValue();
    }

    public void setVisible(boolean visible) {
        this.visibleState.setValue(visible);
    }

    public void update(InsetsSnapshot insets, int typeMask) {
        int type = this.key;
        // A zero mask updates every key. Otherwise the mask must share a bit with the key, so key
        // 2 updates for mask 6 but not for mask 1.
        if (typeMask == 0 || (typeMask & type) != 0) {
            this.valueState.setValue(insets.impl.getInsets(type));
            setVisible(insets.impl.isVisible(type));
        }
    }

    public int hashCode() {
        return this.key;
    }

    public String toString() {
        return this.label + '(' + currentInsets().left + ", " + currentInsets().top + ", " + currentInsets().right + ", " + currentInsets().bottom + ')';
    }
}
