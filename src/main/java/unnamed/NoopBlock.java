/*
 * A final subclass of BaseBlock that declares no members of its own.
 */
package unnamed;

public final class NoopBlock extends BaseBlock {
}
