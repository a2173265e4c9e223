package unnamed;

/**
 * Base type that fixes a width and height at construction and leaves subclasses to define apply
 * against a database.
 */
public abstract class SizedRenderer {
    public final int width;
    public final int height;

    public SizedRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void apply(SqlDatabase db);
}
