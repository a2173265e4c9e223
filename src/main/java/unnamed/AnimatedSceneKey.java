/*
 * Identifies a scene by its Kotlin class together with the scene's own key, so two scenes of the
 * same class with equal keys give equal values in equals and hashCode.
 */
package unnamed;

import kotlin.reflect.KClass;

public final class AnimatedSceneKey {
    public final KClass screenClass;
    public final Object key;

    public AnimatedSceneKey(Scene scene) {
        // The class comes from the scene's runtime class, not from its declared type.
        KClass orCreateKotlinClass = Reflection.factory.getOrCreateKotlinClass(scene.getClass());
        Object key = scene.getKey();
        this.screenClass = orCreateKotlinClass;
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimatedSceneKey)) {
            return false;
        }
        AnimatedSceneKey animatedSceneKey = (AnimatedSceneKey) obj;
        return Objects2.areEqual(this.screenClass, animatedSceneKey.screenClass) && Objects2.areEqual(this.key, animatedSceneKey.key);
    }

    @Override
    public final int hashCode() {
        // hashCode calls key.hashCode directly, so it needs a non-null key.
        return this.key.hashCode() + (this.screenClass.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AnimatedSceneKey(clazz=" + this.screenClass + ", key=" + this.key + ")";
    }
}
