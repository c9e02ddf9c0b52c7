/*
 * Hosts the journal screens. onCreate sets the layout and takes the NavController from its
 * NavHostFragment, and up navigation is handed to that controller.
 */
package com.belsania.lab4physics.tools.journal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belsania.lab4physics.R

/**
 * Host activity of the journal tool: its fragments follow the journal navigation graph.
 */
class JournalMainActivity : AppCompatActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_journal)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.journal_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    override fun onSupportNavigateUp(): Boolean {
        // When the controller has no destination to go up to, the activity's default up behaviour
        // is used.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
