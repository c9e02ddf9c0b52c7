/*
 * Renders one selectable student card in a lazy list, picked by index into the students list. It
 * loads the avatar with Coil and uses a bundled drawable instead when loading fails. The card is a
 * white rounded row with a toggle, a circular avatar and the full name, all sized as fractions of
 * the screen size in the configuration. The chosen painter goes into an AtomicReference that the
 * card's click handler, the toggle handler and the Image all receive. The checked flags come from
 * the SnapshotStateList held in the shared reference.
 */
package com.belsania.lab4physics.mvvm.ui.views.teamwork

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
 * Holds the per-list inputs once, so invoke can be called for each index; the checked-list
 * reference must hold a non-null list with an entry for every index used.
 */
internal class TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1(
    private val students: List<StudentModel>,
    private val configuration: Configuration,
    private val onClickStudent: (Boolean, StudentModel, (StudentModel, Boolean, StudentModel) -> Unit) -> Unit,
    private val valueIsCheckedList: AtomicReference<SnapshotStateList<Boolean>?>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Filled on both branches of the when below before anything reads it, so the later get()!!
        // in Image always finds a painter.
        val painterRef = AtomicReference<Painter?>()
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(
                LocalContext.current
            ).data(
                data = students[index].avatarUrl.replace(
                    "http:",
                    "https:"
                )
            ).build()
        )
        // Fall back to the default avatar when the image could not be loaded
        when (painter.state) {
            is AsyncImagePainter.State.Error -> painterRef.set(
                painterResource(
                    id = R.drawable.avatar_ic
                )
            )
            else -> painterRef.set(painter)
        }

        // Height is one eighth of the screen height, e.g. an 800dp screen gives a 100dp card; clip
        // comes before background so the white fill takes the 20dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    height = configuration.screenHeightDp.dp / 8
                )
                .clip(
                    shape = RoundedCornerShape(20.dp)
                )
                .background(
                    color = Color.White
                )
                .clickable(
                    onClick = TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1x1(
                        students,
                        index,
                        painterRef,
                        onClickStudent,
                        valueIsCheckedList
                    )
                )
        ) {
            // Children are placed left to right and centred vertically: toggle, avatar, then name.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Reads the flag for this index from the shared list, so the list must be set and
                // hold at least index + 1 entries. Horizontal padding is a seventieth of the
                // screen width, e.g. 420dp gives 6dp.
                IconToggleButton(
                    checked = valueIsCheckedList.get()!![index],
                    onCheckedChange = TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1x2x1x1(
                        students,
                        index,
                        painterRef,
                        onClickStudent,
                        valueIsCheckedList
                    ),
                    modifier = Modifier.padding(
                        vertical = 0.dp,
                        horizontal = configuration.screenWidthDp.dp / 70
                    ),
                    content = { TeamworkSelectTeamScreenTeamworkSelectTeamTopCenterSectionClosure2x1x1x2x1x2(
                        configuration,
                        valueIsCheckedList,
                        index
                    )() }
                )
                // The ring is a ninth-and-a-half of the screen height and the image a
                // tenth-and-a-half, so at 800dp about 84dp around 76dp, leaving a thin gap inside
                // the 2dp grey border.
                Box(
                    modifier = Modifier
                        .size(configuration.screenHeightDp.dp / 9.5f)
                        .border(
                            width = 2.dp,
                            color = Color.LightGray,
                            shape = CircleShape
                        )
                        .clip(
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Crop fills the circle without stretching, whichever painter was stored,
                    // remote or fallback.
                    Image(
                        painter = painterRef.get()!!,
                        contentDescription = null,
                        modifier = Modifier
                            .size(configuration.screenHeightDp.dp / 10.5f)
                            .clip(
                                shape = CircleShape
                            ),
                        contentScale = ContentScale.Crop
                    )
                }
                // Joins first and last name with one space; the text wraps to at most two lines
                // and ends in an ellipsis beyond that.
                val name = "${students[index].firstName} ${students[index].lastName}"
                // Font size scales with screen width, e.g. 390dp wide gives 15sp.
                Text(
                    name,
                    modifier = Modifier.padding(vertical = 0.dp, horizontal = configuration.screenWidthDp.dp / 30),
                    textAlign = TextAlign.Left,
                    fontSize = configuration.screenWidthDp.sp / 26,
                    color = Color.Black,
                    fontFamily = robotoRegular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
        // Emitted after the card rather than inside it, adding a gap of a fiftieth of the screen
        // height, e.g. 16dp at 800dp.
        Spacer(
            modifier = Modifier.size(configuration.screenHeightDp.dp / 50)
        )
    }
}
