/*
 * Passes one task to every child handler in array order, each child receiving the same task
 * object.
 */
package unnamed;

public final class CompositeTask implements TaskHandler {
    public final TaskHandler[] children;

    public CompositeTask(TaskHandler[] children) {
        this.children = children;
    }

    @Override
    public void handle(Task task) {
        for (TaskHandler child : this.children) {
            child.handle(task);
        }
    }
}
