/*
 * Supplies an Instant2 on demand through its one resolve method.
 */
package unnamed;

public interface Resolver {

    Instant2 resolve();
}
