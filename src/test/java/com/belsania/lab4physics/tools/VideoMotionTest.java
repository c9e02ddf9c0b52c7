/*
 * Drives the camera tool's video motion analysis end to end, reusing ToolsTest's phone setup and
 * tile navigation. A cancelled recording is checked first, then a gallery pick is answered with a
 * FileProvider URI whose duration comes from the metadata retriever shadow. A scale, an axis and
 * three marks on the video follow, and the graph, the results table and the save dialog are
 * checked. Each screen is reached through AppFlow's next started activity, so clicks and runFor
 * waits must stay in this order. touch feeds the pointer view synthetic events at one x position.
 */
package com.belsania.lab4physics.tools;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews.BelsaniaGraphicsGroup;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** F4: video motion analysis, from the camera tool's tile through marks on the video to its results. */
@RunWith(RobolectricTestRunner.class)
public class VideoMotionTest {

    /** A 2 s video picked from the gallery (its length from the metadata retriever); the scale's 200 px are 100 cm;
     *  the ball marked 100 px further right at 0, 0.5 and 1 s: x every 50 cm, vx 100 cm/s; saved and listed. */
    @Test
    public void marksGiveVelocity() throws Exception {
        // Called by hand, since this class has no @Before: it resets FileProvider's cached roots
        // and sets shared storage, which getUriForFile below relies on.
        new ToolsTest().phone();
        ToolsTest.openTile("Camera", R.id.btn_new_measure);
        // Set after the tile opens, so only the activities shown from here on get the tablet size.
        RuntimeEnvironment.setQualifiers("w800dp-h1500dp"); // the tool's screens on a tablet: the whole table on screen
        Activity capture = AppFlow.show(AppFlow.nextStartedActivity(1000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        capture.findViewById(R.id.camera_take_video_card_view).performClick(); // recording, given up in the camera app
        Intent record = AppFlow.nextStartedActivity(1000);
        // A cancelled result with no data is what makes the app show the toast checked next.
        shadowOf(capture).receiveResult(record, Activity.RESULT_CANCELED, null);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE + " Video loading failed", record.getAction() + " " + ShadowToast.getTextOfLatestToast());
        capture.findViewById(R.id.camera_take_video_from_gallery_card_view).performClick();
        Intent pick = AppFlow.nextStartedActivity(1000);
        assertEquals(Intent.ACTION_GET_CONTENT + " video/*", pick.getAction() + " " + pick.getType());
        File video = new File(Environment.getExternalStorageDirectory(), "ball.mp4"); // the gallery's, by its provider
        // The metadata is keyed by path, so the 2000 ms duration is only found for the cache
        // directory's ball.mp4, not for the gallery file.
        ShadowMediaMetadataRetriever.addMetadata(new File(capture.getCacheDir(), "ball.mp4").getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Uri uri = FileProvider.getUriForFile(capture, capture.getPackageName() + ".fileprovider", video);
        // The resolver hands out 24 zero bytes for this URI; the video's length comes from the
        // metadata above, not from these bytes.
        shadowOf(capture.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[24]));
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Activity marks = AppFlow.show(AppFlow.nextStartedActivity(1000));
        AppFlow.runFor(300);
        ((EditText) marks.findViewById(R.id.camera_input_scale)).setText("100");
        // With the scale at 100, the 200 px scale length is 100 cm, so each 100 px the pointer
        // moves is 50 cm.
        marks.findViewById(R.id.camera_next_step).performClick(); // scale -> axis (origin at 100, 300)
        marks.findViewById(R.id.camera_next_step).performClick(); // axis -> points
        AppFlow.runFor(300);
        View grid = marks.findViewById(R.id.camera_layout_lab4ucomponent).findViewWithTag(BelsaniaGraphicsGroup.TAG_VIEW_GRID);
        // A one-element array, so the anonymous Canvas below can count into it.
        int[] lines = {0};
        grid.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        });
        // A grid line every 100 px, including both edges: for example, a 1000 by 2000 px grid
        // draws 11 vertical and 21 horizontal lines, 10 + 20 + 2 = 32.
        assertEquals(grid.getWidth() / 100 + grid.getHeight() / 100 + 2, lines[0]); // each line of the grid once
        View pointer = marks.findViewById(R.id.camera_layout_lab4ucomponent).findViewWithTag(BelsaniaGraphicsGroup.TAG_VIEW_POINT);
        for (int i = 0; i < 3; i++) { // the pointer starts at (200, 200)
            ((SeekBar) marks.findViewById(R.id.camera_seekbar)).setProgress(500 * i); // the frame at i/2 s
            if (i > 0) { // dragged 100 px right (its first five moves count as a finger's jitter)
                touch(pointer, 0, ACTION_DOWN);
                // Every move is at x = 100 against the down at x = 0, so the whole drag is one 100
                // px step.
                touch(pointer, 100, ACTION_MOVE, ACTION_MOVE, ACTION_MOVE, ACTION_MOVE, ACTION_MOVE, ACTION_MOVE, ACTION_UP);
            }
            touch(pointer, 0, ACTION_DOWN, ACTION_UP); // a tap marks it
            AppFlow.runFor(100);
        }
        marks.findViewById(R.id.camera_next_step).performClick();
        Activity results = AppFlow.show(AppFlow.nextStartedActivity(1000));
        AppFlow.runFor(300);
        IDataSet<?> x = ((Chart<?>) results.findViewById(R.id.fgg_chart)).getData().getDataSetByIndex(0); // P vs t
        // The marks step by 50, matching 100 px at the scale of 200 px per 100 cm.
        assertEquals("49.0 99.0 149.0", x.getEntryForIndex(0).getY() + " " + x.getEntryForIndex(1).getY() + " " + x.getEntryForIndex(2).getY());
        ((TabLayout) results.findViewById(R.id.tabs)).getTabAt(3).select();
        AppFlow.runFor(300);
        List<String> table = ScreenDump.texts(results.findViewById(R.id.table)); // rows of t, x, y, vx, vy, ax, ay
        // Seven cells a row, so the last 21 are the three marks. vx = (99 - 49) / 0.5 = 100 and vy
        // = (50.5 - 50) / 0.5 = 1.0. The first row has no earlier mark, so it shows dashes; the
        // second has no earlier speed, so its accelerations show dashes; the third gets (100 -
        // 100) / 0.5 = 0.
        assertEquals("[0.0, 49.0, 50.0, --, --, --, --, 0.5, 99.0, 50.5, 100.0, 1.0, --, --, 1.0, 149.0, 51.0, 100.0, 1.0, 0.0, 0.0]",
                table.subList(table.size() - 21, table.size()).toString());
        results.findViewById(R.id.btn_save).performClick();
        AppFlow.runFor(200);
        // The save dialog's option is tapped, and then the naming dialog it opens is the latest
        // shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.opc_save_sample).performClick();
        AppFlow.runFor(200);
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("Rolling ball");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        AppFlow.runFor(500);
        List<String> saved = ScreenDump.texts(results);
        // The saved name and the "My results" heading both appearing on the results screen is what
        // shows the save went through.
        assertTrue(saved.toString(), saved.contains("Rolling ball") && saved.contains("My results"));
    }

    private static void touch(View view, float x, int... actions) {
        for (int action : actions) {
            // Each event has down time, event time and y all 0; x is in the pointer view's own
            // coordinates.
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, 0, 0);
            view.dispatchTouchEvent(event);
            // Recycled once dispatched, since MotionEvent.obtain takes it from a shared pool.
            event.recycle();
        }
    }
}
