/*
 * Carries a finished measurement: width, height, alignment lines and a callback, each returned
 * unchanged by its getter. Every method switches on kind, but both branches return the same field,
 * and placeChildren does nothing in either.
 */
package unnamed;

import java.util.Map;

public final class LayoutSnapshot implements MeasureResult {
    public final int kind;
    public final int width;
    public final int height;
    public final Map map;
    public final UnaryCallback source;


    /**
     * Arguments are width, height, alignment map and callback, with kind last.
     */
    public LayoutSnapshot(int i, int i2, Map map, UnaryCallback unaryCallback, int i3) {
        this.kind = i3;
        this.width = i;
        this.height = i2;
        this.map = map;
        this.source = unaryCallback;
    }

    /**
     * The map is handed back as given, with no copy made here.
     */
    @Override
    public final Map getAlignmentLines() {
        switch (this.kind) {
            case 0:
                return this.map;
            default:
                return this.map;
        }
    }

    private final void release() {
    }

    @Override
    public final UnaryCallback getCallback() {
        switch (this.kind) {
            case 0:
                return this.source;
            default:
                return this.source;
        }
    }

    @Override
    public final void placeChildren() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    private final void discard() {
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0:
                return this.height;
            default:
                return this.height;
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return this.width;
            default:
                return this.width;
        }
    }
}
