package com.belsania.lab4physics.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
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

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** F14: the lab journal, opened from its Tools-tab tile. */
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
}
