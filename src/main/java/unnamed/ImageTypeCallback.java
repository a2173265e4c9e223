/*
 * Zero-argument action that passes a stored image type to a stored callback and returns the unit
 * value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ImageType;

public final class ImageTypeCallback implements Function0 {
    public final int index;
    public final UnaryCallback callback;
    public final ImageType imageType;

    public ImageTypeCallback(UnaryCallback unaryCallback, ImageType imageType, int i) {
        this.index = i;
        this.callback = unaryCallback;
        this.imageType = imageType;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        ImageType imageType = this.imageType;
        UnaryCallback unaryCallback = this.callback;
        // Both branches make the same call, so the index value never changes what invoke does; the
        // callback gets the image type whatever index holds.
        switch (i) {
            case 0:
                unaryCallback.invoke(imageType);
                break;
            default:
                unaryCallback.invoke(imageType);
                break;
        }
        return unit;
    }
}
