// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk

/** Stands in for com.linecorp.linesdk.LineCredential. */
class LineCredential(val accessToken: LineAccessToken, val scopes: List<Scope>)
