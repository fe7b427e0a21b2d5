// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk

/** Stands in for com.linecorp.linesdk.Scope: a LINE Login permission, by its code. */
class Scope private constructor(val code: String) {
    companion object {
        @JvmField val PROFILE = Scope("profile")
        @JvmField val OPENID_CONNECT = Scope("openid")
    }
}
