package com.belsania.lab4physics.mvvm.ui.views.quizzes

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

// Spinner shown while the next question loads.
@Composable
fun Loading() = CircularProgressIndicator()
