/*
 * Builds a ValueSerializer for a type from a list of type arguments.
 */
package unnamed;

import java.util.List;

public abstract class TypeSerializerFactory {
    public abstract ValueSerializer createSerializer(List typeArguments);
}
