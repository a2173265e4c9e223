/*
 * A single shared object standing in for the member-less annotation Marker, with the equality,
 * hash and text form an annotation object reports.
 */
package unnamed;

public final class MarkerAnnotation implements Marker {
    public static final MarkerAnnotation INSTANCE;

    @Override
    public final Class annotationType() {
        return Marker.class;
    }
    @Override
    public final boolean equals(Object object) {
        // Equal to any Marker instance, not only this one.
        return object instanceof Marker;
    }
    static {
        MarkerAnnotation markerAnnotation = new MarkerAnnotation();
        INSTANCE = markerAnnotation;
    }
    @Override
    public final int hashCode() {
        // With no members, the summed member hash is zero.
        return 0;
    }
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("@");
        stringBuilder = stringBuilder.append(Marker.class.getName());
        String string2 = "()";
        return stringBuilder.append(string2).toString();
    }
}
