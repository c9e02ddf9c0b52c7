/*
 * Hosts the login and registration flow as one Compose NavHost, and every screen in it shares this
 * activity's LoginRegisterViewModel. onCreate locks portrait orientation, asks the view model to
 * load the stored user, and then builds the graph. The graph starts at the route named in the
 * intent extra, or at the splash screen when there is none. Google sign-in runs through an
 * activity-result launcher registered when the activity is constructed; a picked account goes to
 * the view model, and a failure only stops loading. onCheckForRegisteredEmail adds a back handler
 * that lives only until the view model's loading flag turns false.
 */
package com.belsania.lab4physics.mvvm.ui.controller.loginRegister

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belsania.lab4physics.mvvm.ui.home.ui.theme.Lab4PhysicsTheme
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.InfoSendEmailRecoveryScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.JoinClassroomCodeScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.JoinClassroomOptionScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.LoginScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.NameScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.NewPasswordScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.OnBoardingScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.PasswordScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.RecoverPasswordScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.RolScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.SplashScreen
import com.belsania.lab4physics.mvvm.ui.views.loginRegister.SuccessfullRegistrationScreen
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Splash, on boarding, login and register screens. Extra "start-destination-route" picks the first screen. */
@AndroidEntryPoint(ComponentActivity::class)
class LoginRegisterMain : Hilt_LoginRegisterMain() {

    /**
     * Key of the intent extra read in onCreate; its value must be one of the route strings
     * registered in the NavHost below.
     */
    companion object {
        const val START_DESTINATION_ROUTE = "start-destination-route"
    }

    /**
     * Scoped to this activity, so every screen in the graph gets the same instance, and values set
     * on one screen are seen by the next.
     */
    val viewModel: LoginRegisterViewModel by viewModels()

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity is started; registering inside onLoginWithGoogle would throw.
     */
    private val googleSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // getResult throws ApiException when the user cancels the picker or sign-in fails,
                // which sends control to the catch block below.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                // Missing profile fields become empty strings. A missing photo URL becomes the
                // text "null", not a Kotlin null.
                viewModel.setGoogleAccount(
                    email = account.email.orEmpty(),
                    firstName = account.givenName.orEmpty(),
                    lastName = account.familyName.orEmpty(),
                    imageUrl = account.photoUrl?.toString() ?: "null",
                    thirdPartyId = account.id.orEmpty()
                )
            } catch (e: ApiException) {
                // No account is passed on, so the only effect is to clear the loading state the
                // sign-in flow had set.
                viewModel.stopLoading()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // When the activity is opened without the extra, the flow begins at the splash screen.
        val startRoute = intent.getStringExtra(START_DESTINATION_ROUTE)
            ?: LoginRegisterNavigationRoutesEnum.SPLASH_SCREEN.value
        // loads the stored user (the first run stores an empty one, which log in and register then fill)
        viewModel.checkStartRoute()
        setContent {
            Lab4PhysicsTheme {
                val navController = rememberNavController()
                // Each composable below registers one route string from
                // LoginRegisterNavigationRoutesEnum; all of them get the same view model and
                // NavController. Only LoginScreen is also handed the activity itself.
                NavHost(navController, startDestination = startRoute) {
                    composable(LoginRegisterNavigationRoutesEnum.SPLASH_SCREEN.value) {
                        SplashScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.ON_BOARDING_SCREEN.value) {
                        OnBoardingScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.LOGIN_SCREEN.value) {
                        LoginScreen(viewModel, navController, this@LoginRegisterMain)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.PASSWORD_SCREEN.value) {
                        PasswordScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.NEW_PASSWORD_SCREEN.value) {
                        NewPasswordScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.NAME_SCREEN.value) {
                        NameScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.ROL_SCREEN.value) {
                        RolScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.SUCCESSFUL_REGISTER_SCREEN.value) {
                        SuccessfullRegistrationScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.RECOVER_PASSWORD_SCREEN.value) {
                        RecoverPasswordScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.INFO_SEND_EMAIL_RECOVERY_SCREEN.value) {
                        InfoSendEmailRecoveryScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.JOIN_CLASSROOM_OPTIONS_SCREEN.value) {
                        JoinClassroomOptionScreen(viewModel, navController)
                    }
                    composable(LoginRegisterNavigationRoutesEnum.JOIN_CLASSROOM_CODE_SCREEN.value) {
                        JoinClassroomCodeScreen(viewModel, navController)
                    }
                }
            }
        }
    }

    /** Opens the Google account picker; the result goes to [LoginRegisterViewModel.setGoogleAccount]. */
    fun onLoginWithGoogle() {
        // Without a connection, as the view model reports it, no sign-in is attempted.
        if (!viewModel.isOnline()) return
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .requestProfile()
            .build()
        // The options request email, id and profile, which supply the fields read in the launcher
        // callback.
        val client = GoogleSignIn.getClient(this, options)
        // Sign out first so the account picker is always shown
        client.signOut().addOnCompleteListener { googleSignInLauncher.launch(client.signInIntent) }
    }

    /** While the email check runs, back cancels it through [onStartTaskDialogRequest]. */
    fun onCheckForRegisteredEmail(onStartTaskDialogRequest: () -> Unit) {
        // The callback is tied to this activity's lifecycle. On the first back press it runs the
        // cancel action and removes itself, so a second press gets the normal back behaviour.
        val cancelOnBack = onBackPressedDispatcher.addCallback(this) {
            onStartTaskDialogRequest()
            remove()
        }
        // Suspends until isLoading yields false, then drops the back callback. If loading is
        // already false, first returns at once and the callback is removed straight away.
        lifecycleScope.launch {
            viewModel.isLoading.first { loading -> !loading }
            cancelOnBack.remove()
        }
    }
}
