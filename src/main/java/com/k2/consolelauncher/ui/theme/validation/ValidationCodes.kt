/*
 * Gathers validation code strings, the values used in Issue's code field, into a companion, since
 * the private constructor allows no instance.
 */
package com.k2.consolelauncher.ui.theme.validation

/** Stable validation error/warning code strings (`code` field of [Issue]). */
class ValidationCodes private constructor() {
    /**
     * Only six codes have named constants; every other code exists only as a literal inside
     * validationCodes.
     */
    companion object {
        // theme.json schema
        const val BAD_JSON = "bad_json"
        const val NOT_OBJECT = "not_object"
        const val BAD_COLOR = "bad_color"
        const val OUT_OF_RANGE = "out_of_range"
        const val BAD_SHAPE = "bad_shape"
        const val UNKNOWN_KEY = "unknown_key"
        /**
         * Lists 33 codes, starting with the six constant values in the same order. Those six are
         * written again as literals, so changing a constant leaves this list unchanged.
         */
        val validationCodes = listOf("bad_json", "not_object", "bad_color", "out_of_range", "bad_shape", "unknown_key", "low_contrast", "no_focus", "shader_compile", "shader_unchecked", "shader_unsupported", "bad_image_format", "image_too_large", "missing_density", "ninepatch_inset", "bad_surface_image", "surface_image_not_ninepatch", "surface_padding_over_cap", "bad_icon_overlay_image", "tint_mode_unknown", "modes_invalid", "mode_key_not_allowed", "mode_block_undeclared", "mode_image_not_mask", "bad_font", "font_too_large", "font_license_missing", "font_family_unknown", "icon_unknown_name", "icon_bad_svg", "icon_bad_png", "icon_full_color_low_contrast", "gradient_invalid")
    }
}
