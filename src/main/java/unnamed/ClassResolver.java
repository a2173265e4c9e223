/*
 * Contract for finding a class's ClassInfo and for checking whether a class is available.
 */
package unnamed;

public interface ClassResolver {
    ClassInfo findDefinition(Class cls);

    boolean isAvailable(Class cls);
}
