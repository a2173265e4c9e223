/*
 * Interface that adds no members of its own to MeasureScopeBase.
 */
package unnamed;

public interface ExtensionPoint extends MeasureScopeBase {
}
