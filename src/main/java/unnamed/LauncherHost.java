/*
 * A LauncherBase whose only addition is passing a new LauncherDelegate to its constructor.
 */
package unnamed;

public final class LauncherHost extends LauncherBase {
    public LauncherHost() {
        super(new LauncherDelegate());
    }
}
