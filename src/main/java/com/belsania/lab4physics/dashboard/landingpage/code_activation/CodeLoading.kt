/*
 * Activation code state with no data, a single object shared by every use.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

object CodeLoading : ActivationCodeState()
