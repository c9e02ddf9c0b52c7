package com.belsania.lab4physics.quizzes;

import static com.belsania.lab4physics.account.AccountFlowTest.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.net.URL;
import java.util.List;

import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.TestBackend;
import com.belsania.lab4physics.V3Clients;
import com.belsania.lab4physics.backend.BackendServer;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D1-D4: practice exercises, assigned quizzes, the AI quiz and the classroom by code, from a student's home. */
@RunWith(RobolectricTestRunner.class)
public class QuizzesTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        Lab4BC.getAuthManager().logOut();
        server = TestBackend.start();
    }

    private String userId;

    private Activity home(String email, boolean trial) throws Exception {
        userId = V3Clients.signInNew(email, "secret-15", "Eva", "STUDENT", "", trial).getId();
        Activity home = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainHomeV3.class));
        AppFlow.runFor(3_000);
        step(home, "User pronoun she");
        step(home, "OK");
        return home;
    }

    private static Activity next() throws Exception {
        Activity next = AppFlow.show(AppFlow.nextStartedActivity(3_000));
        AppFlow.runFor(2_000);
        return next;
    }

    private static void assertShows(Activity screen, String... texts) {
        List<String> shown = ScreenDump.texts(screen);
        for (String text : texts) assertTrue(text + " in " + shown, shown.contains(text));
    }

    /** D1: the bottom bar's Quizzes -> an exercise -> quit asked and cancelled -> one right and one wrong answer
     *  (feedback each) -> 1/2, 50%, the score the backend computed too. */
    @Test
    public void practiceExerciseScoresTheAnswers() throws Exception {
        Activity home = home("d1.student@school.example", false);
        step(home, "Quizzes");
        Students.tapCard(home, 0);
        Activity exercise = next();
        step(exercise, "Start");
        AppFlow.runFor(4_000);
        ScreenDump.click(exercise, "Ir hacia atras");
        AppFlow.runFor(500);
        assertShows(exercise, "Estas seguro que deseas salir de este ejercicio?");
        step(exercise, "Cancelar");
        boolean first = ScreenDump.texts(exercise).contains("A car goes 100 m in 10 s. Its average speed is");
        step(exercise, first ? "10 m/s" : "9.8 m/s²");
        step(exercise, "Confirmar");
        assertShows(exercise, "Correct!");
        step(exercise, "Next question");
        step(exercise, first ? "98 m/s²" : "1000 m/s");
        step(exercise, "Confirmar");
        assertShows(exercise, "Incorrect");
        step(exercise, "See results");
        assertShows(exercise, "Motion basics", "1/2", "50%");
        assertBackendScored50();
    }

    private void assertBackendScored50() throws Exception {
        String list = new String(new URL(server.getBaseUrl() + "v3/quiz/?language=en-us&user_id=" + userId).openStream().readAllBytes());
        assertTrue(list, list.contains("\"user_score\":50.0")); // the backend scored the execution itself
    }

    private static String clock(Activity screen) {
        return ScreenDump.texts(screen).stream().filter(t -> t.matches("\\d\\d:\\d\\d")).findFirst().orElse("");
    }

    /** D2: a trial student types the one-month pass code MONTH1 in the Join tab (PREMIUM_1_MONTH: no combination lists
     *  it, so the restarted home has the default bar with its Quizzes) -> the assigned quiz -> its countdown runs -> one
     *  right and one wrong answer -> the summary -> evaluated. */
    @Test
    public void assignedQuizIsAnsweredAndEvaluated() throws Exception {
        step(useCode("d2.student@school.example", "Join a class", "MONTH1"), "OK");
        Activity home = next();
        step(home, "Support"); // leaves the home, whose own Quizzes card opens the practice list
        step(home, "Quizzes");
        assertShows(home, "Ejercitación");
        Students.tapCard(home, 0);
        Activity quiz = next();
        step(quiz, "Comenzar");
        AppFlow.runFor(3_000);
        String started = clock(quiz);
        AppFlow.runFor(2_000);
        assertTrue(started + " then " + clock(quiz), clock(quiz).compareTo(started) < 0);
        for (int i = 0; i < 2; i++) {
            step(quiz, ScreenDump.texts(quiz).contains("A car goes 100 m in 10 s. Its average speed is") ? "10 m/s" : "98 m/s²");
            step(quiz, "Confirmar");
            AppFlow.runFor(1_000);
        }
        assertShows(quiz, "RESUMEN DE RESPUESTAS", "Pregunta 1", "Pregunta 2");
        step(quiz, "Evaluar");
        assertShows(quiz, "Reintentar", "Finalizar");
        assertBackendScored50();
    }

    /** The bottom bar's Join (a student on trial) -> the option -> a six-character code typed -> its Join button. */
    private Activity useCode(String email, String option, String code) throws Exception {
        Activity home = home(email, true);
        step(home, "Join");
        step(home, option);
        for (char c : code.toCharArray()) ScreenDump.typeNextEmpty(home, String.valueOf(c));
        step(home, "Join");
        AppFlow.runFor(2_000);
        return home;
    }

    /** D3: the evaluation code EVAL7A -> /v3/quiz/from-code -> the AI quiz's profile -> Start -> one right and one wrong
     *  answer (its questions come in a random order) -> 1/2, 50%. */
    @Test
    public void evaluationCodeOpensTheAiQuiz() throws Exception {
        useCode("d3.student@school.example", "Join an evaluation", "EVAL7A");
        Activity quiz = next();
        assertShows(quiz, "Physics 7A evaluation");
        step(quiz, "Start");
        AppFlow.runFor(4_000);
        assertShows(quiz, "AI QUESTIONS 1");
        for (int i = 0; i < 2; i++) {
            step(quiz, ScreenDump.texts(quiz).contains("Average velocity is") ? "displacement / time" : "Light meter");
            step(quiz, "Confirmar");
            AppFlow.runFor(1_000);
        }
        assertShows(quiz, "Physics 7A evaluation", "1/2", "50%");
    }

    /** D3, timed: the two-second evaluation QUICK2 left unanswered ends on its time, and again after Repetir. */
    @Test
    public void aiQuizEndsWhenItsTimeRunsOut() throws Exception {
        useCode("d3.timed@school.example", "Join an evaluation", "QUICK2");
        Activity quiz = next();
        for (int round = 0; round < 2; round++) {
            step(quiz, "Start");
            AppFlow.runFor(8_000);
            assertShows(quiz, "Two-second check", "0/1", "Repetir");
            if (round == 0) step(quiz, "Repetir");
        }
    }

    /** D4: the classroom code CLS7A1 -> /v3/activation-code/use-code/ -> the user joins the class; the home restarts. */
    @Test
    public void classroomCodeJoinsTheClass() throws Exception {
        Activity home = useCode("d4.student@school.example", "Join a class", "CLS7A1");
        assertShows(home, "Code accepted: you joined the class");
        step(home, "OK");
        assertEquals(MainHomeV3.class.getName(), AppFlow.nextStartedActivity(3_000).getComponent().getClassName());
        assertEquals("class-phys-7a", server.getEndpoints().user(userId).get("classroom_id").getAsString());
    }

    /** Refusals: an unknown evaluation code and an unknown classroom code get the app's messages and open nothing. */
    @Test
    public void unknownCodesAreRefused() throws Exception {
        Activity home = useCode("wrong.eval@school.example", "Join an evaluation", "NOPE42");
        assertShows(home, "There is no evaluation with this code");
        ScreenDump.click(home, "Back"); // the code screen's arrow goes back to the options
        assertShows(home, "Join a class");
        home = useCode("wrong.class@school.example", "Join a class", "NOPE42");
        assertShows(home, "This code does not exist");
        assertNull(AppFlow.nextStartedActivity(1_000));
    }
}
