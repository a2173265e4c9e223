/*
 * Declares two scroll callbacks: a scrolling flag with three ints, and four-int progress.
 */
package unnamed;

public interface ScrollListener {
    void onScrollChanged(boolean scrolling, int first, int second, int third);

    void onScrollProgress(int first, int second, int third, int fourth);
}
