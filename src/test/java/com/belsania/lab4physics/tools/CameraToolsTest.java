package com.belsania.lab4physics.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belsania.lab4physics.AppFlow;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.ScreenDump;
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2;
import com.belsania.lab4physics.tools.colorimeterV2.dao.ColorimeterV2Repository;
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2MeasurementModel;
import com.belsania.lab4physics.tools.colorimeterV2.model.ColorimeterV2SampleModel;
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2;
import com.belsania.lab4physics.tools.inspectorV2.model.InspectorV2SquareModel;
import com.github.mikephil.charting.charts.Chart;
import com.google.android.material.tabs.TabLayout;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.CameraBridgeViewBase;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** F10, F11: the camera tools (OpenCV), opened as the Tools tab's tiles open them; the camera's preview frames are
 *  made here and handed to the app's frame callback, as JavaCameraView hands them. */
@RunWith(RobolectricTestRunner.class)
public class CameraToolsTest {

    private static final String LANDSCAPE = "w800dp-h400dp-land"; // a phone held sideways, wider than the frames

    @Before
    public void phone() throws Exception {
        new ToolsTest().phone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** F10: two squares on an orange picture (255, 128, 0), one capture (the time list picks 12 s): hue 30 in the
     *  colour graph; saved in Room, listed and shared as CSV with hue 30 and saturation 100 %. */
    @Test
    @Config(qualifiers = LANDSCAPE)
    public void inspectorV2GivesTheHueOfTheSquares() throws Exception {
        Activity tool = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainInspectorV2.class));
        ScreenDump.click(tool, "Intro");
        nodes(tool.getWindow().getDecorView(), SemanticsActions.INSTANCE.getSetProgress()).get(0).getConfig()
                .get(SemanticsActions.INSTANCE.getSetProgress()).getAction().invoke(2f);
        ScreenDump.click(tool, "Select samples"); // two squares
        ScreenDump.click(tool, "Select samples"); // the time
        Activity camera = AppFlow.show(AppFlow.nextStartedActivity(1000));
        show(camera, new Mat(360, 640, CvType.CV_8UC4, new Scalar(255, 128, 0, 255)), 1);
        tap(camera, 0); // go
        List<InspectorV2SquareModel> squares = MainInspectorV2.Companion.getInspectorData().getSquareList();
        while (squares.get(0).getListSamples().isEmpty()) {
            AppFlow.runFor(500);
        }
        tap(camera, 0); // stop
        ScreenDump.click(camera, "Lab no yes");
        Activity graph = AppFlow.show(AppFlow.nextStartedActivity(1000));
        Chart<?> colours = graph.findViewById(R.id.viewGraphColors);
        assertEquals(30.12, colours.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
        tap(graph, 4); // save (quit, save: their labels are blank)
        ScreenDump.typeNextEmpty(graph, "Dye");
        ScreenDump.click(graph, "Graphics dialog");
        assertTrue(ScreenDump.texts(graph).contains("Dye")); // the saved measurements
        click(nodes(graph.findViewById(R.id.composeSavedSamples), SemanticsActions.INSTANCE.getOnClick()).get(2)); // share (back, open, share, delete)
        Intent csv = AppFlow.nextStartedActivity(1000);
        assertEquals(Intent.ACTION_SEND + " text/csv", csv.getAction() + " " + csv.getType());
        String file = new String(Files.readAllBytes(Paths.get(graph.getFilesDir().getPath(), "muestras_inspector_v2", "Dye.csv")));
        assertTrue(file, file.contains("\n1,12.0,30,100\n"));
    }

