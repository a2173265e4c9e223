/*
 * Per-child layout data holding a weight, a fill flag, and optional cross-axis alignment and flow
 * data, compared by value across all four.
 */
package unnamed;

public final class RowColumnParentData {
    public boolean fill;
    public Objects2 crossAxisAlignment;
    public n03 flowLayoutData;
    /**
     * Weight starts at 0 and fill at true. Alignment and flow data start as null.
     */
    public float weight = 0.0f;

    public RowColumnParentData() {
        this.fill = true;
        this.crossAxisAlignment = null;
        this.flowLayoutData = null;
    }

    @Override
    public final String toString() {
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=" + this.crossAxisAlignment + ", flowLayoutData=" + this.flowLayoutData + ')';
    }

    @Override
    public final int hashCode() {
        int alignmentHash;
        // The hash mixes weight, fill and alignment in that order, then ends with the flow data's
        // a field rather than its own hashCode. A null alignment or null flow data contributes 0.
        int mixBoolean = ComposerErrors.mixBoolean(Float.hashCode(this.weight) * 31, 31, this.fill);
        int flowHash = 0;
        Objects2 crossAxisAlignment = this.crossAxisAlignment;
        if (crossAxisAlignment == null) {
            alignmentHash = 0;
        } else {
            alignmentHash = crossAxisAlignment.hashCode();
        }
        int result = (mixBoolean + alignmentHash) * 31;
        n03 flowLayoutData = this.flowLayoutData;
        if (flowLayoutData != null) {
            flowHash = Float.hashCode(flowLayoutData.a);
        }
        return result + flowHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RowColumnParentData)) {
            return false;
        }
        RowColumnParentData rowColumnParentData = (RowColumnParentData) other;
        // Float.compare treats two NaN weights as equal and 0.0 and -0.0 as different, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.weight, rowColumnParentData.weight) != 0) {
            return false;
        }
        if (this.fill != rowColumnParentData.fill) {
            return false;
        }
        if (!Objects2.equal(this.crossAxisAlignment, rowColumnParentData.crossAxisAlignment)) {
            return false;
        }
        if (!Objects2.equal(this.flowLayoutData, rowColumnParentData.flowLayoutData)) {
            return false;
        }
        return true;
    }
}
