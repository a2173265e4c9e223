/*
 * Sums text widths: each onText measures the string with the owner's paint and adds the result to
 * width, which starts at 0.
 */
package unnamed;

public final class TextWidthMeasurer extends TextVisitor {
    public final PendingQueue owner;
    public float width;

    public TextWidthMeasurer(PendingQueue owner) {
        this.owner = owner;
        this.width = 0.0F;
    }

    @Override
    public final void onText(String text) {
        float currentWidth = this.width;
        TextPaintHolder paintHolder = (TextPaintHolder) this.owner.content;
        float textWidth = paintHolder.paint.measureText(text);
        this.width = currentWidth + textWidth;
    }
}
