/*
 * Wraps a SceneState with value equality on that scene.
 */
package unnamed;

public final class SceneInfo extends BaseSceneInfo {
    public final SceneState scene;

    public SceneInfo(SceneState scene) {
        this.scene = scene;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> otherClass = obj.getClass();
            // The runtime class must match exactly before the scenes are compared through
            // Objects2.equal.
            if (SceneInfo.class == otherClass) {
                return Objects2.equal(this.scene, ((SceneInfo) obj).scene);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // scene must be non-null here, because its hashCode is called directly.
        return this.scene.hashCode();
    }

    @Override
    public final String toString() {
        return "SceneInfo(scene=" + this.scene + ")";
    }
}