    /** F10: the sample count left as the slider shows it is one square, the slider's lowest. */
    @Test
    @Config(qualifiers = LANDSCAPE)
    public void inspectorV2CountsOneSquareUnlessTheSliderMoves() throws Exception {
        Activity tool = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainInspectorV2.class));
        ScreenDump.click(tool, "Intro");
        ScreenDump.click(tool, "Select samples");
        assertEquals(1, MainInspectorV2.Companion.getInspectorData().getNumSquares());
    }

    /** F11: standards of 1..5 units whose red light falls tenfold per 10 units (Beer's law, blank 200) and an unknown
     *  of 2.5: the picture (a JPEG in the app) gives y = 0.103x - 0.004, R² 0.999, the unknown 2.561; saved, shared. */
    @Test
    @Config(qualifiers = "h1500dp") // every standard's field on screen
    public void colorimeterV2FitsAbsorbanceToConcentration() throws Exception {
        Activity tool = AppFlow.show(new Intent(RuntimeEnvironment.getApplication(), MainColorimeterV2.class));
        ScreenDump.click(tool, "Intro");
        for (int c = 1; c <= 5; c++) {
            ScreenDump.typeNextEmpty(tool, String.valueOf(c));
        }
        tap(tool, -2); // ready (then the units card)
        RuntimeEnvironment.setQualifiers(LANDSCAPE);
        Activity camera = AppFlow.show(AppFlow.nextStartedActivity(1000));
        Mat picture = new Mat(360, 640, CvType.CV_8UC4, new Scalar(220, 220, 220, 255));
        for (int pass = 0; pass < 2; pass++) {
            show(camera, picture, 1);
            tap(camera, 0); // go: the light is checked, the picture taken and the squares placed on it
            show(camera, picture, 15);
            if (pass == 0) { // the standards are put under the squares, and the picture taken again
                List<ColorimeterV2SampleModel> samples = MainColorimeterV2.Companion.getColorimeterV2Model().getSamples();
                for (int i = 0; i < samples.size(); i++) {
                    Rect square = samples.get(i).getRect();
                    Imgproc.rectangle(picture, new Rect(square.x - 6, square.y - 6, square.width + 12, square.height + 12),
                            new Scalar(Math.round(200 * Math.pow(10, -0.1 * (i == 6 ? 2.5 : i))), 200, 200, 255), -1);
                }
                tap(camera, -1); // back to the live picture
            }
        }
        tap(camera, 0); // done
        Activity graph = AppFlow.show(AppFlow.nextStartedActivity(1000));
        List<String> texts = ScreenDump.texts(graph);
        assertTrue(texts.toString(), texts.containsAll(List.of("y = 0.103 * x - 0.004", "R^2 = 0.999", "X = 2.561 mg/L")));
        ScreenDump.click(graph, "Graphics dialog save");
        ScreenDump.typeNextEmpty(graph, "Copper");
        ScreenDump.click(graph, "Graphics save");
        AppFlow.runFor(500);
        assertTrue(ScreenDump.texts(graph).contains("Copper")); // the saved measurements
        click(nodes(graph.findViewById(R.id.composeSavedSamples), SemanticsActions.INSTANCE.getOnClick()).get(2)); // share (back, open, share, delete)
        Intent csv = AppFlow.nextStartedActivity(1000);
        assertEquals(Intent.ACTION_SEND + " text/csv", csv.getAction() + " " + csv.getType());
        String file = new String(Files.readAllBytes(Paths.get(graph.getFilesDir().getPath(), "muestras_colorimetro_v2", "Copper.csv")));
        assertTrue(file, file.contains(",0.999\n") && file.contains("\nMuestra 5,5.0,0.5"));
        // a second measurement saved, then the first deleted: the next one still gets an id of its own
        ColorimeterV2Repository saved = new ColorimeterV2Repository(graph);
        ColorimeterV2MeasurementModel second = new ColorimeterV2MeasurementModel();
        second.setIdMeasurement(saved.getNewIdMeasurement());
        saved.insertMeasurement(second);
        click(nodes(graph.findViewById(R.id.composeSavedSamples), SemanticsActions.INSTANCE.getOnClick()).get(3)); // delete
        ScreenDump.click(graph, "Yes");
        for (int i = 0; i < 20 && ScreenDump.texts(graph).contains("Copper"); i++) AppFlow.runFor(100);
        assertNotEquals(second.getIdMeasurement(), saved.getNewIdMeasurement());
    }

    /** F12: the V1 inspector (the inspector tile's "My results", as the manifest resolves it): an orange picture
     *  (255, 128, 0) under its square, one capture: hue 30 shown (saturation 75: the square's white outline, drawn on
     *  the picture it reads, is averaged in, as in the original) and in the results' colour graph. */
    @Test
    @Config(qualifiers = LANDSCAPE)
    public void inspectorV1GivesTheHueOfTheSquare() throws Exception {
        Activity tool = v1("1ca1fed2-8572-4ac2-b337-47a16304f2f4", "Inspector");
        View camera = screen(tool, R.id.inspector_nav_host_fragment, new Mat(360, 640, CvType.CV_8UC4, new Scalar(255, 128, 0, 255)));
        camera.findViewById(R.id.buttonGo).performClick();
        assertEquals("hsv=30,83 ,100", ((TextView) camera.findViewById(R.id.textFirst)).getText().toString());
        camera.findViewById(R.id.CaptureCount).performClick(); // the number of captures opens the results
        AppFlow.runFor(300);
        Chart<?> colours = tool.findViewById(R.id.bar_chart_insp);
        assertEquals(30.12, colours.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01);
    }

    /** F12: the V1 colorimeter (the colorimeter tile's "My results"): standards 1..5 typed, then a picture whose red
     *  falls tenfold per 10 units (blank 200) with an unknown of 2.5: the fit (rounded up, as the app rounds), its R²
     *  and the unknown, then the results' graph and table. */
    @Test
    @Config(qualifiers = LANDSCAPE)
    public void colorimeterV1FitsAbsorbanceToConcentration() throws Exception {
        Activity tool = v1("730d9ce6-8d18-4d60-ae5e-1e215ea8a77c", "Colorimeter");
        ViewGroup form = (ViewGroup) screen(tool, R.id.colorimeter_nav_host_fragment, null);
        for (int c = 1; c <= 5; c++) {
            ((EditText) form.getChildAt(c)).setText(String.valueOf(c));
        }
        form.getChildAt(6).performClick();
        AppFlow.runFor(300);
        Mat picture = new Mat(720, 1280, CvType.CV_8UC4, new Scalar(220, 220, 220, 255));
        double[] units = {0, 1, 2, 3, 4, 5, 2.5}; // the blank, the standards, the unknown: squares 100 px apart
        for (int i = 0; i < units.length; i++) {
            Imgproc.rectangle(picture, new Rect(340 + 100 * i, 360, 50, 50),
                    new Scalar(Math.round(200 * Math.pow(10, -0.1 * units[i])), 200, 200, 255), -1);
        }
        View camera = screen(tool, R.id.colorimeter_nav_host_fragment, picture);
        camera.findViewById(R.id.buttonGoCol).performClick();
        List<String> texts = ScreenDump.texts(camera);
        assertTrue(texts.toString(), texts.containsAll(List.of("y= 0.101 * x - 0.001", "R^2= 1", "2.517")));
        camera.findViewById(R.id.buttonTextCol).performClick();
        AppFlow.runFor(300);
        Fragment results = fragment(tool, R.id.colorimeter_nav_host_fragment);
        Chart<?> graph = (Chart<?>) results.getChildFragmentManager().getFragments().get(0).requireView();
        assertEquals(0.502, graph.getData().getDataSetByIndex(0).getEntryForIndex(4).getY(), 0.001); // standard 5
        assertEquals("y= 0.101 * x - 0.001", graph.getData().getDataSetByIndex(1).getLabel()); // the fit, drawn
        assertEquals(0.500, graph.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001);
        ((TabLayout) results.requireView().findViewById(R.id.tab_layout_Col)).getTabAt(1).select();
        AppFlow.runFor(500);
        texts = ScreenDump.texts(tool); // the table: the unknown's absorbance and concentration, each standard's
        assertTrue(texts.toString(), texts.containsAll(List.of("0.25181198", "2.516516", "0.50168943", "5.0")));
    }

    /** Opens a V1 tool as its tile's "My results" does (an action the manifest resolves). */
    private static Activity v1(String id, String name) throws Exception {
        Activity intro = ToolsTest.openTool(id, name, R.id.btn_my_results);
        Intent samples = AppFlow.nextStartedActivity(1000);
        ActivityInfo target = intro.getPackageManager().resolveActivity(samples, 0).activityInfo;
        return AppFlow.show(samples.setClassName(target.packageName, target.name));
    }

    /** The nav host's current screen, shown a frame of the picture if it is the camera. */
    private static View screen(Activity tool, int host, Mat picture) throws Exception {
        Fragment shown = fragment(tool, host);
        if (picture != null) {
            show(shown, picture, 1);
        }
        return shown.requireView();
    }

    private static Fragment fragment(Activity tool, int host) {
        return ((FragmentActivity) tool).getSupportFragmentManager().findFragmentById(host).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    /** Preview frames of the picture, as JavaCameraView hands them to the listener (RGBA). */
    private static void show(Object camera, Mat picture, int frames) throws Exception {
        for (int i = 0; i < frames; i++) {
            Mat frame = picture.clone();
            ((CameraBridgeViewBase.CvCameraViewListener2) camera).onCameraFrame(new CameraBridgeViewBase.CvCameraViewFrame() {
                public Mat rgba() { return frame; }
                public Mat gray() { return frame; }
            });
            AppFlow.runFor(100);
        }
    }

    /** Taps the n-th clickable Compose node of the screen (from the end if negative). */
    private static void tap(Activity screen, int n) throws Exception {
        ScreenDump.texts(screen); // laid out
        List<SemanticsNode> nodes = nodes(screen.getWindow().getDecorView(), SemanticsActions.INSTANCE.getOnClick());
        click(nodes.get((n + nodes.size()) % nodes.size()));
        AppFlow.runFor(100);
    }

    private static void click(SemanticsNode node) {
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** The Compose nodes of the view that take the action. */
    private static List<SemanticsNode> nodes(View view, SemanticsPropertyKey<?> action) {
        List<SemanticsNode> found = new ArrayList<>();
        collect(view, action, found);
        return found;
    }

    private static void collect(View view, SemanticsPropertyKey<?> action, List<SemanticsNode> found) {
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), action, found);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), action, found);
        }
    }

    private static void collect(SemanticsNode node, SemanticsPropertyKey<?> action, List<SemanticsNode> found) {
        if (node.getConfig().contains(action)) {
            found.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, action, found);
        }
    }
}
