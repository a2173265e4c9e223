/*
 * Declares an abstract class that inherits everything from AbstractTaskBase and adds no members.
 */
package unnamed;

public abstract class AbstractTask extends AbstractTaskBase {}
