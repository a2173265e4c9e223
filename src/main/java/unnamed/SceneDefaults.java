package unnamed;

/**
 * Default scene settings.
 */
public interface SceneDefaults {

    DebugFlag DEFAULT_TRANSITION = DebugFlag.DEFAULT;

}
