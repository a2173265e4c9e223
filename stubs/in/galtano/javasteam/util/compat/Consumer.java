// Stand-in for JavaSteam (in.dragonbra:javasteam, imported as in.galtano.javasteam; the served
// 1.2.0 lacks most imported classes): the callback interface callbacks are delivered through.
package in.galtano.javasteam.util.compat;

public interface Consumer<T> {
    void accept(T t);
}
