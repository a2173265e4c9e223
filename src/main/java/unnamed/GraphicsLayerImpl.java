/*
 * Describes one graphics layer backend as readable and writable properties: alpha, blend and
 * compositing modes, shadow colours and elevation, rotation, scale, translation, camera distance,
 * shape, clip and render effect. The layer is placed with setSize and setPosition. draw then
 * renders a drawing block with a given density and layout direction.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayerImpl {
    /**
     * The one constant here, shared by every implementation.
     */
    ColorTokens Default = ColorTokens.DEFAULT;

    float getAlpha();

    long getAmbientShadowColor();

    int getBlendMode();

    float getCameraDistance();

    int getCompositingStrategy();

    LayerEffect getRenderEffect();

    LayerShape getShape();

    /**
     * Implementations that do not render through a layer override this to return false.
     */
    default boolean usesLayer() {
        return true;
    }

    float getRotationX();

    float getRotationY();

    float getRotationZ();

    float getScaleX();

    float getScaleY();

    void setClip(final boolean clip);

    long getSpotShadowColor();

    Matrix getTransformMatrix();

    float getTranslationX();

    float getTranslationY();

    void setAlpha(final float alpha);

    void setAmbientShadowColor(final long value);

    void setBlendMode(final int value);

    void setCameraDistance(final float value);

    void setCompositingStrategy(final int value);

    void setColorFilter(final DrawingCanvas value);

    void setRenderEffect(final LayerEffect value);

    void setShape(final LayerShape value);

    /**
     * The size arrives as a packed long, matching setSize.
     */
    void setOutline(final Outline value, final long size);

    float getShadowElevation();

    void setShadowElevation(final float value);

    void setSpotShadowColor(final long value);

    public void setRotationX(final float value);

    public void setRotationY(final float value);

    public void setRotationZ(final float value);

    public void setScaleX(final float value);

    public void setScaleY(final float value);

    public void setSize(final long size);

    /**
     * The top-left corner is a packed long, while width and height come as separate ints.
     */
    public void setPosition(final long topLeft, final int width, final int height);

    public void setTranslationX(final float value);

    public void setTranslationY(final float value);

    void reset();

    /**
     * The drawBlock is run against canvasDrawScope using the density and layout direction given.
     */
    void draw(
            DensityScope density,
            LayoutDirection layoutDirection,
            DrawLayer canvasDrawScope,
            DispatchFunction drawBlock
    );
}
