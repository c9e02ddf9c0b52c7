/*
 * Activation code state that carries an ActivationCodeResponse as its data.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import com.belsania.lab4physics.integration.model.vo.ActivationCodeResponse

class CodeSuccess(val data: ActivationCodeResponse) : ActivationCodeState()
