/*
 * Hosts the inspector screens in a NavHostFragment. The toolbar Up action goes through its
 * NavController and falls back to the default behaviour when there is nowhere to navigate up to.
 */
package com.belsania.lab4physics.tools.inspector.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belsania.lab4physics.R

class MainActivityInspector : AppCompatActivity() {

    private lateinit var navController:NavController

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_inspector)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.inspector_nav_host_fragment) as NavHostFragment
        // This must be set before onSupportNavigateUp runs, because reading the lateinit field
        // earlier would throw.
        navController=navHostFragment.navController

    }
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
