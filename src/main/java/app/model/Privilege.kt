/*
 * Holds one privilege's image URL, name and intro.
 */
package app.model

data class Privilege private constructor(
    val redId: Int,
    val imageUrl: String,
    val name: String,
    val intro: String
) {
    /**
     * Callers build it through this constructor, which sets redId to -1.
     */
    constructor(imageUrl: String, name: String, intro: String) : this(-1, imageUrl, name, intro)
}
