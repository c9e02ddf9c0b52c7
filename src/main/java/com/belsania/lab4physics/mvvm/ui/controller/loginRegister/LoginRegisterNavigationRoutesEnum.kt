/*
 * Route strings for the login/register NavHost. The NavHost registers these values, and the
 * start-route extra must carry one of them. NOTHING and HOME_V3 have no destination in
 * LoginRegisterMain's graph.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

/** Routes of the login/register NavHost; `value` is the route string. */
enum class LoginRegisterNavigationRoutesEnum(val value: String) {
    NOTHING("nothing"),
    SPLASH_SCREEN("splash_screen"),
    ON_BOARDING_SCREEN("on_boarding_screen"),
    LOGIN_SCREEN("login_screen"),
    PASSWORD_SCREEN("password_screen"),
    NEW_PASSWORD_SCREEN("new_password_screen"),
    NAME_SCREEN("name_screen"),
    ROL_SCREEN("rol_screen"),
    SUCCESSFUL_REGISTER_SCREEN("successful_register_screen"),
    RECOVER_PASSWORD_SCREEN("recover_password_screen"),
    INFO_SEND_EMAIL_RECOVERY_SCREEN("info_send_email_recovery_screen"),
    JOIN_CLASSROOM_OPTIONS_SCREEN("join_classroom_options_screen"),
    JOIN_CLASSROOM_CODE_SCREEN("join_classroom_code_screen"),
    HOME_V3("home_v3")
}
