/*
 * Fills a lazy column from a quiz list state. Placeholder entries show a loading row, and each
 * real quiz shows a row whose click opens the quiz activity with that quiz's id.
 */
package com.belsania.lab4physics.mvvm.ui.views.quizzes

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.belsania.lab4physics.mvvm.domain.quiz.model.QuizModel
import com.belsania.lab4physics.mvvm.ui.controller.quizzes.MainQuizzes
import com.belsania.lab4physics.mvvm.shared.placeHolder.RowQuizPlaceHolder

internal class ListQuizzesScreenListQuizzesScreenClosure1x1x2x1 (
    private val listQuizzes: State<List<QuizModel>>,
    private val context: Context
) : Function1<LazyListScope,Unit> {
    override operator fun invoke(lazyColumn: LazyListScope)  {
        // Reads the state value once, so the row count and every index lookup in this pass use the
        // same list.
        val list = listQuizzes.value
        
        lazyColumn.items(count = list.size) {
            // Entries with the id "data_init" are loading placeholders
            if (list[it].id == "data_init") {
                RowQuizPlaceHolder()
            }else RowQuiz(
                list[it],
                {
                    val intent = Intent(
                        context,
                        MainQuizzes::class.java
                    )
                    // The "idQuiz" extra key must match the key the started activity reads.
                    intent.putExtra("idQuiz", list[it].id)
                    context.startActivity(intent)
                }

            )
        }
    }
}
