/*
 * One-argument function contract extending BaseFunction with an Object result.
 */
package unnamed;

public interface UnaryCallback extends BaseFunction {
	public Object invoke(Object p1);
}
