/*
 * Gives access to the shared RouteSerializer instance as a BinarySerializer.
 */
package unnamed;

public final class RouteSerializerCompanion {

    public final BinarySerializer serializer() {
        return RouteSerializer.INSTANCE;
    }
}
