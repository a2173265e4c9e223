/*
 * Yes-or-no check via isMet; DEFAULT is one shared AlwaysTrueCheck instance.
 */
package unnamed;

public interface Constraint {
    AlwaysTrueCheck DEFAULT = new AlwaysTrueCheck();

    boolean isMet();
}
