package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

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

/**
 * ThemeTokens — the unified descriptor of a theme's visual identity.
 *
 * All sub-blocks are nullable and default to null, so a spec that only
 * fills in some of them still parses.
 */
@Serializable
public data class ThemeTokens(
    public val colors: ColorSchemeTokens? = null,
    public val surfaces: SurfaceTokens? = null,
    public val shapes: ShapeTokens? = null,
    public val scrims: ScrimTokens? = null,
    public val onArt: OnArtTokens? = null,
    public val alphas: AlphaTokens? = null,
    public val type: TypeTokens? = null,
    public val sounds: SoundTokens? = null,
    public val shaders: ShaderTokens? = null,
    public val focus: FocusTokens? = null,
    public val wallpapers: WallpaperTokens? = null,
    public val home: HomeTokens? = null,
    public val components: ComponentTokens? = null,
    public val tiles: TileTokens? = null,
    public val iconOverlays: IconOverlayTokens? = null,
    public val strength: Float? = null,
    public val backgrounds: BackgroundTokens? = null,
    public val fonts: Map<String, FontSpec>? = null,
    public val icons: IconTokens? = null,
    public val tintable: Boolean? = null,
    public val tintSource: String? = null,
    public val modes: List<PackMode>? = null,
    public val art: Map<String, ArtEntrySpec>? = null,
) {
    /**
     * JSON-merge semantics: deep-merge this [ThemeTokens] onto [tokens], where
     * values present in this instance override the matching ones in [tokens].
     * Implemented at the [JsonElement] level.
     *
     * `merge(a, b) ≠ merge(b, a)` in general — order matters.
     *
     * The merge is a recursive object-aware deep-merge:
     *  - leaf values: this instance wins; keys it lacks keep [tokens]'s value.
     *  - nested objects: recursively merged.
     *  - arrays / primitives: this instance wins (no item-level merging).
     */
    public fun mergeWith(tokens: ThemeTokens): ThemeTokens {
        // Both casts hold because a serializable class always encodes to a JSON object. Properties
        // still at their null default are left out of the encoding by default, so an unset block
        // in this instance never erases the block in tokens.
        val mergedJson = mergeJson(
            base = tokens.toJsonElement() as JsonObject,
            overlay = this.toJsonElement() as JsonObject,
        )
        // Decoding the merged tree builds a fresh ThemeTokens, so neither input is changed.
        return json.decodeFromJsonElement(serializer(), mergedJson)
    }

    public companion object {
        /**
         * Unknown keys are ignored so a spec with extra fields still decodes instead of throwing.
         */
        internal val json: Json = Json { ignoreUnknownKeys = true }

        /**
         * Deep-merge [overlay] INTO [base] — keys present in [overlay] override
         * the matching keys in [base]; nested objects are recursed.
         */
        private fun mergeJson(base: JsonObject, overlay: JsonObject): JsonObject {
            // The set union lists base keys first, then keys found only in overlay, and the output
            // keeps that order.
            val keys = base.keys + overlay.keys
            val out = LinkedHashMap<String, JsonElement>(keys.size)
            for (k in keys) {
                val a = base[k]
                val b = overlay[k]
                // Example: base {colors:{a:1,b:2}} with overlay {colors:{b:3}} gives
                // {colors:{a:1,b:3}}. If only one side holds an object, overlay's value replaces
                // base's whole.
                out[k] = when {
                    a is JsonObject && b is JsonObject -> mergeJson(a, b)
                    // Every key comes from one of the two maps, so when b is absent a is present
                    // and !! cannot fail.
                    b == null -> a!!
                    else -> b
                }
            }
            return JsonObject(out)
        }

        /** Decodes [element] into a [ThemeTokens], or returns null if it does not parse. */
        public fun fromJsonElement(element: JsonElement): ThemeTokens? =
            runCatching { json.decodeFromJsonElement(serializer(), element) }.getOrNull()
    }

    /** Round-trip a [ThemeTokens] back to a [JsonElement] (used internally by [mergeWith]). */
    internal fun toJsonElement(): JsonElement = json.encodeToJsonElement(serializer(), this)
}
