/*
 * Callback that receives either a selected int value or a cancel notice.
 */
package unnamed;

public interface IntEventListener {
    void onSelected(int z);
    void onCancel();
}
