/*
 * Holds the server's status, code and message after redeeming an activation code.
 */
package com.belsania.lab4physics.integration.model.vo

data class ActivationCodeResponse(
        val status: String,
        val code: String,
        val message: String
)
