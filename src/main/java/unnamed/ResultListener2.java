/*
 * A callback that receives one ConfigWrapper through accept.
 */
package unnamed;

public interface ResultListener2 {
    void accept(ConfigWrapper config);
}
