/*
 * Single-use builder that assembles a vector image. The constructor applies defaults from a
 * bitmask and seeds a stack holding the root group. addPath appends a path to whichever group sits
 * on top of that stack. build folds any nested groups still on the stack into their parents, then
 * wraps the root in a FontSpec. Once build sets the built flag, both later addPath and build calls
 * reach StateChecks.fail before touching the stack.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ImageVectorBuilder {
    public final String name;
    public final float viewportWidth;
    public final float viewportHeight;
    public final float defaultWidth;
    public final float defaultHeight;
    public final long tintColor;
    public final int blendMode;
    public final boolean autoMirror;
    /**
     * Open groups with the innermost last; index 0 holds rootGroup, and build never pops it.
     */
    public final ArrayList groupStack;
    public final GroupParams rootGroup;
    /**
     * Set only at the end of a successful build and checked before every change to the stack.
     */
    public boolean built;

    public ImageVectorBuilder(String name, float viewportWidth, float viewportHeight, float defaultWidth, float defaultHeight, long tintColor, int blendMode, boolean autoMirror, int defaultsMask) {
        // Each defaultsMask bit replaces one argument: 1 the name (empty), 32 the tint, 64 the
        // blend mode (5), 128 autoMirror (false). For example, mask 0xA1 (128+32+1) keeps only the
        // caller's blend mode.
        long tintColor2 = (defaultsMask & 32) != 0 ? ColorOps.UNSPECIFIED : tintColor;
        String name2 = (defaultsMask & 1) != 0 ? "" : name;
        int blendMode2 = (defaultsMask & 64) != 0 ? 5 : blendMode;
        boolean autoMirror2 = (defaultsMask & 128) != 0 ? false : autoMirror;
        this.name = name2;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.tintColor = tintColor2;
        this.blendMode = blendMode2;
        this.autoMirror = autoMirror2;
        this.groupStack = new ArrayList();
        // The root group is created through its own defaults mask 1023 and pushed as the stack's
        // bottom entry.
        this.rootGroup = new GroupParams(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.groupStack.add(this.rootGroup);
    }

    public static void addPath(ImageVectorBuilder builder, List pathData, int fillType, SolidColor fill, SolidColor strokeBrush, float lineWidth, int cap, int join, float miterLimit, int defaultsMask) {
        int fillType2;
        int cap2;
        int join2;
        // Bits 2, 32, 128, 256, 512 and 1024 replace fill type, stroke brush, line width, cap,
        // join and miter limit with 0, null, 0, 0, 0 and 4.
        if ((defaultsMask & 2) != 0) {
            int defaultValue = VectorDefaults.defaultValue;
            fillType2 = 0;
        } else {
            fillType2 = fillType;
        }
        SolidColor strokeBrush2 = (defaultsMask & 32) != 0 ? null : strokeBrush;
        float lineWidth2 = (defaultsMask & 128) != 0 ? 0.0f : lineWidth;
        if ((defaultsMask & 256) != 0) {
            int defaultValue = VectorDefaults.defaultValue;
            cap2 = 0;
        } else {
            cap2 = cap;
        }
        if ((defaultsMask & 512) != 0) {
            int defaultValue = VectorDefaults.defaultValue;
            join2 = 0;
        } else {
            join2 = join;
        }
        float miterLimit2 = (defaultsMask & 1024) != 0 ? 4.0f : miterLimit;
        // Reuse after build is refused through StateChecks.fail before the stack is touched.
        if (builder.built) {
            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // The path joins the children of the top, innermost open group; with no nested groups that
        // is rootGroup. The path name is always empty.
        ArrayList arrayList = builder.groupStack;
        ((GroupParams) arrayList.get(arrayList.size() - 1)).children.add(new VectorPath("", pathData, fillType2, fill, 1.0f, strokeBrush2, 1.0f, lineWidth2, cap2, join2, miterLimit2, 0.0f, 1.0f, 0.0f));
    }

    public final FontSpec build() {
        if (this.built) {
            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // Closes open groups innermost first: each popped GroupParams becomes a VectorGroup
        // appended to the new top's children. With stack [root, A, B], B lands in A, then A in
        // root.
        while (this.groupStack.size() > 1) {
            if (this.built) {
                StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            GroupParams oldGroup = (GroupParams) this.groupStack.remove(this.groupStack.size() - 1);
            ((GroupParams) this.groupStack.get(this.groupStack.size() - 1)).children.add(new VectorGroup(oldGroup.name, oldGroup.rotate, oldGroup.pivotX, oldGroup.pivotY, oldGroup.scaleX, oldGroup.scaleY, oldGroup.translationX, oldGroup.translationY, oldGroup.clipPathData, oldGroup.children));
        }
        int i = FontSpec.instanceCount;
        // The root is converted last, after every nested group has been folded into it. The image
        // carries the builder's name, sizes, tint, blend mode and mirror flag.
        FontSpec vector = new FontSpec(this.name, this.viewportWidth, this.viewportHeight, this.defaultWidth, this.defaultHeight, new VectorGroup(this.rootGroup.name, this.rootGroup.rotate, this.rootGroup.pivotX, this.rootGroup.pivotY, this.rootGroup.scaleX, this.rootGroup.scaleY, this.rootGroup.translationX, this.rootGroup.translationY, this.rootGroup.clipPathData, this.rootGroup.children), this.tintColor, this.blendMode, this.autoMirror);
        // Marked built only after the FontSpec exists, so built stays false if construction
        // throws.
        this.built = true;
        return vector;
    }
}
