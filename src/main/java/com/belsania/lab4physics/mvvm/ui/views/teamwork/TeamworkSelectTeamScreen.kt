/*
 * Builds a team-selection screen in Jetpack Compose. A pull-to-refresh container shows a
 * placeholder until the view model's classroom replaces its "data_init" sentinel, then shows a
 * header with the chosen students, a scrollable class list and a bottom button. Data flows one
 * way, from TeamworkViewModel LiveData and StateFlow into the composables, and clicks go back
 * through handler objects that receive the view model and two shared flags. The reload flag and
 * next-button flag are saveable boolean states created once in the root composable and passed down
 * by reference, so the handlers and the bottom button read and write the same values. An
 * API-response alert sits outside the refresh box and pops the back stack on confirm only while
 * the next button is disabled.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.data.model.api.ApiResponseModel
import com.belsania.lab4physics.mvvm.domain.teamwork.model.ClassroomModel
import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel
import com.belsania.lab4physics.mvvm.shared.SnackBarApiResponse
import com.belsania.lab4physics.mvvm.shared.TaskInfoType
import com.belsania.lab4physics.mvvm.shared.placeHolder.TeamworkSelectTeamPlaceHolder
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkMain
import com.belsania.lab4physics.mvvm.ui.controller.teamwork.TeamworkViewModel
import com.belsania.lab4physics.ui.theme.getNunitoBlack
import com.belsania.lab4physics.ui.theme.getNunitoBold
import java.util.concurrent.atomic.AtomicReference

/**
 * Root composable; it recomposes whenever any of the observed view model streams emits a new
 * value.
 */
@Composable
fun TeamworkSelectTeamScreen(
    teamworkMain: TeamworkMain,
    navController: NavHostController,
    teamworkViewModel: TeamworkViewModel
) {
    val configuration = LocalConfiguration.current
    // A default ApiResponseModel stands in until the LiveData first emits, so the alert always has
    // a non-null value to inspect.
    val apiResponse by teamworkViewModel.apiResponse.observeAsState(
        ApiResponseModel()
    )
    val isRefreshing by teamworkViewModel.isRefreshing.collectAsState()
    val refreshState = rememberSwipeRefreshState(isRefreshing = isRefreshing)
    // The initial ClassroomModel with id "data_init" and no students marks "not loaded yet"; the
    // branch below compares against the same string to choose between placeholder and content.
    val dataClassroom by teamworkViewModel.dataClassroom.observeAsState(ClassroomModel("data_init", students = emptyList()))
    // The State object is kept as well as its delegated value, so the button handler can read the
    // selection current at click time instead of the list captured during composition.
    val selectedStudentsState = teamworkViewModel.selectedStudents.observeAsState(listOf())
    val selectedStudents by selectedStudentsState
    // user stays null until its LiveData emits and is dereferenced with !! only in the loaded
    // branch.
    val user by teamworkViewModel.user.observeAsState()
    // Flags shared with the click handlers defined in their own classes
    val reloadFlag = AtomicReference<MutableState<Boolean>?>(
        rememberSaveable(init = TeamworkSelectTeamScreenTeamworkSelectTeamScreenReloadFlagClosure)
    )
    // rememberSaveable keeps each MutableState across recomposition and configuration changes; the
    // AtomicReference wrappers are rebuilt on every composition but always point at the same
    // remembered state, so every holder sees the same flag.
    val buttonNextFlag = AtomicReference<MutableState<Boolean>?>(
        rememberSaveable(init = TeamworkSelectTeamScreenTeamworkSelectTeamScreenButtonNextFlagClosure)
    )

    // Pulling down calls refresh on the view model, while the spinner follows isRefreshing from
    // its StateFlow rather than the gesture itself.
    SwipeRefresh(
        state = refreshState,
        onRefresh = { teamworkViewModel.refresh() },
        indicator = { state, trigger ->
            SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The placeholder shows until the view model publishes a classroom with a real
                    // id, even if that classroom has no students.
                    if (dataClassroom.id == "data_init") {
                        TeamworkSelectTeamPlaceHolder()
                    } else {
                        // reloadFlag is passed as its current value, so flipping it changes this
                        // parameter and makes the section recompose; the student handler gets the
                        // flag references and the view model so it can update selection and the
                        // next button.
                        TeamworkSelectTeamTopCenterSection(
                            reloadFlag = reloadFlag.get()!!.value,
                            user = user!!,
                            selectedStudents = selectedStudents,
                            students = dataClassroom.students,
                            onClickBack = TeamworkSelectTeamScreenTeamworkSelectTeamScreenClosure2x1x1x1(navController),
                            onClickStudent = TeamworkSelectTeamScreenTeamworkSelectTeamScreenClosure2x1x1x2(
                                reloadFlag,
                                teamworkViewModel,
                                buttonNextFlag
                            )
                        )

                        // The bottom section receives the MutableState itself, so its enabled
                        // state follows writes made by the student click handler.
                        TeamworkSelectTeamBottomSection(
                            buttonNextFlag = buttonNextFlag.get()!!,
                            onClickButton = TeamworkSelectTeamScreenTeamworkSelectTeamScreenClosure2x1x1x3(
                                teamworkViewModel,
                                teamworkMain,
                                selectedStudentsState
                            )
                        )
                    }
                }
            }
        },
        modifier = Modifier
    )

    // Declared after the refresh container, so it is drawn on top of it.
    SnackBarApiResponse(
        onConfirm = {
            if (!buttonNextFlag.get()!!.value) {
                // With the next button enabled, confirming keeps the user on this screen; only
                // with it disabled does confirm leave the screen.
                navController.popBackStack()
            }
        },
        apiResponse = apiResponse,
        type = TaskInfoType.ALERT_DIALOG
    )
}

