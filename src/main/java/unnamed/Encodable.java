/*
 * Contract for values that can convert themselves into a ResultNode for encoding.
 */
package unnamed;

public interface Encodable {
   ResultNode toPrimitive();
}
