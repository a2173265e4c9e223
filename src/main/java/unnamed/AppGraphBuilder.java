/*
 * Builds a ResourceHolder object graph from one Context. A HostMatcher wraps the context first,
 * and every later provider or factory is built from pieces made earlier, so the steps must stay in
 * this order. build throws IllegalStateException if context was never set. Otherwise it returns a
 * holder with its default, comments, scope, session and service providers filled in.
 */
package unnamed;

import android.content.Context;

public final class AppGraphBuilder {
    public Context context;

    public ResourceHolder build() {
        Context context = this.context;
        if (context == null) {
            // The message uses the canonical class name, so it reads "android.content.Context must
            // be set".
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ResourceHolder result = new ResourceHolder();
        result.defaultProvider = Providers.singleton(IconFactoryDefault.DEFAULT_ICON);
        HostMatcher x = new HostMatcher(context, 10);
        result.hostMatcher = x;
        ResultHolder2 result2 = new ResultHolder2(x);
        result.commentsProvider = Providers.singleton(new OpusComments(13, x, result2));
        // This reads hostMatcher back from result, so the assignment above must come first.
        result.scopeFactory = new ScopeFactory(result.hostMatcher, 26);
        Provider connectionProvider = Providers.singleton(new ConnectionFactory(result.hostMatcher, 0));
        // writer becomes the session provider and is also handed, several times over, to every
        // consumer built on the next lines.
        Provider writer = Providers.singleton(new SessionFactory(result.scopeFactory, connectionProvider));
        result.sessionProvider = writer;
        // One shared service instance feeds all three consumers below.
        ServiceHolder service = new ServiceHolder(result.hostMatcher, writer, new ClockFactory(14), 24);
        result.serviceProvider = Providers.singleton(new ServiceHolder(new DiagnosticSession(result.defaultProvider, result.commentsProvider, service, writer, writer, 2), new SessionPersister(result.hostMatcher, result.commentsProvider, writer, service, result.defaultProvider, writer, writer), new WriterFactory(result.defaultProvider, writer, service, writer), 28));
        return result;
    }
}
