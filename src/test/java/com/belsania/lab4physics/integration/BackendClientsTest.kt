/*
 * Exercises both API client stacks end to end against TestBackend, which is started before each
 * test. The legacy test registers a teacher through the authentication DAO, expects a second
 * registration and a wrong-password login to throw ErrorApiGson, then reads the user and the
 * landing page using the values login returned. The v3 test builds the use cases from V3Clients'
 * parts, records each callback's response code in call order, and runs a quiz from start to a
 * scored finish.
 */
package com.belsania.lab4physics.integration

import com.belsania.lab4physics.TestBackend
import com.belsania.lab4physics.V3Clients
import com.belsania.lab4physics.integration.dao.cloud.Lab4USG
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson
import com.belsania.lab4physics.integration.model.vo.User
import com.belsania.lab4physics.mvvm.data.repository.QuizRepository
import com.belsania.lab4physics.mvvm.data.repository.ToolRepository
import com.belsania.lab4physics.mvvm.domain.quiz.QuizUseCases
import com.belsania.lab4physics.mvvm.domain.tool.ToolUseCases
import com.belsania.lab4physics.mvvm.domain.user.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Both API layers, built as the app builds them, against the backend replacement (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class BackendClientsTest {

    @Before
    fun startServer() {
        TestBackend.start()
    }

    /** Legacy layer: Lab4USG/ServiceGenerator (Retrofit 1) behind DAOFactory, as the View screens call it. */
    @Test
    fun legacyClientRegistersLogsInReadsTheUserAndTheLandingPage() {
        val user = User().apply {
            email = "legacy.teacher@school.example"
            password = "secret-1"
            name = "Eva"
            lastname = "Lopez"
            setType(User.TYPE.TEACHER)
            loginType = User.TYPE_SOURCE.BELSANIA
        }
        val auth = DAOFactory.getAuthenticationDAO()
        // objectT of the register response is the new user's id; login returns that same id in
        // objectT, and its objectT2 is what getUser and getApiV1 take as their second argument
        // below.
        val id = auth.userRegister(user).objectT
        // Registering the same e-mail again must throw, and the error carries the code 409.
        assertEquals("409", assertThrows(ErrorApiGson::class.java) { auth.userRegister(user) }.code)

        val login = auth.userLogin(user)
        assertEquals(id, login.objectT)
        assertEquals(user.email, auth.getUser(id, login.objectT2).objectT.email)

        // Changing the same User object makes the next login send the wrong password; the thrown
        // ErrorApiGson is the only check.
        user.password = "wrong"
        assertThrows(ErrorApiGson::class.java) { auth.userLogin(user) }

        // LandingPageCloudDAO's own request; the DAO itself opens Couchbase Lite, whose native SQLite is Android-only
        val params = hashMapOf("device" to "android", "language" to "en-us", "app" to "LAB4PHYSICS", "user_id" to id)
        val landing = Lab4USG.getInstance().getApiV1(login.objectT2).questionCloudLandingPage(params).dashboard
        assertTrue(landing.categories.any { it.name == "Motion" })
        assertTrue(landing.tools.any { it.name == "Sound meter" })
    }

    /** v3 layer: RestDataSource (Retrofit 2) from ApplicationModule, wired into the use cases as Hilt wires them. */
    @Test
    fun v3ClientRegistersLogsInAndRunsAQuiz() = runBlocking(Dispatchers.IO) {
        val clients = V3Clients()
        val users = clients.users
        val codes = mutableListOf<String>()

        users.isLogin()
        val student = UserModel(email = "v3.student@school.example", firstName = "Leo", lastName = "Diaz").apply {
            userType = "STUDENT"
            loginType = UserModel.LoginTypeEnum.BELSANIA.value
            // Register gets the password encoded from the e-mail and the plain text, while login
            // below takes the plain text.
            password = getEncodePassword(email, "secret-2")
        }
        // Each callback appends its response code, so the list reads register, wrong login, good
        // login: 200, 401, 200.
        assertTrue(users.register(student) { codes += it.code })
        assertFalse(users.login(student.email, "wrong", UserModel.LoginTypeEnum.BELSANIA) { codes += it.code })
        assertTrue(users.login(student.email, "secret-2", UserModel.LoginTypeEnum.BELSANIA) { codes += it.code })
        assertEquals(listOf("200", "401", "200"), codes)

        // ToolUseCases is built from V3Clients' context, rest, db and utils, with the same users
        // instance that just logged in.
        val tools = clients.run { ToolUseCases(utils, ToolRepository(context, rest, db, utils), users) }.getAllTools()
        assertTrue(tools.any { it.name == "Sound meter" })

        val quizzes = clients.run { QuizUseCases(utils, QuizRepository(context, rest, db, utils), users) }
        var execution = ""
        // The execution id comes back through the callback; a value of "error" fails the test.
        quizzes.startQuizExecution("quiz-motion") { execution = it }
        assertNotEquals("error", execution)
        assertEquals("200", quizzes.submitQuizQuestionAnswer("o-motion-1a", execution, 1200).code)
        // A second answer in the same execution is refused with 409.
        assertEquals("409", quizzes.submitQuizQuestionAnswer("o-motion-1b", execution, 900).code)
        val finish = quizzes.finishQuizExecution(execution, 2100)
        assertEquals("200", finish.code)
        // response is an untyped map, so the check passes only if it holds the Double 50.0 under
        // score.
        assertEquals(50.0, (finish.response as Map<*, *>)["score"])
    }
}
