/*
 * Supplies the shared UserSettingsSerializer instance as a ValueSerializer.
 */
package unnamed;

public final class SettingsSerializerProvider2 {

    public SettingsSerializerProvider2() {
    }

    public final ValueSerializer serializer() {
        return UserSettingsSerializer.INSTANCE;
    }
}
