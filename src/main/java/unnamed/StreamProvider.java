/*
 * Single-method interface that supplies a StreamSource when asked.
 */
package unnamed;

public interface StreamProvider {
    StreamSource getSource();
}
