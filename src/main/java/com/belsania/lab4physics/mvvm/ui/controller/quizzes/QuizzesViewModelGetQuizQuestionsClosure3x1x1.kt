/*
 * Stateless callback object for an API response, so one shared instance can serve every caller.
 */
package com.belsania.lab4physics.mvvm.ui.controller.quizzes

import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel

internal object QuizzesViewModelGetQuizQuestionsClosure3x1x1 : (ApiResponseModel) -> Unit {
    override fun invoke(it: ApiResponseModel) {
        // The response is ignored.
    }
}
