package group.deny.snsauth

/**
 * The sign-in providers AuthManager can start; each result names the one it came from.
 */
enum class AuthType {
    AUTH_TYPE_GOOGLE,
    AUTH_TYPE_FACEBOOK,
    AUTH_TYPE_LINE,
    AUTH_TYPE_TWITTER
}
