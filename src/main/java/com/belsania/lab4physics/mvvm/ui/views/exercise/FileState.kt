package com.belsania.lab4physics.mvvm.ui.views.exercise

// Load state of a file shown by the exercise list preview; only Loading is used.
enum class FileState {
    Loading
}
