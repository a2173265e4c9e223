/*
 * Declares one operation that merges two strings into a single string.
 */
package unnamed;

public interface Combiner {
   String combine(String first, String second);
}
