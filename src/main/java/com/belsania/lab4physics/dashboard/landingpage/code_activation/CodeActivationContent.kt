/*
 * Builds the code-activation screen in Compose inside a Scaffold, with the fragment supplying the
 * top bar, code subscription and dialog callbacks. Two listeners handed to the fragment update the
 * message, loader and button state held here. Pressing the button starts a coroutine that may open
 * the result dialog.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class CodeActivationContent(
	private val fragment: CodeActivationFragment,
) {

	@Composable
	operator fun invoke() {

		// Drives CustomCircularIndicator. It is declared outside the Column so the loader and the
		// loading listener share one holder.
		val circularBool = remember { mutableStateOf(false) }
		val isEnableButton = remember { mutableStateOf(true) }

		// Каркас экрана
		Scaffold(
			topBar = { CodeActivationTopBar(fragment) }
		) { paddingValues ->

			// Контейнер экрана с загрузчиком
			Box(
				modifier = Modifier
					.padding(paddingValues)
					.fillMaxSize(),
				contentAlignment = Alignment.Center
			) {

				// Загрузчик
				CustomCircularIndicator(circularBool.value)

				// Все элементы экрана
				Column(
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.CenterHorizontally
				) {
					val codeText = remember { mutableStateOf("") }
					val messageText = remember { mutableStateOf("") }
					val openDialog = remember { mutableStateOf(false) }

					// Keyed on state holders that remember keeps stable, so the same listener
					// object survives recompositions and stays the one the fragment holds.
					val codeListener = remember(messageText, isEnableButton) {
						CodeValidityListener(messageText, isEnableButton)
					}

					// Для получения изменений кода
					val loadingListener = remember(circularBool, isEnableButton) {
						CircularIndicatorListener(circularBool, isEnableButton)
					}
					// The Unit key runs this only on first composition, so the fragment subscribes
					// once with listeners created just above.
					LaunchedEffect(Unit) {
						fragment.subscribeToCode(codeListener, loadingListener)
					}

					CodeScreenTitle()

					CodeInstructionsText()

					// Поле ввода кода
					CodeActivationTextField(
						codeText.value,
						remember(codeText) { CodeTextChangeHandler(codeText) }
					)

					// Кнопка для ввода кода
					EnterCodeButton(
						codeText.value,
						{
							// Runs in the fragment's lifecycleScope, not a composition scope, so
							// it continues if this composable leaves and stops when the fragment's
							// lifecycle is destroyed.
							fragment.lifecycleScope.launch {
								EnterCodeCoroutine(fragment, openDialog, codeText)
							}
						},
						isEnableButton.value
					)

					// Отображение результатов проверки кода
					if (openDialog.value)
						// Gets the openDialog holder itself, not its value, so the dialog can
						// change it; the text comes from messageText, set through codeListener.
						CodeDialog(
							openDialog,
							messageText.value,
							fragment::codeMessage,
							fragment::goBackToDashboard
						)
				}
			}
		}
	}
}
