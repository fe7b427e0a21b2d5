// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by any registry): only the members the app calls.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential

/** Stands in for com.linecorp.linesdk.auth.LineLoginResult: the outcome of a LINE login. */
class LineLoginResult(
    val responseCode: LineApiResponseCode,
    val lineCredential: LineCredential?,
    val errorData: LineApiError
) {
    val isSuccess: Boolean get() = responseCode == LineApiResponseCode.SUCCESS
}
