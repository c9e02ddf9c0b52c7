/*
 * Draws one cell of a lazy list: a round, bordered, clickable avatar slot above a name label.
 * Every size comes from the screen's dp dimensions in the held Configuration. The constructor
 * captures the cell's index, its student, the user, the student lists, the click callback and an
 * AtomicReference to the checked flags. Because invoke is a composable operator, the instance is
 * called like a composable function with the item scope. A click passes those same captured values
 * to TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure1x2x1x1x1x1. Index 0 is
 * treated as the current user's own cell.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.belsania.lab4physics.R
import com.belsania.lab4physics.mvvm.domain.teamwork.model.StudentModel
import com.belsania.lab4physics.ui.theme.robotoRegular
import java.util.concurrent.atomic.AtomicReference

/**
 * The checked flags sit behind an AtomicReference, so the click handler reads whichever list the
 * reference holds when the click happens, not the list that existed when this object was built.
 */
internal class TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure1x2x1x1(
    private val configuration: Configuration,
    private val index: Int,
    private val student: StudentModel,
    private val user: StudentModel,
    private val onClickStudent: (currentValue: Boolean, studentInfo: StudentModel, f: (studentClicked: StudentModel, newValue: Boolean, studentOld: StudentModel) -> Unit) -> Unit,
    private val selectedStudents: List<StudentModel>,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>,
    private val students: List<StudentModel>,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
        ) {
            // The box is screenHeightDp / 9.5 and the image inside it is screenHeightDp / 10.5, so
            // the picture stays inside the grey ring. On a 760dp-tall screen that is 80dp against
            // about 72.4dp.
            Box(
                modifier = Modifier
                    .size((configuration.screenHeightDp / 9.5).dp)
                    .border(2.dp, Color.LightGray, CircleShape)
                    .clip(CircleShape)
                    .clickable(
                        onClick = TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure1x2x1x1x1x1(
                            student,
                            user,
                            onClickStudent,
                            selectedStudents,
                            index,
                            valueIsCheckedList,
                            students,
                        ),
                    ),
                contentAlignment = Alignment.Center,
                content = {
                    // An "empty" id marks a free slot, shown as an add icon
                    if (student.id != "empty") {
                        val context = LocalContext.current
                        // A remote painter is made for every student that is not an empty slot,
                        // whatever the index. The replace turns every "http:" in the avatar URL
                        // into "https:".
                        val painter = rememberAsyncImagePainter(ImageRequest.Builder(context)
                            .data(student.avatarUrl.replace("http:", "https:")).build())
                        // A failed remote load shows the bundled avatar for any index, even one
                        // whose model already holds its own painter.
                        if (painter.state is AsyncImagePainter.State.Error) {
                            Image(painter = painterResource(id = R.drawable.avatar_ic),
                                contentDescription = null,
                                modifier = Modifier
                                    .size((configuration.screenHeightDp / 10.5).dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop)
                        } else {
                            // Only index 0 draws the remotely loaded image. Other cells draw the
                            // painter stored on the model, such as the one assigned in
                            // TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1x1.
                            Image(painter = if (index == 0) {
                                painter
                            } else {
                                if (student.painter == null) {
                                    painterResource(id = R.drawable.avatar_ic)
                                } else {
                                    // The !! cannot fail here unless painter is changed between
                                    // the null check and this read, because the branch is taken
                                    // only when it was non-null.
                                    student.painter!!
                                }
                            },
                                contentDescription = null,
                                modifier = Modifier
                                    .size((configuration.screenHeightDp / 10.5).dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop)
                        }
                    } else {
                        // The add icon is a tenth of the screen width, so a 400dp-wide screen
                        // gives a 40dp icon.
                        Icon(painter = painterResource(id = R.drawable.belvedere_fam_icon_add),
                            contentDescription = "",
                            modifier = Modifier.size(configuration.screenWidthDp.dp / 10),
                            tint = Color.Gray)
                    }
                })
            // Index 0 shows the localized "me" string, and every other cell joins the first and
            // last name with one space.
            Text(text = if (index == 0) {
                stringResource(id = R.string.teamwork_name_me)
            } else {
                // The label box is screenWidthDp / 3.5 wide and holds at most two lines before an
                // ellipsis. Text size scales with width: on a 420dp screen that is 120dp wide,
                // 14sp type and 17.5sp line height.
                student.firstName + " " + student.lastName
            },
                modifier = Modifier
                    .height(configuration.screenHeightDp.dp / 17)
                    .width((configuration.screenWidthDp / 3.5).dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                fontFamily = robotoRegular,
                fontSize = configuration.screenWidthDp.sp / 30,
                lineHeight = configuration.screenWidthDp.sp / 24)
        }
    }
}
