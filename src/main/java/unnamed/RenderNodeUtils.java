/*
 * Forwards to RenderNode.discardDisplayList, which frees the node's recorded drawing commands.
 */
package unnamed;

import android.view.RenderNode;

public abstract class RenderNodeUtils {
    public static void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
