package com.belsania.lab4physics.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.dashboard.tool.view.IntroToolFragment;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowImageDecoder;

/** F14: the lab journal and F13: the microscope (Analyscope), each opened from its Tools-tab tile. */
@RunWith(RobolectricTestRunner.class)
public class BiologyToolsTest {

    /** As ToolsTest; the journal writes its PDF to java.io.tmpdir, on a phone the app's cache dir (a FileProvider
     *  root): here the host's tmp dir, so the phone's shared storage (another root) is put there. */
    @Before
    public void phone() throws Exception {
        new ToolsTest().phone();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("java.io.tmpdir")).toAbsolutePath());
    }

    /** F14: a new book named in the dialog gets a titled page with a text, shown in the pages grid, exported as PDF
     *  (read back with iText) and listed, kept in Room, under the intro's saved books. */
    @Test
    public void journalBookIsExportedAsPdf() throws Exception {
        ToolsTest.openTool(IntroToolFragment.JOURNAL_ID, "Journal", R.id.btn_new_measure);
        Activity journal = AppFlow.show(AppFlow.nextStartedActivity(1000));
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("Ponds");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        ((EditText) journal.findViewById(R.id.journal_experiment_description_tv)).setText("Life in a drop");
        journal.findViewById(R.id.journal_description_done_button).performClick();
        AppFlow.runFor(300);
        ((EditText) journal.findViewById(R.id.journal_page_title_et)).setText("Day 1");
        journal.findViewById(R.id.journal_toolbar_add_text).performClick();
        AppFlow.runFor(100);
        ViewGroup note = journal.findViewById(R.id.journal_note_layout);
        ((EditText) note.getChildAt(0)).setText("12 amoebas");
        journal.findViewById(R.id.journal_appbar_done).performClick();
        AppFlow.runFor(300);
        journal.findViewById(R.id.journal_thumbview_iv).performClick();
        AppFlow.runFor(300);
        assertEquals("Ponds", ((TextView) journal.findViewById(R.id.journal_thumbview_book_name_tv)).getText().toString());
        assertEquals(1, ((RecyclerView) journal.findViewById(R.id.journal_pages_grid_recycler)).getAdapter().getItemCount());
        journal.findViewById(R.id.journal_page_view_iv).performClick();
        AppFlow.runFor(300);
        journal.findViewById(R.id.journal_appbar_export_pdf).performClick();
        Intent view = AppFlow.nextStartedActivity(3000);
        assertEquals(Intent.ACTION_VIEW + " application/pdf external", view.getAction() + " " + view.getType() + " " + view.getData().getPathSegments().get(0));
        PdfReader pdf = new PdfReader(Paths.get(System.getProperty("java.io.tmpdir"), view.getData().getLastPathSegment()).toString());
        String text = PdfTextExtractor.getTextFromPage(pdf, 1);
        assertTrue(text, text.contains("Ponds") && text.contains("Life in a drop") && text.contains("1: Day 1") && text.contains("12 amoebas"));
        ToolsTest.openTool(IntroToolFragment.JOURNAL_ID, "Journal", R.id.btn_my_results); // the saved books, by deep link
        Intent saved = AppFlow.nextStartedActivity(1000);
        saved.setClassName(journal, journal.getPackageManager().resolveActivity(saved, 0).activityInfo.name);
        Activity list = AppFlow.show(saved);
        AppFlow.runFor(500);
        assertTrue(ScreenDump.texts(list).toString(), ScreenDump.texts(list).contains("1 Ponds"));
    }

    /** F13: a picture from the camera app, a 3x3 grid, two groups marked by taps on the image (the aim dragged between
     *  taps; a long drag only moves it): the table counts each group's marks; the sample is kept, listed, opened,
     *  renamed and deleted. */
    @Test
    @Config(shadows = BiologyToolsTest.FdImageDecoder.class)
    public void microscopeCountsEachGroupAndSavesTheSample() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ToolsTest.openTool(MICROSCOPE_ID, "Microscope", R.id.btn_new_measure);
        Activity scope = AppFlow.show(AppFlow.nextStartedActivity(1000));
        scope.findViewById(R.id.analiscope_take_pick_card_view).performClick();
        Intent camera = AppFlow.nextStartedActivity(1000);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera app writes the app's file
        try (OutputStream out = new FileOutputStream(new File(scope.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()))) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(scope).receiveResult(camera, Activity.RESULT_OK, null);
        AppFlow.runFor(300);
        Dialog grid = ShadowDialog.getLatestDialog();
        ((View) grid.findViewById(R.id.analyscope_grid_3x3_iv)).performClick();
        assertFalse(grid.isShowing());
        ImageView image = scope.findViewById(R.id.analiscope_image_to_classify);
        assertNotNull(image.getDrawable()); // the picture is shown
        scope.findViewById(R.id.analiscope_add_group_and_done_button).performClick();
        name(scope, "Amoeba");
        mark(image, 0, 1, 6, 2);
        scope.findViewById(R.id.analiscope_add_group_and_done_button).performClick();
        AppFlow.runFor(300);
        ((RecyclerView) scope.findViewById(R.id.analiscope_group_recycler)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.add_group_circle_iv).performClick();
        name(scope, "Rotifer");
        mark(image, 0, 3);
        scope.findViewById(R.id.analiscope_add_group_and_done_button).performClick();
        scope.findViewById(R.id.analiscope_add_group_and_done_button).performClick(); // finish classification
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.runFor(500);
        assertTrue(ScreenDump.texts(scope).toString(), ScreenDump.texts(scope).containsAll(List.of("Amoeba", "3", "Rotifer", "2")));
        scope.findViewById(R.id.save_analysis_button).performClick();
        name(scope, "Pond drop"); // on to the saved samples (its list loads while the sample is being saved)
        assertNotNull(scope.findViewById(R.id.fragment_saved_samples_recycler_view));
        ToolsTest.openTool(MICROSCOPE_ID, "Microscope", R.id.btn_my_results); // the saved samples, by deep link
        Intent saved = AppFlow.nextStartedActivity(1000);
        saved.setClassName(scope, scope.getPackageManager().resolveActivity(saved, 0).activityInfo.name);
        Activity list = AppFlow.show(saved);
        AppFlow.runFor(500);
        assertTrue(ScreenDump.texts(list).toString(), ScreenDump.texts(list).contains("1 Pond drop"));
        savedRow(list, R.id.analyscope_saved_sample_item_layout).performClick(); // opened: its table again
        AppFlow.runFor(300);
        assertTrue(ScreenDump.texts(list).toString(), ScreenDump.texts(list).containsAll(List.of("Amoeba", "3", "Rotifer", "2")));
        list.onBackPressed();
        AppFlow.runFor(300);
        savedRow(list, R.id.edit_sample_button).performClick(); // renamed: kept in Room too
        name(list, "Pond water");
        list = AppFlow.show(saved);
        AppFlow.runFor(500);
        assertTrue(ScreenDump.texts(list).toString(), ScreenDump.texts(list).contains("1 Pond water"));
        savedRow(list, R.id.delete_sample_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppFlow.runFor(300);
        list = AppFlow.show(saved); // read again from Room
        AppFlow.runFor(500);
        assertFalse(ScreenDump.texts(list).toString(), ScreenDump.texts(list).contains("1 Pond water"));
    }

    private static View savedRow(Activity list, int view) {
        return ((RecyclerView) list.findViewById(R.id.fragment_saved_samples_recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(view);
    }

    static final String MICROSCOPE_ID = "16106ff1-d0be-4fd8-894a-cd6e1f2d472a";

    /** Names the group (or the sample) in the app's name dialog and accepts it. */
    static void name(Activity scope, String name) throws Exception {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppFlow.runFor(100);
    }

    /** One touch on the image per number: down, that many 10-px moves (they drag the aim), up (marks if <= 4 moves). */
    static void mark(View image, int... moves) {
        for (int n : moves) {
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
            for (int i = 1; i <= n; i++) {
                image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + 10 * i, 100, 0));
            }
            image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + 10 * n, 100, 0));
        }
    }

    /** Robolectric 4.18's ImageDecoder shadow lacks SDK 35's nCreate(fd, length, ...), which ImageView.setImageURI uses. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FdImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) throws IOException {
            return nCreate(new FileInputStream(fd), new byte[4096], animated, src);
        }
    }
}
