/*
 * Activation code state that carries the Retrofit HttpException as its error.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import retrofit2.HttpException

class CodeError(val error: HttpException) : ActivationCodeState()
