/*
 * Reports whether a message class is supported and supplies the MessageLayoutInfo for a class.
 */
package unnamed;

public interface MessageInfoProvider {
    boolean isSupported(Class cls);

    MessageLayoutInfo messageInfoFor(Class cls);
}
