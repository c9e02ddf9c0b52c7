/*
 * Builds two composable lambdas once, when the object is first used, and keeps them for reuse.
 * Each wraps a body object under a fixed integer key, with tracking off, and is cast to its
 * function type.
 */
package com.belsania.lab4physics.mvvm.ui.views.quiz_ai

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Shared composable lambda instances used by the quiz questions screen.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$QuizAIQuestionsScreenKt` {

    /**
     * Takes the shape of Coil's SubcomposeAsyncImage loading slot: an image scope and a Loading
     * state, then the Composer and change bitmask that every composable lambda receives.
     */
    internal val lambda_1: Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit> =
        composableLambdaInstance(
            496211673,
            false,
            ComposableSingletonsQuizAIQuestionsScreen1,
        ) as Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Loading, Composer, Int, Unit>

    /**
     * Takes only the Composer and bitmask, so this is a composable with no parameters of its own.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            656918987,
            false,
            ComposableSingletonsQuizAIQuestionsScreen2,
        ) as Function2<Composer, Int, Unit>
}
