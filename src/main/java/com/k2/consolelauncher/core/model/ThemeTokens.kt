package com.k2.consolelauncher.core.model

/**
 * Merges [child] over [root]: every non-null child value wins. Fill and alpha fall back to the
 * root only when [inherit] is set; the gradient only when inheriting and the child has no fill.
 */
internal fun merge(child: SurfaceSpec, root: SurfaceSpec, inherit: Boolean): SurfaceSpec = SurfaceSpec(
    fill = child.fill ?: if (inherit) root.fill else null,
    alpha = child.alpha ?: if (inherit) root.alpha else null,
    blur = child.blur ?: root.blur,
    border = child.border ?: root.border,
    borderColor = child.borderColor ?: root.borderColor,
    shadow = child.shadow ?: root.shadow,
    tint = child.tint ?: root.tint,
    image = child.image ?: root.image,
    elevation = child.elevation ?: root.elevation,
    shape = child.shape ?: root.shape,
    tintMode = child.tintMode ?: root.tintMode,
    highlight = child.highlight ?: root.highlight,
    tintSource = child.tintSource ?: root.tintSource,
    tintColor = child.tintColor ?: root.tintColor,
    ink = child.ink ?: root.ink,
    gradient = child.gradient ?: if (inherit && child.fill == null) root.gradient else null,
    innerShadow = child.innerShadow ?: root.innerShadow,
)
