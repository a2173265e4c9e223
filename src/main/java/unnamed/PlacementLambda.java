/*
 * Passes up to three z56 children to y56.j, each with 0.0f and two computed offsets. An optional
 * first child receives 0 and (width - X) / 2. The main child receives topOffset. The bottom child
 * receives height minus its c. When sideBySide is set, the main and bottom offsets are computed as
 * one row; otherwise each child is centered on its own using its X.
 */
package unnamed;

public final class PlacementLambda implements e83 {

    public final z56 firstChild;
    public final boolean sideBySide;
    public final z56 mainChild;
    public final int spacing;
    public final int width;
    public final int topOffset;
    public final int height;
    public final z56 bottomChild;

    public PlacementLambda(z56 firstChild, int width, boolean sideBySide, z56 mainChild, int spacing, int topOffset, z56 bottomChild, int height) {
        this.firstChild = firstChild;
        this.width = width;
        this.sideBySide = sideBySide;
        this.mainChild = mainChild;
        this.spacing = spacing;
        this.topOffset = topOffset;
        this.bottomChild = bottomChild;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        z56 bottom = null;
        y56 scope = (y56) obj;
        scope.getClass();
        z56 first = this.firstChild;
        if (first != null) {
            // Integer division rounds an odd difference down; width 101 and X 50 give 25.
            scope.j(0.0f, 0, (this.width - first.X) / 2, first);
        }
        z56 main = this.mainChild;
        int mainWidth = main.X;
        boolean sideBySide = this.sideBySide;
        int top = this.topOffset;
        z56 bottomChild = this.bottomChild;
        int height = this.height;
        if (sideBySide) {
            // Main and bottom children are centered together as one row, separated by the spacing.
            int remaining = (this.width - mainWidth) - this.spacing;
            // With width 100, main X 30 and spacing 10, remaining is 60, so main receives 30 and
            // the bottom child 30 + 30 = 60.
            scope.j(0.0f, top, remaining / 2, main);
            scope.j(0.0f, height - bottomChild.c, (remaining / 2) + main.X, bottomChild);
        } else {
            int mainX = (this.width - mainWidth) / 2;
            scope.j(0.0f, top, mainX, main);
            // In the stacked case the bottom child is optional, and nothing more is placed when it
            // is null.
            if (bottomChild != null) {
                bottom = bottomChild;
            }
            if (bottom != null) {
                scope.j(0.0f, height - bottom.c, (this.width - bottom.X) / 2, bottom);
            }
        }
        return cx8.a;
    }
}
