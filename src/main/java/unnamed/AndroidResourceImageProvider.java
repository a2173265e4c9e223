package unnamed;

/** The image is provided via an Android resource. */
public final class AndroidResourceImageProvider implements ImageProvider {
    public final int resId;

    public AndroidResourceImageProvider(int resId) {
        this.resId = resId;
    }

    @Override
    public final String toString() {
        return StringHelper.appendIntAndClose(new StringBuilder("AndroidResourceImageProvider(resId="), resId, ')');
    }
}
