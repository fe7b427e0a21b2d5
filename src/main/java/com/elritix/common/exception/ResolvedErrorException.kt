/*
 * Carries an error code, a description used as the message, a secondary code and an optional
 * cause. The companion names the code values that callers compare against code, both negative ones
 * and positive ones such as 1, 5002 and 9006.
 */
package com.elritix.common.exception

class ResolvedErrorException(
    val code: Int,
    val desc: String,
    val exCode: Int = 0,
    val throwable: Throwable? = null
) : Exception(desc, throwable) {
    companion object {
        
        const val ERROR_NETWORK = -1
        
        /**
         * Equals ErrorModel's default code.
         */
        const val ERROR_UNKNOWN = -2
        
        const val ERROR_BOOKSHELF_FULL = -3
        
        const val ERROR_JSON = -4
        
        const val ERROR_REFRESH = -5
        
        const val ERROR_NO_COIN = 9006
        
        const val ERROR_NOT_SUBSCRIBE = 9008
        
        const val ERROR_LOGIN_EXPIRED = 1
        
        const val ERROR_CHAPTER_NONEXISTS = 6003
        
        const val ERROR_LOGIN_REQUIRE = 5002
        
        const val ERROR_CHAPTER_PREMIUM = -789
    }
}
