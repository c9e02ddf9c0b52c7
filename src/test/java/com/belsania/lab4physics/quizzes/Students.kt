package com.belsania.lab4physics.quizzes

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.belsania.lab4physics.ScreenDump
import com.belsania.lab4physics.V3Clients
import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory
import com.belsania.lab4physics.integration.model.vo.User
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** A signed-in student, and taps on Compose nodes that show no text (image cards, icons). */
object Students {

    /** Registers and signs in a new student as V3Clients.signInNewTeacher does; with a trial started as the premium screen starts it. */
    @JvmStatic
    fun signInNewStudent(email: String, trial: Boolean): UserModel = runBlocking(Dispatchers.IO) {
        val users = V3Clients().users
        users.isLogin()
        val student = UserModel(email = email, firstName = "Eva").apply {
            userType = "STUDENT"
            loginType = UserModel.LoginTypeEnum.BELSANIA.value
            password = getEncodePassword(email, "secret-15")
        }
        check(users.register(student) {} && users.login(email, "secret-15", UserModel.LoginTypeEnum.BELSANIA) {})
        if (trial) DAOFactory.getAuthenticationDAO().buyOrRenew(users.getCurrentUser().id, "TRIAL")
        Lab4BC.getAuthManager().addAccount(User().apply { id = users.getCurrentUser().id; this.email = email })
        users.getCurrentUser()
    }

    /** Taps the index-th clickable node that shows no text: a card that only holds an image. */
    @JvmStatic
    fun tapCard(activity: Activity, index: Int) = tap(activity) { n ->
        all(n).none { SemanticsProperties.Text in it.config || SemanticsProperties.ContentDescription in it.config }
    }.let { it[index].config[SemanticsActions.OnClick].action?.invoke() }

    /** Taps the icon button described by the text (its content description). */
    @JvmStatic
    fun tapIcon(activity: Activity, description: String) = tap(activity) { n ->
        all(n).any { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains(description) == true }
    }.first().config[SemanticsActions.OnClick].action?.invoke()

    private fun tap(activity: Activity, match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        ScreenDump.texts(activity)
        val nodes = mutableListOf<SemanticsNode>()
        fun find(v: View) {
            if (v is RootForTest) nodes += all(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(activity.window.decorView)
        return nodes.filter { SemanticsActions.OnClick in it.config && match(it) }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
