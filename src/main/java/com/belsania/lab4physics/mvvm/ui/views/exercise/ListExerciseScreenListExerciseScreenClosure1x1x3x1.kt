/*
 * Fills a lazy list with one row per exercise read from the given state, showing a placeholder row
 * for any entry whose id is "data_init" and a clickable exercise row otherwise. A click first
 * sends a quiz-selected tracking event with the exercise's id and uppercased title, then starts
 * the ExerciseMain activity with the id passed as the "idExercise" extra.
 */
package com.belsania.lab4physics.mvvm.ui.views.exercise

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.belsania.event.TrackerFactory
import com.belsania.event.tracker.enumerations.TrackerEvents
import com.belsania.event.tracker.enumerations.TrackerProperties
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseModel
import com.belsania.lab4physics.mvvm.shared.placeHolder.RowQuizPlaceHolder
import com.belsania.lab4physics.mvvm.ui.controller.exercise.ExerciseMain

import org.json.JSONObject

class ListExerciseScreenListExerciseScreenClosure1x1x3x1(
    private val listExercise: State<List<ExerciseModel>>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read once per invocation, so the row lambdas index this snapshot rather than
        // any later state value.
        val exercises = listExercise.value
        lazyColumn.items(exercises.size) { index ->
            if (exercises[index].id != "data_init") {

                RowExerciseItem(
                    exercise = exercises[index],
                    onClick = {
                        TrackerFactory.getCurrentMix().track(
                            TrackerEvents.TRAINING_QUIZZES_QUIZ_SELECTED.name, JSONObject().apply {
                                put(TrackerProperties.source_name.name, "LAB4UAPP")
                                put(TrackerProperties.quiz_id.name, exercises[index].id)
                                // The title is uppercased only for tracking; the row itself
                                // receives the unchanged model.
                                put(TrackerProperties.quiz_name.name, exercises[index].title.uppercase())
                            }
                        )

                        val intent = Intent(context, ExerciseMain::class.java)
                        intent.putExtra("idExercise", exercises[index].id)
                        context.startActivity(intent)
                    }
                )

            } else {
                RowQuizPlaceHolder()
            }
        }
    }
}
