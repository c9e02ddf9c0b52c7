/*
 * Shows the intro screen for one tool: a background image, a description and two buttons, one to
 * start a new measure and one to open saved results. onCreate reads the arguments into an
 * IntroToolPresentation, which resolves the tool type and calls back through renderData, gotoTool
 * and gotoResult. The presentation's view is attached in onViewCreated and onResume, and replaced
 * by the EMPTY contract in onPause. Both navigation callbacks first send a tracking event with
 * tool, subject and teamwork data. They then choose a destination activity or fragment from the
 * tool's title, its fragment class name or its id.
 */
package com.belsania.lab4physics.dashboard.tool.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentSample;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.dashboard.contracts.IIntroToolContract;
import com.belsania.lab4physics.dashboard.tool.presenter.IntroToolPresentation;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.sample.view.SampleListV2Fragment;
import com.belsania.lab4physics.tools.camera.view.CameraToolCapture;
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2;
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2;
import com.belsania.lab4physics.tools.journal.JournalMainActivity;
import com.belsania.lab4physics.tools.microscope.ui.main.AnalyscopeMainActivity;

import java.io.ByteArrayOutputStream;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroToolFragment extends BelsaniaFragment
        implements View.OnClickListener, IIntroToolContract, AdapterView.OnItemSelectedListener {

    private CustomButton btnListSample;
    private Button btnNewMeasure;
    private IntroToolPresentation mPresentation;
    private String mTitle;
    public static final String TAG_ID = "Tid";
    public static final String TAG_NAME = "Tname";
    public static final String TAG_EXP_ID = "TeId";
    public static final String TAG_EXP_NAME = "TeName";
    public static final String FIRST_BUTTON_TEXT = "Btext";
    public static final String SECOND_BUTTON_TEXT = "Bvisibility";
    /**
     * Holds a string resource id for the new-measure button; 0 means the layout's own text is
     * kept.
     */
    private Integer mFirstButtonTitle;
    /**
     * Holds View.VISIBLE or View.GONE, derived from the boolean stored under SECOND_BUTTON_TEXT.
     */
    private Integer mSecondButtonVisibility;
    private static final int REQUEST_PERMISSION_CODE = 100;
    public static final String JOURNAL_ID = "9b9f521d-05c8-4806-8ce5-a7b2bcdffb53";
    private TextView description;
    private ImageView background;
    private Toolbar toolbar;

    /**
     * The presentation is created before processArguments because that method writes the tool id
     * and name into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        mPresentation = new IntroToolPresentation();
        processArguments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_intro_tools, null, false);

        btnNewMeasure = (Button) AndroidUtils.findViewById(v, R.id.btn_new_measure);
        btnListSample = (CustomButton) AndroidUtils.findViewById(v, R.id.btn_my_results);
        background = (ImageView) AndroidUtils.findViewById(v, R.id.background);
        description = (TextView) AndroidUtils.findViewById(v, R.id.description);
        toolbar = (Toolbar) AndroidUtils.findViewById(v, R.id.toolbar);

        setSupportActionBar(this.toolbar);

        // Tints the status bar with the colour of the science currently selected in Lab4BCv2, so
        // it matches that subject.
        int currentScienceColor = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
        getActivity().getWindow().setStatusBarColor(currentScienceColor);


        // A title of 0 means no FIRST_BUTTON_TEXT argument was given. Any other value is used as a
        // string resource id, for example the resource id passed by the caller replaces the
        // button's layout text.
        if (mFirstButtonTitle != 0) {
            btnNewMeasure.setText(mFirstButtonTitle);
        }
        btnListSample.setVisibility(mSecondButtonVisibility);

        return v;
    }


    /**
     * Distinct request codes let a result for the gallery pick be told apart from one for the
     * camera capture.
     */
    private static final int REQUEST_IMAGE_GALLERY = 101;
    private static final int REQUEST_TAKE_PHOTO = 102;

    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
    }

    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Stores the bitmap in the MediaStore images collection under the title "Photo" and returns
     * the parsed form of the path string that the insert returns.
     */
    public Uri getUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Photo", null);
        return Uri.parse(path);
    }

    /**
     * The view is attached here, before presentation.onViewCreated asks it to render the tool's
     * background and description.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setSupportActionBar(toolbar);
        this.btnListSample.setOnClickListener(this);
        this.btnNewMeasure.setOnClickListener(this);
        mPresentation.setView(this);
        mPresentation.onViewCreated();
        // For the journal tool this overrides both button texts set in onCreateView, so the
        // journal's labels win over any FIRST_BUTTON_TEXT argument.
        if (getArguments().getString(TAG_ID).equals(JOURNAL_ID)) {
            configSamplesListButton();
            btnNewMeasure.setText(R.string.journal_new_book);
        }
    }

    /**
     * Turns the results button into a link-style text: journal saved-books title, biology link
     * colour and no background.
     */
    private void configSamplesListButton() {
        btnListSample.setText(getString(R.string.journal_saved_books_list_title));
        btnListSample.setTextColor(getResources().getColor(R.color.biology_links));
        btnListSample.setBackground(null);
    }


    /**
     * Reattaches this fragment so presentation calls reach it again after a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresentation.setView(this);
    }

    /**
     * Swaps in the EMPTY contract so presentation calls no longer reach this fragment while it is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPresentation.setView(IIntroToolContract.EMPTY);
    }

    /**
     * Without arguments nothing is set here, so the presentation has no tool and the button fields
     * stay unset.
     */
    private void processArguments() {
        Bundle argument = getArguments();
        if (argument != null) {
            mPresentation.setIdElement(argument.getString(TAG_ID));
            mPresentation.setNameElement(argument.getString(TAG_NAME));
            mTitle = argument.getString(TAG_NAME);
            mFirstButtonTitle = argument.getInt(FIRST_BUTTON_TEXT,0);
            // The boolean defaults to true, so the results button is shown unless the caller
            // passes false.
            boolean imageFrecuency = argument.getBoolean(SECOND_BUTTON_TEXT, true);
            mSecondButtonVisibility = imageFrecuency?View.VISIBLE:View.GONE;
        }
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
    }

    /**
     * Uses the TAG_NAME argument as the action bar title.
     */
    @Override
    public void onRequestInformation(InformationFragment information) {
        super.onRequestInformation(information);
        information.setActionBarStringTitle(mTitle);
    }

    /**
     * Dispatches by view id; the presentation then calls back into gotoResult or gotoTool.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_my_results:
                mPresentation.clickResult();
                break;
            case R.id.btn_new_measure:
                mPresentation.clickNewMeasure();
                break;
        }

    }

    @Override
    public void renderData(int background, int description) {
        this.background.setImageResource(background);
        this.description.setText(description);
    }

    @Override
    public void gotoTool(Class fragmentClass, Class classSample) {

        // Builds tracking properties for the tool: source, upper-cased subject name, tool id and
        // enum name.
        ITracker tracker = TrackerFactory.getCurrentMix();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(TrackerProperties.source_name.name(), "LAB4UAPP");
            jsonObject.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
            jsonObject.put(TrackerProperties.tool_id.name(), mPresentation.getTool().getId());
            jsonObject.put(TrackerProperties.tool_name.name(), mPresentation.getTool().name());

            TeamworkDataModel dataTW = Lab4BCv2.getInstance().getDataTeamWork();

            // Teamwork ids are compared with the literal string "null". Experiment and team fields
            // are added only when the id differs from that text, so a missing experiment or team
            // leaves those keys out.
            if (!Objects.equals(dataTW.getIdExperiment(), "null")) {
                jsonObject.put(TrackerProperties.experiment_id.name(), dataTW.getIdExperiment());
                jsonObject.put(TrackerProperties.experiment_name.name(), dataTW.getNameExperiment());
            }
            if (!Objects.equals(dataTW.getIdTeam(), "null")) {
                jsonObject.put(TrackerProperties.team_id.name(), dataTW.getIdTeam());
                jsonObject.put(TrackerProperties.team_users_id.name(), dataTW.getIdUsersTeam());
            }
            tracker.track(TrackerEvents.TOOL_NEW_SAMPLE_SELECTED.name(), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The title is matched in both its English and its accented Spanish spelling. The camera
        // opens as a separate activity with request code 2, before any class-name check.
        if (mTitle.equals("Camera") || mTitle.equals("C\u00e1mara")) {
            Intent intent = new Intent(getActivity(), CameraToolCapture.class);
            startActivityForResult(intent, 2);

        } else {
            // Checks run in order on the simple class name and the first substring match wins. For
            // example, a class whose name contains "Journal" opens JournalMainActivity even if the
            // name also contains "Inspector".
            if (fragmentClass.getSimpleName().contains("Journal")) {
                startActivity(new Intent(getActivity(), JournalMainActivity.class));
            } else if (fragmentClass.getSimpleName().contains("Analyscope")) {
                startActivity(new Intent(getActivity(), AnalyscopeMainActivity.class));
            } else if (fragmentClass.getSimpleName().contains("Inspector")) {
                startActivity(new Intent(getActivity(), MainInspectorV2.class));
            } else if (fragmentClass.getSimpleName().contains("Colorimeter")) {
                startActivity(new Intent(getActivity(), MainColorimeterV2.class));
            } else {
                // Every other tool is shown in-app: the fragment is created from its class, cast
                // to BelsaniaFragmentSample, loaded with a new Sample built from classSample, and
                // swapped in.
                BelsaniaFragmentSample fragment = (BelsaniaFragmentSample) AndroidUtils.getInstanceFragment(fragmentClass);
                fragment.load(Sample.buildSample(classSample));
                changeFragment(fragment);
            }
        }
    }

    @Override
    public void gotoResult(String idTool) {

        ITracker tracker = TrackerFactory.getCurrentMix();
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(TrackerProperties.source_name.name(), "LAB4UAPP");
            jsonObject.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
            jsonObject.put(TrackerProperties.tool_id.name(), mPresentation.getTool().getId());
            jsonObject.put(TrackerProperties.tool_name.name(), mPresentation.getTool().name());

            TeamworkDataModel dataTW = Lab4BCv2.getInstance().getDataTeamWork();

            if (!Objects.equals(dataTW.getIdExperiment(), "null")) {
                jsonObject.put(TrackerProperties.experiment_id.name(), dataTW.getIdExperiment());
                jsonObject.put(TrackerProperties.experiment_name.name(), dataTW.getNameExperiment());
            }
            if (!Objects.equals(dataTW.getIdTeam(), "null")) {
                jsonObject.put(TrackerProperties.team_id.name(), dataTW.getIdTeam());
                jsonObject.put(TrackerProperties.team_users_id.name(), dataTW.getIdUsersTeam());
            }
            // Same properties as in gotoTool, but sent under the saved-samples event instead of
            // the new-sample one.
            tracker.track(TrackerEvents.TOOL_SAVED_SAMPLES_SELECTED.name(), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (idTool.equals(JOURNAL_ID)) {
            startActivity(new Intent("com.belsania.lab4physics.JOURNAL_SAMPLES", Uri.parse("app://lab4biology/journal-saved-samples")));
        } else if (idTool.equals("16106ff1-d0be-4fd8-894a-cd6e1f2d472a")) {
            startActivity(new Intent("com.belsania.lab4physics.ANALYSCOPE_SAMPLES", Uri.parse("app://lab4biology/analiscope-saved-samples")));
        } else if (idTool.equals("1ca1fed2-8572-4ac2-b337-47a16304f2f4")) {
            startActivity(new Intent("com.belsania.lab4physics.INSPECTOR_SAMPLES", Uri.parse("app://lab4biology/inspector-saved-samples")));
        } else if (idTool.equals("730d9ce6-8d18-4d60-ae5e-1e215ea8a77c")) {
            startActivity(new Intent("com.belsania.lab4physics.COLORIMETER_SAMPLES", Uri.parse("app://lab4biology/colorimeter-saved-samples")));
        } else if (idTool.equals("2194ee03-9afa-4d63-aac3-881e4d6af4af")) {
            startActivity(new Intent("com.belsania.lab4physics.LUXMETER_SAMPLES", Uri.parse("app://lab4biology/luxmeter-saved-samples")));
        } else {
            // Any other tool id is passed under "TAG_ELEMENT" to an in-app sample list fragment.
            SampleListV2Fragment fragment = new SampleListV2Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("TAG_ELEMENT", idTool);
            changeFragment(fragment, bundle);
        }
    }

    /**
     * Shows the text of the selected item as a long toast.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = parent.getItemAtPosition(position).toString();
        Toast.makeText(parent.getContext(), selectedItem, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
