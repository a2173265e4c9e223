/*
 * Single-method contract for releasing what an implementing object holds, through dispose.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
