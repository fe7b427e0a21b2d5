// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk

/** Stands in for com.linecorp.linesdk.LineAccessToken. */
class LineAccessToken(val tokenString: String, val expiresInMillis: Long, val issuedClientTimeMillis: Long)
