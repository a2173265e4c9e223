/*
 * Value type for an auth error body, holding an error code, a description and optional
 * weak-password details. Serialization goes through GoTrueErrorResponseSerializer. A static
 * descriptor is built once at class load.
 */
package unnamed;

@SerializableWith(with = GoTrueErrorResponseSerializer.class)
public final class GoTrueErrorResponse {
    public static final GoTrueErrorResponseSerializer Companion = new GoTrueErrorResponseSerializer();
    public static final ClassDescriptor descriptor;
    public final String description;
    public final String error;
    public final WeakPasswordInfo weakPassword;

    static {
        TypeDescriptor[] typeParameters = new TypeDescriptor[0];
        ClassDescriptor built = null;
        // The descriptor registers a single element, "error", backed by the string descriptor. Its
        // element count is read from the registry's names, which is 1 here.
        if (!StringChecks.isBlank("GoTrueErrorResponse")) {
            ElementRegistry elementRegistry = new ElementRegistry("GoTrueErrorResponse");
            elementRegistry.registerElement("error", StringDescriptorHolder.descriptor);
            built = new ClassDescriptor("GoTrueErrorResponse", DescriptorKind.CLASS, elementRegistry.names.size(), ArrayUtils.toList(typeParameters), elementRegistry);
        } else {
            ErrorReporter.fail("Blank serial names are prohibited");
        }
        descriptor = built;
    }

    public GoTrueErrorResponse(String error, String description, WeakPasswordInfo weakPassword) {
        this.error = error;
        this.description = description;
        this.weakPassword = weakPassword;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoTrueErrorResponse)) {
            return false;
        }
        GoTrueErrorResponse goTrueErrorResponse = (GoTrueErrorResponse) obj;
        // ObjectEquality.areEqual handles nulls, so two responses with both fields null compare
        // equal on those fields.
        return ObjectEquality.areEqual(this.error, goTrueErrorResponse.error) && ObjectEquality.areEqual(this.description, goTrueErrorResponse.description) && ObjectEquality.areEqual(this.weakPassword, goTrueErrorResponse.weakPassword);
    }

    public final int hashCode() {
        String str = this.error;
        // The hash is error's hash (0 when null) times 31, mixed with description by
        // ComposerErrors.mixHash using 31. The hash of weakPassword.details is then added, and a
        // null weakPassword adds 0.
        int h = ComposerErrors.mixHash((str == null ? 0 : str.hashCode()) * 31, 31, this.description);
        WeakPasswordInfo weakPasswordInfo = this.weakPassword;
        return h + (weakPasswordInfo != null ? weakPasswordInfo.details.hashCode() : 0);
    }

    public final String toString() {
        return "GoTrueErrorResponse(error=" + this.error + ", description=" + this.description + ", weakPassword=" + this.weakPassword + ')';
    }
}
