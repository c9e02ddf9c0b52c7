/*
 * Hosts the colorimeter screens in a single activity and hands its Up navigation to the
 * NavController of the nav host fragment in its layout.
 */
package com.belsania.lab4physics.tools.colorimeter.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belsania.lab4physics.R

class MainActivityColorimeter : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_colorimeter)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.colorimeter_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

    }
    /**
     * Metodo heredad para el boton de regreso en el menu
     **/
    override fun onSupportNavigateUp(): Boolean {
        // Lets the navigation graph handle Up first; the default activity behaviour runs only when
        // the graph has nowhere to go back to.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
