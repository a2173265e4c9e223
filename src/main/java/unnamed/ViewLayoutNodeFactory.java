/*
 * Captures everything a ViewLayoutNodeBuilder needs, so that each invoke builds a fresh builder
 * from it and returns that builder's layout node; no node is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ViewLayoutNodeFactory extends LambdaBase implements ClickAction {
    public final Context context;
    public final Action1 action;

    public final NodeCallback callback;
    public final ScopeParams params;
    public final int key;
    public final View view;

    public ViewLayoutNodeFactory(Context context, Action1 action1, NodeCallback nodeCallback, ScopeParams scopeParams, int i, View view) {
        super(0);
        this.context = context;
        this.action = action1;
        this.callback = nodeCallback;
        this.params = scopeParams;
        this.key = i;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // The stored view must be a ComposeHostView, or this cast throws ClassCastException on
        // every invoke.
        ComposeHostView hostView = (ComposeHostView) view;
        Action1 action1 = this.action;
        NodeCallback nodeCallback = this.callback;
        ScopeParams scopeParams = this.params;
        int i = this.key;
        return new ViewLayoutNodeBuilder(this.context, action1, nodeCallback, scopeParams, i, hostView).getLayoutNode();
    }
}
