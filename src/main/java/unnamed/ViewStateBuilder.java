/*
 * Mutable holder of view attributes that converts to and from ViewState. The no-arg constructor
 * sets the dimension fields to Integer.MAX_VALUE, the style fields to DefaultStyleValue.INSTANCE,
 * the shape to ShapeSpec.DEFAULT and the flags to true. snapshot hands the builder to a new
 * ViewState, and restore copies a ViewState back in. The int constructor leaves tags and extras
 * null, so withTag fails until restore has assigned them.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class ViewStateBuilder {
    /**
     * These int fields start at Integer.MAX_VALUE from the no-arg constructor but at 0 from the
     * int constructor.
     */
    public int widthDp;
    public int heightDp;
    public int maxWidthDp;
    public int maxHeightDp;
    public int paddingDp;
    public int marginDp;
    public boolean visible;
    public boolean enabled;
    public StyleValue backgroundColor;
    public StyleValue borderColor;
    public StyleValue contentColor;
    public StyleValue placeholderColor;
    public StyleValue textStyle;
    public int borderWidthDp;
    public int cornerRadiusDp;
    public StyleValue tintColor;
    public ShapeSpec shape;
    public StyleValue fontFamily;
    public boolean clipToBounds;
    public StyleValue alignment;
    public HashMap extras;
    public HashSet tags;

    public ViewStateBuilder() {
        this.widthDp = Integer.MAX_VALUE;
        this.heightDp = Integer.MAX_VALUE;
        this.maxWidthDp = Integer.MAX_VALUE;
        this.maxHeightDp = Integer.MAX_VALUE;
        this.paddingDp = Integer.MAX_VALUE;
        this.marginDp = Integer.MAX_VALUE;
        this.visible = true;
        this.enabled = true;
        StyleValueFactory transparent = StyleValue.FACTORY;
        DefaultStyleValue defaults = DefaultStyleValue.INSTANCE;
        this.backgroundColor = defaults;
        this.borderColor = defaults;
        this.contentColor = defaults;
        this.placeholderColor = defaults;
        this.textStyle = defaults;
        this.borderWidthDp = Integer.MAX_VALUE;
        this.cornerRadiusDp = Integer.MAX_VALUE;
        this.tintColor = defaults;
        this.shape = ShapeSpec.DEFAULT;
        this.fontFamily = defaults;
        this.clipToBounds = true;
        this.alignment = defaults;
        this.extras = new HashMap();
        this.tags = new HashSet();
    }

    public ViewState snapshot() {
        // Passes this builder itself, so the ViewState is built from whatever values the fields
        // hold at this moment.
        return new ViewState(this);
    }

    /**
     * Overwrites every field from state. Style values and shape are shared references, while tags
     * and extras are copied.
     */
    public final void restore(ViewState state) {
        this.widthDp = state.widthDp;
        this.heightDp = state.heightDp;
        this.maxWidthDp = state.maxWidthDp;
        this.maxHeightDp = state.maxHeightDp;
        this.paddingDp = state.paddingDp;
        this.marginDp = state.marginDp;
        this.visible = state.visible;
        this.enabled = state.enabled;
        this.borderColor = state.borderColor;
        this.backgroundColor = state.backgroundColor;
        this.contentColor = state.contentColor;
        this.placeholderColor = state.placeholderColor;
        this.textStyle = state.textStyle;
        this.borderWidthDp = state.borderWidthDp;
        this.cornerRadiusDp = state.cornerRadiusDp;
        this.tintColor = state.tintColor;
        this.shape = state.shape;
        this.fontFamily = state.fontFamily;
        this.clipToBounds = state.clipToBounds;
        this.alignment = state.alignment;
        // Fresh copies mean a later withTag on this builder never adds to state.tags, and state
        // keeps its own collections.
        this.tags = new HashSet(state.tags);
        this.extras = new HashMap(state.extras);
    }

    /**
     * The tag is stored boxed in a set, so adding the same tag twice has no effect. Returns this
     * so calls can be chained.
     */
    public ViewStateBuilder withTag(int tag) {
        this.tags.add(Integer.valueOf(tag));
        return this;
    }

    // Leaves every field at its Java default.
    public ViewStateBuilder(int ignored) {}
}
