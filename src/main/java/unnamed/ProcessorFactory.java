/*
 * Creates a new ProcessorImpl for each request from the descriptor's request and the given state,
 * using the store and options fixed at construction.
 */
package unnamed;

public final class ProcessorFactory implements ProducerFactory {
    public final ProcessorStore store;
    public final ProcessorOptions options;

    public ProcessorFactory(ProcessorStore store, ProcessorOptions options) {
        this.store = store;
        this.options = options;
    }

    @Override
    public final ProcessorResult createProcessor(RequestDescriptor descriptor, ConfigHolder state) {
        return new ProcessorImpl(descriptor.request, state, this.store, this.options);
    }
}
