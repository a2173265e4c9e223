/*
 * Mutable set of drawing and text style properties. createDefault fills it with a full default
 * configuration and marks it with stamp -1, where the plain constructor leaves 0. clone copies
 * every field shallowly, except that the dashLengths array is duplicated.
 */
package unnamed;

import java.util.ArrayList;

public final class StyleSettings implements Cloneable {
    public int blendMode;
    public int clipMode;
    public int lineCap;
    public int lineJoin;
    public int fillRule;
    public Float opacity;
    public Float scale;
    public Float elevation;
    public Float rotation;
    public Float strokeWidth;
    public Float ratio;
    public Float fillAlpha;
    public CssLength cornerRadius;
    public CssLength shadow;
    public CssLength offset;
    public CloneableBase backgroundPaint;
    public CloneableBase overlayPaint;
    public CloneableBase border;
    public CloneableBase fillBrush;
    public String fontFamily;
    public Integer fontWeight;
    public Dispatcher font;
    public CloneableBase tint;
    public ShaderType shader;
    public int dashArray;
    public CssLength[] dashLengths;
    public int filterQuality;
    public ArrayList children;
    public int minScale;
    public int blendOrder;
    public Boolean enabled;
    public Boolean focusable;
    public int maxScale;
    public String label;
    public String contentDescription;
    public Boolean visible;
    public String tag;
    public String text;
    public long stamp;

    public StyleSettings() {
        // Every other field keeps its Java default of 0, false or null.
        stamp = 0;
    }

    public static StyleSettings createDefault() {
        StyleSettings obj = new StyleSettings();
        obj.stamp = -1;
        // The ShaderType.DEFAULT paints and shader are shared by all default instances, while
        // cornerRadius, offset and shadow get new CssLength objects on each call.
        obj.backgroundPaint = ShaderType.DEFAULT;
        obj.fillRule = 1;
        // One shared boxed value for every default of 1.0
        Float one = 1.0f;
        obj.opacity = one;
        obj.overlayPaint = null;
        obj.scale = one;
        obj.cornerRadius = new CssLength(1.0f);
        obj.lineCap = 1;
        obj.lineJoin = 1;
        obj.strokeWidth = 4.0f;
        // Both dashLengths and children start out null here, so clone has to cope with a missing
        // array.
        obj.dashLengths = null;
        obj.offset = new CssLength(0.0f);
        obj.elevation = one;
        obj.shader = ShaderType.DEFAULT;
        obj.children = null;
        obj.shadow = new CssLength(12.0f, 7);
        obj.fontWeight = 400;
        obj.blendMode = 1;
        obj.clipMode = 1;
        obj.blendOrder = 1;
        obj.filterQuality = 1;
        obj.enabled = Boolean.TRUE;
        obj.font = null;
        obj.fontFamily = null;
        obj.label = null;
        obj.contentDescription = null;
        obj.focusable = Boolean.TRUE;
        obj.visible = Boolean.TRUE;
        obj.tint = ShaderType.DEFAULT;
        obj.rotation = one;
        obj.tag = null;
        obj.minScale = 1;
        obj.text = null;
        obj.border = null;
        obj.ratio = one;
        obj.fillBrush = null;
        obj.fillAlpha = one;
        obj.maxScale = 1;
        obj.dashArray = 1;
        return obj;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies field values, so the CssLength, paint, children and font objects stay
        // shared between the original and the copy.
        StyleSettings clone = (StyleSettings) super.clone();
        // Only the array itself is duplicated: replacing a slot in the copy leaves the original
        // untouched, but changing a shared CssLength element affects both.
        if (dashLengths != null) {
            clone.dashLengths = (CssLength[]) dashLengths.clone();
        }
        return clone;
    }
}
