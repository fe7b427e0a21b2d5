/*
 * Data class holding a single Boolean access flag.
 */
package app.model

data class UserProofread(
    val access: Boolean,
)
