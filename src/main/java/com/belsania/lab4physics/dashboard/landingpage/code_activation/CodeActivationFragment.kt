/*
 * Shows a Compose screen where the user types a code, submits it through CodeActivationViewModel,
 * and then sees a dialog that describes the result. The view model factory is injected in
 * onAttach, so viewModel can only be resolved after that point. onCreateView builds a ComposeView,
 * and its content subscribes once to viewModel.loadingCode through subscribeToCode. Each emission
 * updates the spinner, the button's enabled flag and the last result code. Pressing the button
 * runs useUserCode in a composition-scoped coroutine and then opens a dialog whose text comes from
 * codeMessage, which maps the numeric status string to a localized message.
 */
package com.belsania.lab4physics.dashboard.landingpage.code_activation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.belsania.lab4physics.R
import com.belsania.lab4physics.app.BelsaniaApplication
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment
import com.belsania.lab4physics.mainmenu.view.BuilderFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class CodeActivationFragment : BelsaniaFragment() {

    /**
     * Filled by appComponent in onAttach, and it must be set before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, which happens in useUserCode or subscribeToCode, both after
     * onAttach has run the injection.
     */
    private val viewModel: CodeActivationViewModel by viewModels { viewModelFactory }

    /**
     * Injection happens right after super.onAttach, so the factory is ready before onCreateView
     * builds any UI that touches viewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as BelsaniaApplication)
            .appComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed rather than the
            // fragment's, so state and effects go away with the view even if the fragment stays on
            // the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                Lab4BiologyBackground {
                    // These three flags use plain remember, so they reset on configuration change,
                    // unlike the text and code below.
                    val openDialog = remember { mutableStateOf(false) }
                    var circularBool by remember { mutableStateOf(false) }
                    var isEnableButton by remember { mutableStateOf(true) }
                    Scaffold(
                        backgroundColor = Color.Transparent,
                        topBar = {
                            GenericTopBar({ goBackToDashboard() }) {
                                Text(text = stringResource(id = R.string.ir_panel))
                            }
                        }
                    ) { paddingValues ->
                        Column(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.SpaceEvenly,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // rememberSaveable keeps the typed text and the last result code
                            // across activity recreation.
                            var text by rememberSaveable { mutableStateOf("") }
                            var code by rememberSaveable { mutableStateOf("") }
                            val scope = rememberCoroutineScope()

                            // Keyed on Unit, so the subscription is registered once per entry into
                            // composition and the block returns right after registering.
                            LaunchedEffect(Unit) {
                                // Each response flips isEnableButton, but every response branch
                                // then calls onLoading(false), which sets it to true, so the
                                // button ends up enabled after a response arrives.
                                subscribeToCode(
                                    onCodeResponse = { newCode ->
                                        code = newCode
                                        isEnableButton = !isEnableButton
                                    },
                                    onLoading = { loading ->
                                        circularBool = loading
                                        // The button stays disabled while a request is running
                                        isEnableButton = !loading
                                    }
                                )
                            }

                            // The trim runs on every keystroke, so leading and trailing spaces
                            // never stay in the field, for example "AB1 " becomes "AB1".
                            OutlinedTextField(
                                value = text,
                                onValueChange = { newText -> text = newText.trim() },
                                singleLine = true
                            )
                            CustomCircularIndicator(circularBool)
                            EnterCodeButton(
                                text = text,
                                onEnterClick = {
                                    scope.launch {
                                        // The dialog opens only after this suspend call returns,
                                        // and if it throws, the coroutine ends before openDialog
                                        // is set.
                                        useUserCode(text)
                                        openDialog.value = true
                                    }
                                },
                                isEnable = isEnableButton
                            )

                            // The message reads the code state when the dialog is composed, so it
                            // reflects the latest emission; a value of "404" shows
                            // code_failed_code_404.
                            if (openDialog.value) {
                                AlertDialog(
                                    onDismissRequest = { openDialog.value = false },
                                    text = { Text(text = codeMessage(code)) },
                                    confirmButton = {
                                        TextButton(onClick = { openDialog.value = false }) {
                                            Text(text = stringResource(id = android.R.string.ok))
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is read from arguments for this screen.
     */
    override fun onCurrentArguments(bundle: Bundle) {}

    suspend fun useUserCode(code: String) {
        viewModel.useCode(code)
    }

    fun subscribeToCode(
        onCodeResponse: (String) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Each state maps to the callbacks: errors and successes report a code and stop loading,
        // CodeLoading starts the spinner, and InitCodeState clears it.
        viewModel.loadingCode.observe(viewLifecycleOwner) { code ->
            when (code) {
                is CodeError -> {
                    codeMessage(
                        code = code.error.code().toString()
                    )
                    // The error's numeric code is turned into a string, so an error with code 410
                    // is reported as "410".
                    onCodeResponse(code.error.code().toString())
                    onLoading(false)
                }
                is CodeSuccess -> {
                    // The success payload's code is passed through unchanged, so the success
                    // message appears only if that value equals "200".
                    onCodeResponse(code.data.code)
                    onLoading(false)
                }
                is CodeLoading -> {
                    onLoading(true)
                }
                is InitCodeState -> onLoading(false)
            }
        }
    }

    /**
     * The current fragment is removed from the stack before the home BuilderFragment is pushed, so
     * going back does not return to this screen.
     */
    fun goBackToDashboard() {
        removeStackFragment()
        val transaction = BuilderFragment
            .newInstance(R.id.nav_home, context, null)
        changeFragment(transaction)
    }

    fun codeMessage(
        code: String
    ): String {
        // Only the listed strings get a specific message, and any other value, such as "500",
        // falls through to the generic code_failed text.
        return when (code) {
            "200" -> getString(R.string.code_used_successfully_200)
            "400" -> getString(R.string.code_failed_code_400)
            "404" -> getString(R.string.code_failed_code_404)
            "410" -> getString(R.string.code_failed_code_410)
            "422" -> getString(R.string.code_failed_code_422)
            "480" -> getString(R.string.code_failed_code_480)
            "481" -> getString(R.string.code_failed_code_481)
            "482" -> getString(R.string.code_failed_code_482)
            "483" -> getString(R.string.code_failed_code_483)
            else ->
                getString(R.string.code_failed)
        }
    }
}
