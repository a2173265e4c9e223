/*
 * Models what a square tile draws: the cover, one icon, or a logo over an optional background; the
 * set lists directly usable image types.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

/**
 * 方形图块可渲染的美术组合。
 */
sealed interface SquareTileArt<out T> {
    data object Cover : SquareTileArt<Nothing>
    data class Icon<T>(val icon: T) : SquareTileArt<T>
    data class Composite<T>(val background: T?, val logo: T) : SquareTileArt<T>
}

/** 方形图块可直接使用的图片类型。 */
internal val squareTileImageTypes = setOf(ImageType.Cover, ImageType.Icon, ImageType.Logo)
