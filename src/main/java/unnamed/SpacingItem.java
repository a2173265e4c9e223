/*
 * List spacer item whose equals and hashCode depend only on its SpacingSize.
 */
package unnamed;

public final class SpacingItem extends ListItem {
    public final SpacingSize spacing;

    public SpacingItem(SpacingSize spacing) {
        // The second super argument is 2 for ZERO and 1 otherwise; the third is 2 only for SPACE
        // and null otherwise.
        super(ItemKind.SPACER, spacing == SpacingSize.ZERO ? 2 : 1, spacing == SpacingSize.SPACE ? 2 : null);
        this.spacing = spacing;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SpacingItem) && this.spacing == ((SpacingItem) obj).spacing;
    }

    @Override
    public final int hashCode() {
        return spacing.hashCode();
    }
}
