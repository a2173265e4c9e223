/*
 * Applies a fill and a scaled stroke to a shape sink, both taken from one timing adapter. The
 * reversed and loop settings are passed unchanged to both lookups, and the third argument is
 * always true.
 */
package unnamed;

public final class ShapeWriter implements ShapeStyle {
    public final TimingAdapter timing;
    public final boolean reversed;
    public final boolean loop;
    public final float scale;

    public ShapeWriter(TimingAdapter timingAdapter, boolean reversed, boolean loop, float f) {
        this.timing = timingAdapter;
        this.reversed = reversed;
        this.loop = loop;
        this.scale = f;
    }

    @Override
    public final void applyTo(ShapeSink sink) {
        TimingAdapter timingAdapter = this.timing;
        boolean reversed = this.reversed;
        boolean loop = this.loop;
        // Fill is set before stroke; the stroke gets the stored scale next to the adapter's
        // secondary value.
        sink.setFill(timingAdapter.primaryValue(reversed, loop, true));
        sink.setStroke(this.scale, timingAdapter.secondaryValue(reversed, loop, true));
    }
}
