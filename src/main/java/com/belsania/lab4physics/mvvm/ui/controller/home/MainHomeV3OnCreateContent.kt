package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.data.model.home.UIConfigurationModel
import kotlin.jvm.internal.Ref

/**
 * # MainHomeV3OnCreateContent
 *
 * This class handles the creation and composition of the main content for the Home screen (version 3) of the app.
 * It sets up the UI state and passes it on to the inner home content.
 * The class is responsible for:
 * - Initializing and managing UI-related state (including scaffold, bottom bar, navigation, etc.).
 * - Observing UI configuration and API response data.
 *
 * ## Parameters
 * @param mainHome Reference to the main activity or entry point for the home screen.
 */
internal class MainHomeV3OnCreateContent (
    val mainHome: MainHomeV3,
) {
    @Composable
    operator fun invoke() {
        val bottomBarState = rememberSaveable { mutableStateOf(true) }

        val navController = rememberNavController()
        val scaffoldState: ScaffoldState = rememberScaffoldState()

        val coroutineScope = rememberCoroutineScope()

        val context = LocalContext.current

        // Subscribed for recomposition only; the value is not read here
        val isRefreshing = mainHome.homeViewModel.isRefreshing.collectAsState().value
        val uiConfigurationState = mainHome.homeViewModel.uIConfiguration.observeAsState(
            initial = UIConfigurationModel().getDefault()
        )

        // Subscribed for recomposition only; the value is not read here
        val apiResponseState = mainHome.homeViewModel.apiResponse.observeAsState(
            initial = ApiResponseModel()
        )

        val reloadTest = rememberSaveable {
            mutableStateOf(false)
        }

        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            ScaffoldContent(
                scaffoldState,  // android.Scaffold State
                Ref.ObjectRef<MutableState<Boolean>>().apply { element = reloadTest },
                mainHome, // atctivity host
                navController,  // --> navcontroller
                bottomBarState,
                uiConfigurationState,

                context,
                coroutineScope
                ).invoke()
        }
    }
}
