/*
 * Carries a bound flag and a token together as one immutable value.
 */
package app.model

data class BindDevice(val isBound: Boolean, val token: String)
