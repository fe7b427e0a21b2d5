/*
 * Wraps a list of AccountList entries under the single accounts field.
 */
package app.model

data class BindAccount(
    val accounts: List<AccountList>
)
