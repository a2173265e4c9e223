/*
 * Each setter calls prepareWrite before casting message to IndexMessage and writing the current or
 * selected index.
 */
package unnamed;

public final class IndexController extends TitledBase
{
    public final void setCurrentIndex(int value) {
        prepareWrite();
        ((IndexMessage) message).setCurrentIndex(value);
    }

    public final void setSelectedIndex(int value) {
        prepareWrite();
        ((IndexMessage) message).setSelectedIndex(value);
    }

    public IndexController(BaseProto native_) {
        super(native_);
    }
}
