/*
 * Gathers five mutable lists and turns them into a ComponentRegistry with build(), which wraps
 * each list with CommentHeaderParser.toImmutable and passes them in the order primary, secondary,
 * tertiary, converted, converters. A builder can start empty, from a HandlerListSource, or from an
 * existing ComponentRegistry. The add methods then append wrapped entries to the lists before
 * build is called. The lists are public fields, so any code holding the builder shares them and
 * can change them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KClass;

public final class HandlerListBuilder {
    /**
     * When seeded from a ComponentRegistry, these three are copied from its mappers, fetchers and
     * decoders respectively.
     */
    public final ArrayList primary;
    public final ArrayList secondary;
    public final ArrayList tertiary;
    public final ArrayList converted;
    public final ArrayList converters;

    public HandlerListBuilder() {
        this.primary = new ArrayList();
        this.secondary = new ArrayList();
        this.tertiary = new ArrayList();
        this.converted = new ArrayList();
        this.converters = new ArrayList();
    }

    public HandlerListBuilder(HandlerListSource registry) {
        List list = registry.primary;
        this.primary = CollectionUtils.copyOf(list);
        this.secondary = CollectionUtils.copyOf(registry.secondary);
        this.tertiary = CollectionUtils.copyOf(registry.tertiary);
        this.converted = CollectionUtils.copyOf(registry.converted);
        this.converters = CollectionUtils.copyOf(registry.converters);
    }

    public void addMvEntry(ProducerFactory factory) {
        // Factories added here are wrapped with a second argument of 1, while those seeded from a
        // registry's fetcherLazy get 0.
        this.converters.add(new ProviderLambda(factory, 1));
    }

    public void addBackendClass(BackendSource source, Class cls) {
        // Class sources and KClass sources both land in secondary.
        this.secondary.add(new ClassBinding(source, cls));
    }

    public void addFlowKClass(FlowSource2 source, KClass kClass) {
        this.secondary.add(new ClassBinding(source, kClass));
    }

    public void addRequestKClass(ValueTransformer converter, KClass kClass) {
        this.converted.add(new MultiActionLambda(0, converter, kClass));
    }

    public void addRequestClass(RequestClassSource converter, Class cls) {
        this.converted.add(new ClassBinding(converter, cls));
    }

    public ComponentRegistry build() {
        return new ComponentRegistry(CommentHeaderParser.toImmutable(this.primary), CommentHeaderParser.toImmutable(this.secondary), CommentHeaderParser.toImmutable(this.tertiary), CommentHeaderParser.toImmutable(this.converted), CommentHeaderParser.toImmutable(this.converters));
    }

    public HandlerListBuilder(ComponentRegistry registry) {
        this.primary = CollectionUtils.copyOf(registry.mappers);
        this.secondary = CollectionUtils.copyOf(registry.fetchers);
        this.tertiary = CollectionUtils.copyOf(registry.decoders);
        // Each entry read from mapperLazy must be a ClassBinding, or the cast throws
        // ClassCastException; each is wrapped as a FlowBinding with 23 and stored in converted.
        Iterable iterable = (List) registry.mapperLazy.getValue();
        Iterator it = iterable.iterator();
        Collection collectionArrayList = new ArrayList();
        while (it.hasNext()) {
            collectionArrayList.add(new FlowBinding((ClassBinding) it.next(), 23));
        }
        this.converted = (ArrayList) collectionArrayList;
        Iterable iterable2 = (List) registry.fetcherLazy.getValue();
        Iterator it2 = iterable2.iterator();
        Collection collectionArrayList2 = new ArrayList();
        while (it2.hasNext()) {
            // Each fetcherLazy entry is cast to ProducerFactory and wrapped with 0, unlike the 1
            // that addMvEntry uses.
            collectionArrayList2.add(new ProviderLambda((ProducerFactory) it2.next(), 0));
        }
        this.converters = (ArrayList) collectionArrayList2;
    }
}
