package util

/**
 * Kotlin shorthands over [DensityUtils] that the list decorations use: `12.dpF` is 12 dp in
 * pixels as a Float, `6.5f.px` is 6.5 dp in pixels (unrounded).
 */
val Int.dpF: Float get() = DensityUtils.dp(toFloat())

val Float.px: Float get() = DensityUtils.dp(this)
