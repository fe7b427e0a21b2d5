/*
 * One popup: a runtime flag plus its action details keyed by string.
 */
package app.useraction

data class UserActionPop(
    val runtime: Boolean,
    val actions: Map<String, UserActionPopActionDetail>
)
