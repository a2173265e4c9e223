/*
 * In onEnd, finds a PluginHost and registers a PluginCallback on it that carries this installer's
 * pluginId. It looks first among the holder's dependencies in the third list, then among the
 * plugins in the first list. A host found only among the plugins is first passed to
 * holder.resolveDependency. If neither list has one, an error naming both the host class and the
 * plugin list is reported and nothing is registered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class PluginInterceptorInstaller extends SpanVisitor {
    public final int pluginId;

    public PluginInterceptorInstaller(int n) {
        this.pluginId = n;
    }

    @Override
    public final void onEnd(ServiceHolder holder) {
        ArrayList pluginList = (ArrayList) holder.first;
        Iterator dependencyIterator = ((ArrayList) holder.third).iterator();
        SpanVisitor host = null;
        // The first dependency whose class is PluginHost or a subclass ends the search. The loop
        // also breaks, with host still null, when the iterator runs out.
        while (true) {
            boolean flag;
            if (dependencyIterator.hasNext()) {
                SpanVisitor dependency = (SpanVisitor) dependencyIterator.next();
                if (PluginHost.class.isAssignableFrom(dependency.getClass())) {
                    flag = true;
                }
                else {
                    flag = false;
                }
                if (!flag) continue;
                host = dependency;
            }
            break;
        }

        // A host found among the dependencies needs no resolving, so only the empty branch runs.
        if (host != null) {

        } else {
            Iterator iterator = pluginList.iterator();

            while (true) {
                boolean flag;
                if (!iterator.hasNext()) {
                    host = null;
                    break;
                }
                SpanVisitor h = (SpanVisitor) iterator.next();
                if (PluginHost.class.isAssignableFrom(h.getClass())) {
                    flag = true;
                }
                else {
                    flag = false;
                }
                if (flag) {
                    host = h;
                    break;
                }
            }

            // Registration is skipped entirely in this case, so the host's callbacks stay
            // untouched.
            if (host == null) {
                ErrorReporter.report("Requested plugin is not added: ", PluginHost.class.getName(), ", plugins: ", pluginList);
                return;
            }
            holder.resolveDependency(host);
        }
        PluginHost pluginHost = (PluginHost) host;

        // A new PluginCallback is created on each call and added to the host's callbacks.
        PluginCallback callback = new PluginCallback(this.pluginId);
        pluginHost.callbacks.add(callback);
    }
}
