/*
 * Success state whose only payload is the received ApiResponseModel.
 */
package com.belsania.lab4physics.mvvm.ui

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

class CodeSuccess(val data: ApiResponseModel) : ApiV3CodeState()
