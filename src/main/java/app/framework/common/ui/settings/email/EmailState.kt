package app.framework.common.ui.settings.email

/**
 * The step of an email flow (bind, change, reset password): the email field, the code sent to it,
 * then the new password.
 */
enum class EmailState {
    INPUT_EMAIL,
    VERIFY_CODE,
    SET_PWD
}
