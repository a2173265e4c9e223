/*
 * Starts URI handling, URI opening and a default launch as background work. Each of these three
 * methods wraps this handler and its arguments in a block object, launches it in a scope built on
 * the IO dispatcher, and returns the launched work converted to a future as an ActionResult. The
 * call returns at once, and the outcome arrives through that future.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

public final class ActionHandler2 {
    public final ActionSource source;

    public ActionHandler2(ActionSource actionSource) {
        this.source = actionSource;
    }

    public ActionResult submitRequest(PendingRequest request) {
        throw null;
    }

    public ActionResult handleUriEvent(Uri uri, InputEvent inputEvent) {
        // Dereferencing uri makes a null one fail here, before any work is launched.
        uri.getClass();
        return ComposedModifier.toFuture(CenterAlignment.launchInScope(ComposableLambdas.withDefaultDispatcher(DispatcherProvider.IO), null, new UriEventBlock(this, uri, inputEvent, null, 3), 3));
    }

    public ActionResult launchDefault() {
        return ComposedModifier.toFuture(CenterAlignment.launchInScope(ComposableLambdas.withDefaultDispatcher(DispatcherProvider.IO), null, new LaunchBlock(this, null, 18), 3));
    }

    public ActionResult submitSpec(RequestSpec spec) {
        throw null;
    }

    public ActionResult openUri(Uri uri) {
        uri.getClass();
        return ComposedModifier.toFuture(CenterAlignment.launchInScope(ComposableLambdas.withDefaultDispatcher(DispatcherProvider.IO), null, new UriOpenBlock(this, uri, null, 7), 3));
    }

    public ActionResult submitLink(LinkRequest request) {
        throw null;
    }

    public ActionResult submitLinkUpdate(LinkUpdateRequest request) {
        throw null;
    }
}
