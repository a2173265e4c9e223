/*
 * Builds a path from the shape's outline: one reused path is reset, filled with the outline sized
 * to the rect, then moved to the rect's top-left. Each call returns that same path object, so an
 * earlier result changes on the next call.
 */
package unnamed;

public final class SessionFactory2 implements ElementFactory {
    public final Shape spec;
    public final AndroidPath builder;

    public SessionFactory2(Shape shape) {
        this.spec = shape;
        this.builder = PathFactory.create();
    }

    @Override
    public final GraphicsPath create(ViewModelOwner viewModelOwner, Rect2 rect2, LayoutDirection layoutDirection, DensityScope densityScope) {
        AndroidPath path = this.builder;
        path.reset();
        CoroutineDispatchers.addOutline(path, this.spec.createOutline(rect2.getSize(), layoutDirection, densityScope));
        path.translate(rect2.getTopLeft());
        return path;
    }
}
