package com.belsania.lab4physics.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.belsania.lab4physics.V3Clients
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.integration.model.vo.User
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** Home test steps: a new student, and scrolling a lazy row. */
object HomeSteps {
    /** Scrolls the innermost lazy row or column that shows the text to its item at index, as a swipe would. */
    @JvmStatic
    fun scrollTo(activity: Activity, text: String, index: Int) {
        fun roots(v: View): List<RootForTest> = listOfNotNull(v as? RootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val list = roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.last { node ->
            SemanticsActions.ScrollToIndex in node.config && all(node).any { n ->
                n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
        }
        list.config[SemanticsActions.ScrollToIndex].action?.invoke(index)
    }

    /** A new student signed in as V3Clients.signInNewTeacher signs in a teacher (Room user, legacy account); with a
     *  classroom code ("" for none) used as the join-classroom screen uses it. */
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
