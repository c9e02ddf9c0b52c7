package com.belsania.lab4physics.home

import com.belsania.lab4physics.V3Clients
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.integration.model.vo.User
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** A new student signed in as V3Clients.signInNewTeacher signs in a teacher (Room user, legacy account); with a
 *  classroom code ("" for none) used as the join-classroom screen uses it. */
object HomeUsers {
    @JvmStatic
    fun signInNewStudent(email: String, password: String, firstName: String, code: String): UserModel = runBlocking(Dispatchers.IO) {
        val users = V3Clients().users
        users.isLogin()
        val student = UserModel(email = email, firstName = firstName).apply {
            userType = "STUDENT"
            loginType = UserModel.LoginTypeEnum.BELSANIA.value
            this.password = getEncodePassword(email, password)
        }
        check(users.register(student) {} && users.login(email, password, UserModel.LoginTypeEnum.BELSANIA) {})
        if (code.isNotEmpty()) users.useActivationCode(code) { check(it.code == "200") }
        Lab4BC.getAuthManager().addAccount(User().apply { id = users.getCurrentUser().id; this.email = email })
        users.getCurrentUser()
    }
}
