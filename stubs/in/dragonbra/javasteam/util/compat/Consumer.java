// Stand-in for JavaSteam (in.dragonbra:javasteam; the served
// 1.2.0 lacks most imported classes): the callback interface callbacks are delivered through.
package in.dragonbra.javasteam.util.compat;

public interface Consumer<T> {
    void accept(T t);
}
