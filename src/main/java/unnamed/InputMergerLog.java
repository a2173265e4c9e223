/*
 * Holds only the logging tag created for the InputMerger component.
 */
package unnamed;

public abstract class InputMergerLog {
    public static final String TAG = WorkManagerLogger.createTag("InputMerger");
}
