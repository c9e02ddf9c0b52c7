package com.belsania.lab4physics.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.dashboard.tool.view.IntroToolFragment;
import com.belsania.lab4physics.labs.LegacyLabsTest;
import com.belsania.lab4physics.tools.luxmeterV2.MainLuxmeterV2;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** F1-F3, F5-F9: the measurement tools without the camera, each opened from its Tools-tab tile. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private static final int NEW = R.id.btn_new_measure;

    /** A phone's shared storage (public folders in it), one for the run as the app keeps its paths; FileProvider's
     *  roots (a static) made anew, as in a new app process. */
    @Before
    public void phone() throws Exception {
        Path storage = Paths.get("target", "phone-storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Lab4BCv2.getInstance().setNameCurrentScience("LAB4PHYSICS");
    }

    /** F8: the light meter samples the light sensor every tenth of a second and graphs lux against time. */
    @Test
    public void luxmeterGraphsLuxAgainstTime() throws Exception {
        Sensor light = sensor(Sensor.TYPE_LIGHT);
        Activity tool = openTool("2194ee03-9afa-4d63-aac3-881e4d6af4af", "Light meter", NEW);
        tool.findViewById(R.id.button_play_stop).performClick();
        for (float lux = 100; lux <= 300; lux += 100) {
            send(light, lux, 0, 0);
            AppFlow.runFor(300);
        }
        tool.findViewById(R.id.button_play_stop).performClick();
        AppFlow.runFor(300);
        assertEquals("[100.0, 200.0, 300.0]", values(tool, 0).toString());
    }

    /** F3: the accelerometer graphs a(t) for x, y and z from the sensor's readings; saved, listed, exported as CSV. */
    @Test
    public void accelerometerGraphsEachAxis() throws Exception {
        Sensor accelerometer = sensor(Sensor.TYPE_ACCELEROMETER);
        Activity tool = openTool("68877C92-B33E-470E-93B3-835F8239D8E3", "Accelerometer", NEW);
        tool.findViewById(R.id.button_play_stop).performClick();
        send(accelerometer, 1, 2, 9.5f);
        AppFlow.runFor(200);
        send(accelerometer, -1, 0.5f, 9.75f);
        AppFlow.runFor(200);
        tool.findViewById(R.id.button_play_stop).performClick();
        AppFlow.runFor(300);
        assertEquals("[1.0, -1.0] [2.0, 0.5] [9.5, 9.75]", values(tool, 0) + " " + values(tool, 1) + " " + values(tool, 2));
        assertTrue(exportSaveAndList(tool, "Drop").contains(",-1.0,0.5,9.75,"));
    }

    /** F1: the sound meter records the microphone (a level of 10, then 100) and graphs 20 dB, then 40 dB. */
    @Test
    public void soundMeterGraphsDecibelsAgainstTime() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        byte[] level = {10};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean block) {
                LockSupport.parkNanos(20_000_000); // a microphone takes its time to fill a buffer
                for (int i = offset; i < offset + size; i++) {
                    audio[i] = (i - offset) % 2 == 0 ? level[0] : 0; // 16-bit PCM, little-endian
                }
                return size;
            }
        });
        Activity tool = openTool("C9CA5BF6-698C-4BAF-BCFC-3BD5AE5158AF", "Sound meter", NEW);
        tool.findViewById(R.id.button_play_stop_sonometer).performClick();
        AppFlow.runFor(500);
        level[0] = 100;
        AppFlow.runFor(500);
        tool.findViewById(R.id.button_play_stop_sonometer).performClick();
        AppFlow.runFor(500);
        List<Float> decibels = values(tool, 0); // the recorder starts its clock on two threads: a stray point may come first
        assertEquals("[20.0, 40.0]", decibels.subList(decibels.size() - 2, decibels.size()).toString());
        assertTrue(exportSaveAndList(tool, "Clap").contains("\n40.0,"));
    }

    /** F2: marks at 0, 2 and 6, laps after 1 s and 2 s: the data table gives each segment's speed. */
    @Test
    @Config(qualifiers = "h1500dp") // the table's three rows on screen, below the result tabs' icons
    public void speedometerGivesTheSpeedOfEachSegment() throws Exception {
        Activity tool = openTool("CA2117F3-75B2-44BB-A62F-8770A2F34792", "Speedometer", NEW);
        tool.findViewById(R.id.addNewMarkSpeedometer).performClick(); // two marks to begin with
        AppFlow.runFor(100);
        ViewGroup list = tool.findViewById(R.id.listSampleVelocityTool);
        String[] marks = {"0", "2", "6"};
        for (int i = 0; i < marks.length; i++) {
            type(list.getChildAt(i).findViewById(R.id.etPointX), marks[i]);
        }
        tool.findViewById(R.id.btnStartmark).performClick();
        AppFlow.runFor(300);
        for (int lap = 0; lap < 3; lap++) {
            tool.findViewById(R.id.button_play_stop).performClick();
            AppFlow.runFor(1000);
        }
        assertEquals("[0.0, 2.0, 6.0]", values(tool, 0).toString());
        ((TabLayout) tool.findViewById(R.id.tabs)).getTabAt(2).select();
        AppFlow.runFor(300);
        List<String> table = ScreenDump.texts(tool.findViewById(R.id.viewpager)); // a row: x, t, speed
        table = table.subList(table.size() - 6, table.size());
        assertEquals("2.0 6.0", table.get(0) + " " + table.get(3));
        assertEquals(2.0, Double.parseDouble(table.get(2)), 0.1);
        assertEquals(4.0, Double.parseDouble(table.get(5)), 0.1);
        assertTrue(exportSaveAndList(tool, "Cart").contains("\n600.0,6.0,"));
    }

    /** F7: two vectors typed in, checked and added: the resultant's components. */
    @Test
    @Config(qualifiers = "h1500dp") // both vectors and the result on screen
    public void vectorsAddUpToTheResultant() throws Exception {
        Activity tool = openTile("Vectors", NEW);
        tool.findViewById(R.id.addNewMark).performClick();
        AppFlow.runFor(100);
        String[] values = {"1", "2", "3", "4", "-6", "0.5"};
        int[] fields = {R.id.etX, R.id.etY, R.id.etZ};
        for (int i = 0; i < values.length; i++) {
            type(rows(tool).get(i / 3).findViewById(fields[i % 3]), values[i]);
        }
        for (View row : rows(tool)) {
            row.findViewById(R.id.checkVector).performClick();
        }
        tool.findViewById(R.id.btn_sum).performClick();
        AppFlow.runFor(100);
        List<String> texts = ScreenDump.texts(tool.findViewById(R.id.vectorResult)); // the resultant's row
        assertEquals("[5.0, -4.0, 3.5]", texts.subList(texts.size() - 3, texts.size()).toString());
    }

    private static List<View> rows(Activity tool) {
        ViewGroup list = tool.findViewById(R.id.vtf_listview);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.etX) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** F6: the unit converter's length tab converts 1.5 km into every length unit. */
    @Test
    public void converterConvertsLengths() throws Exception {
        Activity tool = openTile("Unit converter", NEW);
        // Robolectric's TabHost keeps the tabs' contents off the window: the length tab's, as it is
        View length = ((TabHost) tool.findViewById(R.id.viewpager).findViewWithTag("tabh")).getCurrentView();
        ((Spinner) length.findViewById(R.id.spinner)).setSelection(5);
        ((EditText) length.findViewById(R.id.editText)).setText("1.5");
        ListView units = length.findViewById(R.id.listView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < units.getAdapter().getCount(); i++) {
            View unit = units.getAdapter().getView(i, null, units);
            shown.add(((TextView) unit.findViewById(R.id.ict_text_value)).getText() + " "
                    + ((TextView) unit.findViewById(R.id.ict_text_measure)).getText());
        }
        assertTrue(shown.toString(), shown.contains("1500 Meter (m)") && shown.contains("0.932057 Mile (mi)"));
    }

    /** F5: axes named, (1, 2), (2, 4), (3, 7) typed in: the XY graph, and the linear trend with its R². */
    @Test
    public void plotterGraphsPointsWithATrendLine() throws Exception {
        Activity tool = openTile("Plotter", NEW);
        ((EditText) tool.findViewById(R.id.ETXAxis)).setText("Time");
        ((EditText) tool.findViewById(R.id.ETYAxis)).setText("Distance");
        for (int axis : new int[] {R.id.unit_x_button, R.id.unit_y_button}) {
            tool.findViewById(axis).performClick();
            AppFlow.runFor(200);
            ListView units = tool.findViewById(R.id.list);
            units.performItemClick(units.getChildAt(0), 0, 0); // dimensionless
            AppFlow.runFor(200);
        }
        tool.findViewById(R.id.btnStartmark).performClick();
        AppFlow.runFor(200);
        tool.findViewById(R.id.addNewMark).performClick(); // two points to begin with
        AppFlow.runFor(100);
        String[] points = {"1", "2", "2", "4", "3", "7"};
        for (int i = 0; i < points.length; i++) {
            ViewGroup list = tool.findViewById(R.id.listSamplePlotterTool);
            type(list.getChildAt(i / 2).findViewById(i % 2 == 0 ? R.id.etPointX : R.id.etPointY), points[i]);
        }
        tool.findViewById(R.id.btnNext).performClick();
        AppFlow.runFor(300);
        assertEquals("[2.0, 4.0, 7.0]", values(tool, 0).toString());
        tool.findViewById(R.id.tendency_icon).performClick();
        AppFlow.runFor(300);
        tool.findViewById(R.id.trends1).performClick(); // linear
        AppFlow.runFor(300);
        List<String> texts = ScreenDump.texts(tool);
        assertTrue(texts.toString(), texts.contains("y = 2.5x -0.67") && texts.contains("R² : 0.9868"));
        assertTrue(exportSaveAndList(tool, "Ramp").contains("\n3.0,7.0"));
    }

    /** F9: the light meter V2 (the tile's "My results") graphs lux against time, saves, lists and shares it as CSV. */
    @Test
    public void luxmeterV2SavesAMeasurement() throws Exception {
        Activity none = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainLuxmeterV2.class).putExtra("route", "SavedLuxmeter"));
        AppFlow.runFor(100); // the saved measurements' screen, none saved yet
        assertTrue(ScreenDump.texts(none).contains("Datos Guardados"));
        ShadowChoreographer.setPaused(true);
        Sensor light = sensor(Sensor.TYPE_LIGHT);
        Activity intro = openTool("2194ee03-9afa-4d63-aac3-881e4d6af4af", "Light meter", R.id.btn_my_results);
        Intent samples = AppFlow.nextStartedActivity(1000); // an action the manifest resolves
        ActivityInfo target = intro.getPackageManager().resolveActivity(samples, 0).activityInfo;
        Activity lux = AppFlow.show(samples.setClassName(target.packageName, target.name));
        ScreenDump.click(lux, "new measurement");
        Activity graph = AppFlow.show(AppFlow.nextStartedActivity(1000));
        AppFlow.runFor(100);
        tap(graph, 2); // go (back, retry, go, pause: icons only)
        for (float level = 50; level <= 150; level += 50) {
            send(light, level, 0, 0);
            AppFlow.runFor(300);
        }
        tap(graph, 2); // stop
        AppFlow.runFor(300);
        assertEquals("[50.0, 100.0, 150.0]", values((Chart<?>) graph.findViewById(R.id.viewGraphLuxmeter), 0).toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(graph, 2); // save (back, new, save: their labels are blank)
        ScreenDump.typeNextEmpty(graph, "Window");
        tap(graph, -1); // the dialog's save
        Thread.sleep(200); // the app stores it on a thread of its own, and a phone's next frame comes later
        AppFlow.runFor(300);
        assertTrue(ScreenDump.texts(graph).contains("Window"));
        tap(graph, -2); // share
        Intent csv = AppFlow.nextStartedActivity(1000);
        assertEquals(Intent.ACTION_SEND + " text/csv", csv.getAction() + " " + csv.getType());
        String file = new String(Files.readAllBytes(Paths.get(graph.getFilesDir().getPath(), "muestras_inspector_v2", "Window.csv")));
        assertTrue(file, file.contains(" 0.0,50.0\n") && file.contains(",150.0\n"));
    }

    /** Taps the n-th clickable Compose node of the screen and its dialogs (from the end if negative). */
    private static void tap(Activity screen, int n) {
        List<SemanticsNode> clickable = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), clickable);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            collect(dialog.getWindow().getDecorView(), clickable);
        }
        clickable.get((n + clickable.size()) % clickable.size()).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    private static void collect(View view, List<SemanticsNode> clickable) {
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), clickable);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), clickable);
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> clickable) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            clickable.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, clickable);
        }
    }

    /** Types into a field and presses the keyboard's done key. */
    private static void type(View field, String value) throws Exception {
        ((EditText) field).setText(value);
        ((EditText) field).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppFlow.runFor(100);
    }

    /** Exports the result as CSV (the file goes to an app that opens it), then saves it: "My results" lists it. */
    private static String exportSaveAndList(Activity tool, String name) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        tool.findViewById(R.id.btn_export_data).performClick();
        Intent csv = AppFlow.nextStartedActivity(1000);
        assertEquals(Intent.ACTION_VIEW + " text/csv", csv.getAction() + " " + csv.getType());
        tool.findViewById(R.id.btn_save).performClick();
        AppFlow.runFor(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.opc_save_sample).performClick();
        AppFlow.runFor(200);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(name);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppFlow.runFor(500);
        List<String> texts = ScreenDump.texts(tool);
        assertTrue(texts.toString(), texts.contains(name) && texts.contains("My results"));
        return new String(Files.readAllBytes(Paths.get(Lab4BC.getInstance().getPublicExportCsvDirectory().getPath(),
                csv.getData().getLastPathSegment())));
    }

    /** The values a graph's line shows, in time order, each run of equal values once. */
    private static List<Float> values(Activity tool, int line) {
        return values((Chart<?>) tool.findViewById(R.id.fgg_chart), line);
    }

    private static List<Float> values(Chart<?> chart, int line) {
        IDataSet<?> data = chart.getData().getDataSetByIndex(line);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < data.getEntryCount(); i++) {
            float y = data.getEntryForIndex(i).getY();
            if (values.isEmpty() || values.get(values.size() - 1) != y) {
                values.add(y);
            }
        }
        return values;
    }

    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private static Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        sensors().addSensor(sensor);
        return sensor;
    }

    /** One reading of the sensor, stamped now (the shadow hands it to every listener, Mixpanel's too: 3 values). */
    private static void send(Sensor sensor, float... values) {
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    /** A user's way to a physics tool: the home's Physics card, the lab's Tools tab, the tool's tile (a premium user: the
     *  camera's is locked to free ones), then a tap on the intro's button. */
    static Activity openTile(String name, int button) throws Exception {
        Activity lab = LegacyLabsTest.openLabFromHome("LAB4PHYSICS", true);
        View screen = lab.getWindow().getDecorView();
        LegacyLabsTest.click(screen, "Tools");
        for (int i = 0; LegacyLabsTest.find(screen, name) == null; i++) { // the tiles load, then are swiped to the tile
            assertTrue(name, i < 50);
            scroll(screen, i);
            AppFlow.runFor(200);
        }
        View picture = ((View) LegacyLabsTest.find(screen, name).getParent()).findViewById(R.id.image);
        if (picture.hasOnClickListeners()) { // a tablet's tile answers on its picture
            picture.performClick();
        } else {
            LegacyLabsTest.click(screen, name);
        }
        Activity intro = AppFlow.show(AppFlow.nextStartedActivity(5_000));
        intro.findViewById(button).performClick();
        AppFlow.runFor(300);
        return intro;
    }

    private static void scroll(View view, int position) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(position);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i), position);
            }
        }
    }

    /** What a Tools-tab tile does (BaseDashboardFragment.callNextActivityTool), then a tap on the intro's button. */
    static Activity openTool(String id, String name, int button) throws Exception {
        Bundle tile = new Bundle();
        tile.putString("Tid", id);
        tile.putString("Tname", name);
        Activity intro = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), GenericActivity.class)
                .putExtra("container", IntroToolFragment.class.getCanonicalName()).putExtra("TAF", tile));
        intro.findViewById(button).performClick();
        AppFlow.runFor(300);
        return intro;
    }
}
