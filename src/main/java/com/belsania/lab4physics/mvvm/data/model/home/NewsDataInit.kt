/*
 * Provides a one-element starting news list whose NewModel gets "id_init" as its first argument
 * and empty strings everywhere else, including inside its nested experiment and quiz models.
 */
package com.belsania.lab4physics.mvvm.data.model.home

import com.belsania.lab4physics.mvvm.domain.news.model.ExperimentNewsModel
import com.belsania.lab4physics.mvvm.domain.news.model.NewModel
import com.belsania.lab4physics.mvvm.domain.news.model.QuizNewsModel

val newsListInit = listOf(
    NewModel(
        "id_init",
        "",
        "",
        "",
        ExperimentNewsModel("", "", ""),
        QuizNewsModel(""),
        "",
        "",
        ""
    )
)
