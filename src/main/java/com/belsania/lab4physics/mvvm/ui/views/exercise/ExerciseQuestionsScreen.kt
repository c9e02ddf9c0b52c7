package com.belsania.lab4physics.mvvm.ui.views.exercise
