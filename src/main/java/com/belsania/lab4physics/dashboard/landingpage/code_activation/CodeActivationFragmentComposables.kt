/*
 * Holds fixed composable lambdas for the code activation screen, so each is created once and
 * shared: texts read from string resources, a close icon with a localized description, and a top
 * bar that is then placed in a scaffold.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belsania.lab4physics.R

object CodeActivationFragmentComposables {

	/**
	 * Draws nothing.
	 */
	internal val lambda_1: @Composable () -> Unit = {
	}

	/**
	 * The RowScope receiver limits it to row-scoped slots.
	 */
	internal val lambda_2: @Composable RowScope.() -> Unit = {
		Text(stringResource(R.string.enter_code))
	}

	internal val lambda_3: @Composable () -> Unit = {
		Text(stringResource(R.string.enter_code_hint))
	}

	internal val lambda_4: @Composable () -> Unit = {
		Icon(painterResource(R.drawable.belvedere_ic_close), stringResource(R.string.close))
	}

	internal val lambda_5: @Composable () -> Unit = {
	}

	/**
	 * Both arguments are no-op lambdas.
	 */
	internal val lambda_6: @Composable () -> Unit = {
		GenericTopBar({ }, lambda_5)
	}

	/**
	 * Ignores the padding it receives and draws nothing.
	 */
	internal val lambda_7: @Composable (PaddingValues) -> Unit = {
	}

	// Scaffold with only the top bar and the (empty) content set
	internal val lambda_8: @Composable () -> Unit = {
		Scaffold(topBar = lambda_6, content = lambda_7)
	}
}
