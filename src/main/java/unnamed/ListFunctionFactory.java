/*
 * Builds a single-pane scene from an entry list: the first entry supplies both the scene key and
 * the main entry, and every entry after it is passed on as the rest.
 */
package unnamed;

import java.util.List;

public final class ListFunctionFactory implements SceneFactory {
    @Override
    public final DisplayScene create(SystemProbe systemProbe, List list) {
        return new SinglePaneScene(((SceneEntry) CollectionUtils.first(list)).key, (SceneEntry) CollectionUtils.first(list), CollectionUtils.drop(1, list));
    }
}