/**
 * onClickStudent takes a boolean, the clicked student and a callback of (student, boolean,
 * student); both the header row and the list below pass it to their item closures.
 */
@Composable
fun TeamworkSelectTeamTopCenterSection(
    reloadFlag: Boolean,
    user: StudentModel,
    selectedStudents: List<StudentModel>,
    students: List<StudentModel>,
    onClickBack: () -> Unit,
    onClickStudent: (Boolean, StudentModel, (StudentModel, Boolean, StudentModel) -> Unit) -> Unit
) {
    val configuration = LocalConfiguration.current

    // One checked flag per student, all false at first and in the same order as students; remember
    // has no key, so the list is built once and not rebuilt when students changes.
    val valueIsCheckedList = AtomicReference<SnapshotStateList<Boolean>?>(
        remember {
            mutableStateListOf<Boolean>().apply {
                addAll(MutableList(students.size) { false })
            }
        }
    )

    // Top
    Column(
        modifier = Modifier
            .height(configuration.screenHeightDp.dp / 3)
            .fillMaxWidth()
            .padding(horizontal = (configuration.screenWidthDp / 20f).dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // The negative x offset equals the column's horizontal padding, pulling the icon back to
        // the screen edge; on a 400dp-wide screen both are 20dp.
        IconButton(
            onClick = onClickBack,
            modifier = Modifier
                .offset(x = -(configuration.screenWidthDp / 20f).dp)
        ) {
            // Icon size is a thirteenth of screen width, about 30.8dp on a 400dp screen.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Ir hacia atras",
                modifier = Modifier
                    .size(configuration.screenWidthDp.dp / 13),
                tint = Color.Black
            )
        }

        // Font size and line height scale with screen width: 400/19 ≈ 21sp text on a 400/14 ≈
        // 28.6sp line for a 400dp screen.
        Text(
            text = stringResource(id = R.string.teamwork_title_selectTeam),
            color = Color.Black,
            fontSize = configuration.screenWidthDp.sp / 19,
            fontFamily = getNunitoBold(),
            textAlign = TextAlign.Center,
            lineHeight = configuration.screenWidthDp.sp / 14
        )

        Spacer(modifier = Modifier.height(configuration.screenHeightDp.dp / 80))

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Adds one item per selected student, passing its index along with the user, the full
            // student list and the shared checked list, then invokes the closure with the item
            // scope as receiver.
            selectedStudents.forEachIndexed { index, studentModel ->
                item(
                    content = { TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure1x2x1x1(
                        configuration,
                        index,
                        studentModel,
                        user,
                        onClickStudent,
                        selectedStudents,
                        valueIsCheckedList,
                        students
                    )(this) }
                )
            }
        }
    }

    // List student
    Column(
        modifier = Modifier
            .height((configuration.screenHeightDp / 1.75).dp)
            .fillMaxWidth()
            .background(color = Color(0xFFEFF4F8)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding on every side is a twentieth of screen width, matching the header's horizontal
        // inset.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = (configuration.screenWidthDp / 20f).dp,
                    vertical = (configuration.screenWidthDp / 20f).dp
                )
        ) {
            // Each index is rendered by a closure that gets the same handler and checked list as
            // the header row, so both views share one checked state.
            items(
                count = students.size,
                itemContent = { TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1(
                    students,
                    configuration,
                    onClickStudent,
                    valueIsCheckedList
                )(this, it) }
            )
        }
    }

}

@Composable
fun TeamworkSelectTeamBottomSection(
    buttonNextFlag: MutableState<Boolean>,
    onClickButton: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // Height is a twelfth of screen height; on an 800dp screen the three sections are about 266.7
    // + 457.1 + 66.7 = 790.5dp, leaving little slack inside the centered column.
    val modifierMain = Modifier
        .height((configuration.screenHeightDp / 12f).dp)
        .fillMaxWidth()
        .background(Color.White)

    Column(
        modifier = modifierMain,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxHeight fills the bottom column, so the fixed height after it has no further
        // effect; on an 800dp screen the button area is about 66.7dp minus 12.3dp of top padding.
        val modifierButton = Modifier
            .fillMaxHeight()
            .height((configuration.screenHeightDp / 12f).dp)
            .padding(horizontal = configuration.screenWidthDp.dp / 25)
            .padding(top = configuration.screenHeightDp.dp / 65)
            .clip(RoundedCornerShape(40.dp))

        // Green when enabled, grey when disabled, so the colour mirrors buttonNextFlag.
        val colorsButton = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFF30BD00),
            disabledBackgroundColor = Color(0xFFBEBEBE)
        )

        // enabled reads the MutableState during composition, so the button recomposes whenever the
        // student handler changes the flag.
        Button(
            onClick = onClickButton,
            modifier = modifierButton,
            enabled = buttonNextFlag.value,
            colors = colorsButton,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.teamwork_btn_selectTeam),
                    color = Color.White,
                    fontSize = configuration.screenWidthDp.sp / 18,
                    fontWeight = FontWeight.Bold,
                    fontFamily = getNunitoBlack(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
