/*
 * Single-method factory that builds a Producer from a source and options.
 */
package unnamed;

public interface ProducerFactory {
    Producer create(ProducerSource source, ProducerOptions options);
}
