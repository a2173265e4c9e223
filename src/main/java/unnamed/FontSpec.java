/*
 * Immutable description of named text styling: four float paddings, a brush, a packed long color,
 * an int style and an enabled flag, plus a serial id. Every constructor call takes the next value
 * of a shared static counter under a lock, giving each instance its own id. Equality and hashing
 * use every field except that id, so two specs built from the same values are equal even though
 * their ids differ.
 */
package unnamed;

public final class FontSpec {
    public static int instanceCount;
    public static final ProfileInstallHelper countLock = new ProfileInstallHelper(4);
    public final String name;
    public final float leftPad;
    public final float rightPad;
    public final float topPad;
    public final float bottomPad;
    public final BrushSpec brush;
    public final long color;
    public final int style;
    public final boolean isEnabled;
    public final int instanceId;

    public FontSpec(String str, float f, float f2, float f3, float f4, BrushSpec brushSpec, long j, int i, boolean z) {
        int id;
        // The read and the increment happen together inside the lock, so two concurrent
        // constructions here cannot take the same id.
        synchronized (countLock) {
            id = instanceCount++;
        }
        this.name = str;
        this.leftPad = f;
        this.rightPad = f2;
        this.topPad = f3;
        this.bottomPad = f4;
        this.brush = brushSpec;
        this.color = j;
        this.style = i;
        this.isEnabled = z;
        this.instanceId = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FontSpec) {
                FontSpec fontSpec = (FontSpec) obj;
                // Left and right pads are compared through DpValue.equal, while top and bottom
                // pads use plain float ==.
                return Objects2.areEqual(this.name, fontSpec.name) && DpValue.equal(this.leftPad, fontSpec.leftPad) && DpValue.equal(this.rightPad, fontSpec.rightPad) && this.topPad == fontSpec.topPad && this.bottomPad == fontSpec.bottomPad && this.brush.equals(fontSpec.brush) && ColorOps.equal(this.color, fontSpec.color) && this.style == fontSpec.style && this.isEnabled == fontSpec.isEnabled;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int combined = CodeUtil.hashFloat(CodeUtil.hashFloat(CodeUtil.hashFloat(CodeUtil.hashFloat(this.name.hashCode() * 31, 31, this.leftPad), 31, this.rightPad), 31, this.topPad), 31, this.bottomPad);
        BrushSpec brushSpec = this.brush;
        int seed = ColorOps.hashSeed;
        return Boolean.hashCode(this.isEnabled) + HashUtils.hashInt(this.style, HashUtils.hashLong(this.color, (brushSpec.hashCode() + combined) * 31, 31), 31);
    }
}
