/*
 * Undoes a registration when disposed, with kind choosing which one. It may remove a back
 * callback, an observer, a map entry, a lifecycle observer, an action listener or a scope record,
 * release a held resource, or drop one reference to a view's insets listeners. Target and argument
 * are cast according to kind, so a mismatch fails with ClassCastException on dispose.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class DisposableAction implements Disposable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DisposableAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            // Kinds 0 and 6 both remove a back callback and differ only in the argument type cast
            // before the call.
            case 0 -> ((BackHandlerBridge)this.target).removeCallback((ReceiverRegistration)this.argument);
            case 1 -> {
                ContentState state = (ContentState)this.target;
                ContentObserver observer = (ContentObserver)this.argument;
                state.registry.unregister(observer);
            }
            case 2 -> ((StateRegistry) this.target).entries.remove(this.argument);
            case 3 -> ((ScopeProvider2)this.target).getScope().removeObserver((LifecycleCallbackObserver)this.argument);
            // Detaches the callbacks first, then clears the holder's listener field.
            case 4 -> {
                ((StateCallbacks)this.target).detach();
                ((StateHolder3)this.argument).listener = null;
            }
            case 5 -> {
                ViewActionListener listener = (ViewActionListener)target;
                // A null listener or a null owner makes this a no-op.
                if (listener != null) {
                    VideoSurfaceOwner adapter = (VideoSurfaceOwner)argument;
                    if (adapter != null) {
                        ((VideoSurfaceController)adapter).removeActionListener(listener);
                    }
                }
            }
            case 6 -> ((BackHandlerBridge) this.target).removeCallback((CallbackHolder) this.argument);
            case 7 -> {
                MutableState ref = (MutableState)target;
                ResourceHandle handle = (ResourceHandle)ref.getValue();
                // The listener is told about the release before the state is cleared. After
                // clearing, a repeated dispose finds null and does nothing.
                if (handle != null) {
                    ResourceRelease wrapper = new ResourceRelease(handle);
                    Object listener = argument;
                    if (listener != null) {
                        ((ResourceReleaseListener)listener).onRelease(wrapper);
                    }
                    ref.setValue(null);
                }
            }
            case 8 -> ((ScopeContext)this.target).children.remove((ScopeContext)this.argument);
            case 9 -> {
                ScopeContext scopeContext = (ScopeContext)target;
                LazyStateHolder holder = (LazyStateHolder)argument;
                // The record is looked up through the holder's current state at dispose time, and
                // with no handle nothing is removed.
                ScopeHandle2 scopeHandle = (ScopeHandle2)holder.state.getValue();
                if (scopeHandle != null) {
                    ScopeRecord record = scopeHandle.record;
                    scopeContext.records.remove(record);
                }
            }
            case 10 -> ((ScopeContext)this.target).records.remove((ScopeRecord)this.argument);
            default -> {
                InsetsHolder dispatcher = (InsetsHolder)target;
                View fragment = (View)argument;
                // Each dispose takes one reference off accessCount. For example, 2 becomes 1 and
                // the listeners stay, while 1 becomes 0 and the insets listener, animation
                // callback and attach listener are removed.
                int ix = dispatcher.accessCount;
                int result = ix + -1;
                dispatcher.accessCount = result;
                // The last accessor is gone: stop listening for insets on the view
                if (result == 0) {
                    WeakHashMap weakMap = ViewCompatBridge.viewMap;
                    ViewInsetsApi.setInsetsListener(fragment, null);
                    ViewCompatBridge.setInsetsAnimationCallback(fragment, null);
                    fragment.removeOnAttachStateChangeListener(dispatcher.insetsListener);
                }
            }
        }
    }
}
