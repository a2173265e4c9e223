/*
 * A container node that carries a packed size and a size mode alongside its children. Copying
 * duplicates the whole subtree. The node's modifier cannot be set directly and is instead read
 * from a child, with a fill modifier as the fallback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EmittableSizeBox extends EmittableContainer {
    // Both packed dimensions are float NaN, i.e. an unspecified size.
    public long size = 9205357640488583168L;
    /**
     * Defaults to the single size mode until a caller replaces it.
     */
    public SizeModeSpec sizeMode = SizeModeSingle.instance;

    public EmittableSizeBox() {
        super(0, 3);
    }

    @Override
    public final EmittableNode copy() {
        EmittableSizeBox emittableSizeBox = new EmittableSizeBox();
        emittableSizeBox.size = this.size;
        emittableSizeBox.sizeMode = this.sizeMode;
        ArrayList arrayList = this.children;
        // Each child is copied recursively, so the new box shares no child node with this one.
        // Edits to either tree do not reach the other.
        ArrayList arrayList2 = new ArrayList(CollectionSizer.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((EmittableNode) it.next()).copy());
        }
        emittableSizeBox.children.addAll(arrayList2);
        return emittableSizeBox;
    }

    @Override
    public final void setModifier(WidgetModifier modifier) {
        // Any attempt to set the modifier throws, so modifiers must be placed on the child nodes.
        throw new IllegalAccessError("You cannot set the modifier of an EmittableSizeBox");
    }

    @Override
    public final WidgetModifier getModifier() {
        WidgetModifier childModifier;
        // The modifier is taken from the child that CollectionUtils.elementOrNull returns.
        EmittableNode child = (EmittableNode) CollectionUtils.elementOrNull(this.children);
        if (child != null && (childModifier = child.getModifier()) != null) {
            return childModifier;
        }
        // With no children, or a child whose modifier is null, the box reports a modifier that
        // fills the available space.
        return ModifierFactory.fill(SpacingDefaults.INSTANCE);
    }

    public final String toString() {
        return "EmittableSizeBox(size=" + SizeText.format(this.size) + ", sizeMode=" + this.sizeMode + ", children=[\n" + childrenToString() + "\n])";
    }
}
