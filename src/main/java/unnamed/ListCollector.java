/*
 * A no-argument supplier that drains one of two interceptor lists on a ComponentRegistry: kind 0
 * reads interceptors, and any other kind reads keyedInterceptors. Each entry is a callback that
 * yields a list, and the results are concatenated in entry order into a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListCollector implements Function0 {
    public final int kind;
    public final ComponentRegistry owner;

    public ListCollector(ComponentRegistry componentRegistry, int kind) {
        this.kind = kind;
        this.owner = componentRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComponentRegistry componentRegistry = this.owner;
                List list = componentRegistry.interceptors;
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ListUtils.appendAll((List) ((Function0) list.get(i)).invoke(), arrayList);
                }
                // Replacing the source with the empty list means a later call returns an empty
                // result, and suppliers already drained are not invoked again.
                componentRegistry.interceptors = EmptyList.INSTANCE;
                return arrayList;
            default:
                ComponentRegistry componentRegistry2 = this.owner;
                List list2 = componentRegistry2.keyedInterceptors;
                ArrayList arrayList2 = new ArrayList();
                int size2 = list2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    ListUtils.appendAll((List) ((Function0) list2.get(i2)).invoke(), arrayList2);
                }
                componentRegistry2.keyedInterceptors = EmptyList.INSTANCE;
                return arrayList2;
        }
    }
}
