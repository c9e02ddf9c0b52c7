/*
 * Shows the branded-lab screens in a Compose navigation graph and keeps the activity in portrait.
 * onCreate reads a category id from the launching intent. With no id, the graph starts on the
 * category list. With an id, it stores the id in the view model, starts a fetch and opens on the
 * details screen. The categoryId field is shared with the graph's "back-direct" route, which uses
 * it to choose between showing categories and finishing.
 */
package com.belsania.lab4physics.mvvm.ui.controller.brandedlabs

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views.BrandedLabsCategory
import com.belsania.lab4physics.dashboard.landingpage.homeV3.home.ui.views.BrandedLabsDetails
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import androidx.compose.material3.Text
import androidx.compose.ui.tooling.preview.Preview

@AndroidEntryPoint(ComponentActivity::class)
class MainBrandedLabs : Hilt_MainBrandedLabs(){

    val viewModelBrandedLabs by viewModels<ViewModelBrandedLabs>()
    var categoryId: String? = ""
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is reported as unhandled and is not dispatched.
        val eventCount = ev?.pointerCount ?: return false
        // Only single-pointer events reach the views, so any gesture with two or more pointers is
        // swallowed.
        if (eventCount == 1) {
            return super.dispatchTouchEvent(ev)
        }
        return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSettingScreen()
        setContent {
           Lab4PhysicsTheme {
                val navController = rememberNavController()
                Scaffold(
                    bottomBar = {
                    }){
                    // This runs inside the composition, so the intent is read and the update and
                    // fetch below run again whenever this block recomposes.
                    categoryId = intent.getStringExtra("branded_lab_category_id")
                    if (categoryId.isNullOrEmpty()) {
                        NavigationBrandedLabs(viewModelBrandedLabs, navController)
                    } else {
                        // The non-null assertion holds because the null and empty cases take the
                        // branch above.
                        viewModelBrandedLabs._id_cat.update { categoryId!! }
                        viewModelBrandedLabs.fetchSectionApiV3Exp()
                        NavigationBrandedLabs(viewModelBrandedLabs, navController, "Details")
                    }
                }
            }
        }
    }

    @Composable
    fun NavigationBrandedLabs(vM: ViewModelBrandedLabs, navController: NavHostController, s: String = "Category") {
        NavHost(
            navController = navController,
            startDestination = s
        ) {
            composable(route = "Category") {
                BrandedLabsCategory(navController, vM,window)
            }
            composable(route = "Details") {
                BrandedLabsDetails(navController, vM,window)
            }
            composable(route = "Tool",) {
            }

            // Navigating to this route closes the activity instead of showing a screen.
            composable(route = "back-category") {
                backActivity()
            }


            composable(route = "back-direct") {
                // With no intent id, back shows the category list; if the activity was opened
                // straight on details, back closes it instead.
                if (categoryId.isNullOrEmpty()) {
                    BrandedLabsCategory(navController, vM,window)
                } else {
                    backActivity()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Portrait is requested again on every resume as well as in onCreate.
        setSettingScreen()
    }

    fun setSettingScreen(){
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun backActivity(){
        finish()
    }
}

@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}

/**
 * Renders Greeting inside the app theme for the Compose preview.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    Lab4PhysicsTheme {
        Greeting("Android")
    }
}
