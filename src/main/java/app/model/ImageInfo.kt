package app.model

/**
 * A book cover as the screens use it: the vertical cover's URL (the domain side of ImageModel).
 */
data class ImageInfo(
    val vert: String = ""
)
