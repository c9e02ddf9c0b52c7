package com.belsania.lab4physics

import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory
import com.belsania.lab4physics.mvvm.data.repository.HomeRepository
import com.belsania.lab4physics.mvvm.data.repository.NewRepository
import com.belsania.lab4physics.mvvm.data.repository.UserRepository
import com.belsania.lab4physics.mvvm.di.ApplicationModule
import com.belsania.lab4physics.mvvm.domain.user.UserUseCases
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import com.belsania.lab4physics.mvvm.ui.controller.loginRegister.LoginRegisterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The v3 client objects as Hilt wires them: ApplicationModule's providers handed to the repositories. */
class V3Clients {
    /**
     * Each V3Clients builds its own set from the providers, so every helper call below gets fresh
     * objects.
     */
    val context = RuntimeEnvironment.getApplication()
    val rest = ApplicationModule.provideRestDataSource()
    val db = ApplicationModule.provideDbDataSource(context)
    val utils = ApplicationModule.provideUtils()
    val users = UserUseCases(utils, UserRepository(context, rest, db, utils),
        NewRepository(context, rest, db, utils), HomeRepository(context, rest, db, utils))

    companion object {
        /** Registers and signs in a new teacher as both sign-in layers store it (Room user; the legacy account as the Compose
         *  log-in records it). */
        @JvmStatic
        fun signInNewTeacher(email: String, password: String, firstName: String) = signInNew(email, password, firstName, "TEACHER")

        /** As [signInNewTeacher], for the user type given; then a classroom code used as the join-classroom screen uses it
         *  ("" for none), and the trial started as the premium screen starts it. */
        @JvmStatic
        @JvmOverloads
        fun signInNew(email: String, password: String, firstName: String, type: String, code: String = "", trial: Boolean = false): UserModel = runBlocking(Dispatchers.IO) {
            // The suspending calls run on an IO thread while the caller blocks until the user is
            // returned.
            val users = V3Clients().users
            users.isLogin()
            val teacher = UserModel(email = email, firstName = firstName).apply {
                userType = type
                loginType = UserModel.LoginTypeEnum.BELSANIA.value
                // The stored password is the encoded one; log-in below is given the plain
                // password.
                this.password = getEncodePassword(email, password)
            }
            // check throws IllegalStateException if registration or log-in reports false, so no
            // legacy account is added for a failed sign-in. The empty lambdas ignore the
            // callbacks.
            check(users.register(teacher) {} && users.login(email, password, UserModel.LoginTypeEnum.BELSANIA) {})
            // The code's answer must carry "200"; any other answer throws inside the callback.
            if (code.isNotEmpty()) users.useActivationCode(code) { check(it.code == "200") }
            // The trial is bought for the current user's id, so it needs the log-in above to have
            // succeeded.
            if (trial) DAOFactory.getAuthenticationDAO().buyOrRenew(users.getCurrentUser().id, "TRIAL")
            // This records the legacy account as the Compose log-in does, so screens that read
            // either sign-in see this user.
            LoginRegisterViewModel(V3Clients().utils, users, RuntimeEnvironment.getApplication()).addLegacyAccount()
            users.getCurrentUser()
        }

        // Null when Room holds no user.
        @JvmStatic
        fun storedUserId(): String? = runBlocking(Dispatchers.IO) { V3Clients().db.userDao().getUser()?.id }

        /** How the user kept in Room is signed in (NO_LOG once logged out). */
        @JvmStatic
        fun storedLoginType(): String? = runBlocking(Dispatchers.IO) { V3Clients().db.userDao().getUser()?.loginType }
    }
}
