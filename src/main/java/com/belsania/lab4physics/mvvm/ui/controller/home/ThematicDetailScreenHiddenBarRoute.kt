/*
 * Shows thematic detail with the bottom bar hidden: it resolves an activity-scoped
 * ThematicDetailViewModel, fetches detail for the ThematicModel left by the previous screen, then
 * renders ThematicsDetailScreen.
 */
package com.belsania.lab4physics.mvvm.ui.controller.home

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belsania.lab4physics.mvvm.data.model.thematics.ThematicModel
import com.belsania.lab4physics.mvvm.ui.ThematicDetailViewModel
import com.belsania.lab4physics.mvvm.ui.controller.thematics.ThematicsDetailScreen

/** Pantalla de detalle temática con la barra inferior oculta. */
internal class ThematicDetailScreenHiddenBarRoute(
    private val mainHomeV3: MainHomeV3,
    private val navController: NavHostController,
    private val onShowBottomBar: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val activity: ComponentActivity = mainHomeV3
        // Resolved on first access through the activity's ViewModelStore, so recompositions reuse
        // one instance while the activity lives.
        val thematicDetailViewModel: ThematicDetailViewModel by
            ViewModelLazy(
                ThematicDetailViewModel::class,
                HiddenBarThematicDetailStore(activity),
                HiddenBarThematicDetailFactory(activity),
                HiddenBarThematicDetailExtras(activity),
            )
        val previousBackStackEntry = navController.previousBackStackEntry
        // With no previous entry or nothing stored under thematic, no fetch happens and the screen
        // shows whatever the view model already holds.
        val thematicData =
            previousBackStackEntry?.savedStateHandle?.get<ThematicModel>("thematic")
        thematicData?.let { data ->
            thematicDetailViewModel.fetchThematicDetail(data)
        }
        ThematicsDetailScreen(
            navHostController = navController,
            showBottonBar = false,
            thematicsDetailViewModel = thematicDetailViewModel,
        )
        onShowBottomBar(false)
    }


}
