package com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.belsania.lab4physics.dashboard.landingpage.homeV3.BrandedLabs.model.ModelBrandedLabsCat
import com.belsania.lab4physics.mvvm.ui.controller.brandedlabs.ViewModelBrandedLabs

import kotlinx.coroutines.flow.update

private fun LazyListScope.brandedLabsCategory(
    itemsCat: State<List<ModelBrandedLabsCat>?>,
    navController: NavHostController,
    viewModel: ViewModelBrandedLabs
) = itemsCat.value?.let { brandedLabsCategory ->
    items(count = brandedLabsCategory.size) {
        RowBranded(itemCat = brandedLabsCategory[it]) {
            navController.navigate("Details")
            viewModel._id_cat.update { _ -> itemsCat.value!![it].id }
            viewModel.fetchSectionApiV3Exp()
        }
    }
}

@Composable
fun ToolbarBranded(navController: NavHostController) {
    TopAppBar {
        IconButton(onClick = { navController.navigate("back-category") }) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
