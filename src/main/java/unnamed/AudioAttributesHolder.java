/*
 * Lazily builds one android.media.AudioAttributes and keeps it in the shared INSTANCE, so later
 * calls reuse the same object. The builder starts from fixed content type, flags and usage values.
 * It then gets extra settings from version-specific helpers, but only on API levels that provide
 * them. Equality ignores the attributes: every instance of this class is equal to every other and
 * returns the same hash code.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

public final class AudioAttributesHolder {
    public static final AudioAttributesHolder INSTANCE = new AudioAttributesHolder();
    public AudioAttributes attributes;

    static {
        IntLists.of(0, 1, 2, 3, 4);
        IntKeys.keyOf(5);
        IntKeys.keyOf(6);
    }

    public final int hashCode() {
        return -436042064;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || AudioAttributesHolder.class != other.getClass()) {
            return false;
        }
        return true;
    }

    public final AudioAttributes getAttributes() {
        if (this.attributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
            if (Build.VERSION.SDK_INT >= 29) {
                AudioApi29.configurePolicy(builder);
                AudioApi29.configureChannels(builder);
            }
            if (Build.VERSION.SDK_INT >= 32) {
                AudioApi32.configureBehavior(builder);
                AudioApi32.configureSpatial(builder);
            }
            // Cached in a public field, so a value assigned from outside is returned rather than
            // rebuilt.
            this.attributes = builder.build();
        }
        return this.attributes;
    }
}
