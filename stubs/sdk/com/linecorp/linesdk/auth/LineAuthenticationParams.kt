// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.Scope

/** Stands in for com.linecorp.linesdk.auth.LineAuthenticationParams: the scopes asked for. */
class LineAuthenticationParams private constructor(val scopes: List<Scope>) {
    class Builder {
        private var scopes: List<Scope> = emptyList()
        fun scopes(scopes: List<Scope>): Builder = apply { this.scopes = scopes }
        fun build(): LineAuthenticationParams = LineAuthenticationParams(scopes)
    }
}
