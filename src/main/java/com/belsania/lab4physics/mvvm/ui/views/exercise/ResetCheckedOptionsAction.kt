package com.belsania.lab4physics.mvvm.ui.views.exercise

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belsania.lab4physics.mvvm.domain.exercise.model.ExerciseQuestionModel
import kotlin.jvm.internal.Ref

internal class ResetCheckedOptionsAction(
    private val exerciseQuestions: List<ExerciseQuestionModel>,
    private val currentQuestion: Int,
    private val valueIsCheckedList: Ref.ObjectRef<SnapshotStateList<Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        val currentQuestionModel = exerciseQuestions[currentQuestion]
        currentQuestionModel.options.forEachIndexed { index, _ ->
            valueIsCheckedList.element[index] = false
        }
    }
}
