/*
 * Interface that extends BaseFunction and adds no members of its own.
 */
package unnamed;

public interface NoArgAction extends BaseFunction {
}
