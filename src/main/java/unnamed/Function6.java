/*
 * Six-argument callable returning an Object, extending BaseFunction.
 */
package unnamed;

public interface Function6 extends BaseFunction {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
