/*
 * Lets the user mark up a recorded video for a camera-tool measurement, in steps: a scale, then
 * axes, then tracked points. onCreate loads a SampleCameraTool by the id that onCurrentArguments
 * stored and hands it to a CameraToolVisualizerPresentation. onCreateView plays the sample's file
 * in an ExoPlayer with no controls, so the video moves only through the seek bar and point taps.
 * User input (scale text, unit spinner, scale length, point clicks, seek bar) goes to the
 * presenter, which calls back into the see* and render methods. The presenter is attached in
 * onResume and swapped for the EMPTY view in onPause. seeGraph ends the flow by opening the
 * results screen.
 */
package com.belsania.lab4physics.tools.camera.view;

import android.animation.AnimatorSet;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.video.graphics.Point;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionAxis;
import com.belsania.lab4physics.common.view.component.video.graphics.PositionScale;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.gson.ExtraGson;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.TypeMeasure;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.mvvm.domain.teamwork.model.TeamworkDataModel;
import com.belsania.lab4physics.tools.camera.contracts.ICameraToolVisualizerContract;
import com.belsania.lab4physics.tools.camera.presenter.CameraToolGraphController;
import com.belsania.lab4physics.tools.camera.presenter.CameraToolVisualizerPresentation;
import com.belsania.lab4physics.tools.camera.presenter.viewmodel.CameraToolVisualizerVM;
import com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews.BelsaniaGraphicsGroup;
import com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews.BelsaniaPointV2;
import com.belsania.lab4physics.tools.camera.view.cameratoolvisualizerviews.BelsaniaScale;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraToolVisualizerFragment extends CameraToolGraphController implements ICameraToolVisualizerContract, View.OnClickListener {

    /**
     * Argument key that onCurrentArguments reads to get the id of the sample to load.
     */
    public static final String TAG_ID_SAMPLE = "SDIS";
    public static final String TAG_ID_TOOL = "sd";

    public static final String TAG_LOAD = "er";

    private TextView mNumberScale;
    private EditText mInputScale;
    private Spinner mSpinner;

    private View mLayoutControl;
    private LinearLayout mLayoutScale;

    private TextView mCameraInstructions;
    private ImageView mNextStep;
    private View mLayoutScaleOption;
    private View mLayoutPointOption;
    private SeekBar mSeekBar;
    private BelsaniaGraphicsGroup mGraphicsGroup;
    private View mLoadingNewPosic;
    private Toolbar mToolbar;
    private FrameLayout mLayoutGraph;
    private AnimatorSet mCurrentAnimator;

    private CameraToolVisualizerPresentation mPresentation;

    /**
     * Loaded in onCreate; prepareVideo and getDuration read its file path, and seeGraph sends its
     * identifier to the results screen.
     */
    private SampleCameraTool mSample;
    /**
     * Must be set by onCurrentArguments before onCreate runs, because the sample lookup uses it.
     */
    private String mIdSample;
    private PlayerView playerView;
    /**
     * Created in prepareVideo and released and nulled in onDestroyView; seekTo and getPosition
     * check it for null so late calls do nothing.
     */
    private SimpleExoPlayer simpleExoPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setShowInformation(true);
        super.onCreate(savedInstanceState);

        // Reads the sample id stored earlier by onCurrentArguments. If that id is missing, the
        // sample stays null and prepareVideo later fails on its file path.
        mSample = (SampleCameraTool) DAOFactory.getSampleDAO().getSample(mIdSample, SampleCameraTool.class);

        // A new presenter is built on every create; when the fragment is recreated it takes back
        // its saved state before it receives the sample.
        mPresentation = new CameraToolVisualizerPresentation();
        if (savedInstanceState != null) {
            mPresentation.onRestoreInstanceState(savedInstanceState);
        }

        mPresentation.setSample(getSample());

        // Sends the tool-start tracking event with the subject, tool and, when present, experiment
        // and team data; seeGraph sends the matching end event with the same fields.
        ITracker tracker = TrackerFactory.getCurrentMix();

        JSONObject trackerJson = new JSONObject();
        try {
            trackerJson.put(TrackerProperties.source_name.name(), "LAB4UAPP");
            trackerJson.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
            trackerJson.put(TrackerProperties.tool_id.name(),  EToolType.CAMERA_TOOL.getId());
            trackerJson.put(TrackerProperties.tool_name.name(),  EToolType.CAMERA_TOOL.name());

            TeamworkDataModel teamWork = Lab4BCv2.getInstance().getDataTeamWork();
            // Only the literal text "null" is skipped here; a real null id still passes this check
            // and goes into the JSON.
            if(!(Objects.equals(teamWork.getIdExperiment(), "null"))) {
                trackerJson.put(TrackerProperties.experiment_id.name(), teamWork.getIdExperiment());
                trackerJson.put(TrackerProperties.experiment_name.name(), teamWork.getNameExperiment());
            }
            if(!(Objects.equals(teamWork.getIdTeam(), "null"))) {
                trackerJson.put(TrackerProperties.team_id.name(), teamWork.getIdTeam());
                trackerJson.put(TrackerProperties.team_users_id.name(), teamWork.getIdUsersTeam());
            }

            tracker.track(TrackerEvents.TOOL_START_MEASURING_SELECTED.name(), trackerJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public SampleCameraTool getSample() {
        return mSample;
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
        mIdSample = arguments.getString(TAG_ID_SAMPLE);
    }

    @Override
    public void onResume() {
        // The view is attached before loadData and resume, so whatever they push back reaches this
        // fragment and not the empty view.
        mPresentation.setView(this);
        mPresentation.loadData();
        mPresentation.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        try {
            // An IOException from pausing the presenter is only logged; the rest of onPause still
            // runs.
            mPresentation.pause();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (mCurrentAnimator != null) {
            // If there's an animation in progress, cancel it immediately.
            mCurrentAnimator.cancel();
        }

        // After this, presenter callbacks go to the no-op EMPTY view until onResume attaches the
        // fragment again.
        mPresentation.setView(ICameraToolVisualizerContract.EMPTY);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_camera_tool_visualizer, container, false);

        mToolbar = AndroidUtils.findViewById(contentView, R.id.toolbar);
        mLoadingNewPosic = AndroidUtils.findViewById(contentView, R.id.camera_loading_newposic);
        mSeekBar = AndroidUtils.findViewById(contentView, R.id.camera_seekbar);
        mSpinner = AndroidUtils.findViewById(contentView, R.id.camera_spinner);
        mNumberScale = AndroidUtils.findViewById(contentView, R.id.camera_number_scale);
        mInputScale = AndroidUtils.findViewById(contentView, R.id.camera_input_scale);
        mNextStep = AndroidUtils.findViewById(contentView, R.id.camera_next_step);
        mLayoutScaleOption = AndroidUtils.findViewById(contentView, R.id.camera_layout_scale);
        mLayoutPointOption = AndroidUtils.findViewById(contentView, R.id.camera_layout_point);
        mGraphicsGroup = AndroidUtils.findViewById(contentView, R.id.camera_layout_lab4ucomponent);
        mLayoutControl = AndroidUtils.findViewById(contentView, R.id.controls);
        // Same view id as mLayoutScaleOption, so both fields point at one layout.
        mLayoutScale = AndroidUtils.findViewById(contentView, R.id.camera_layout_scale);
        mCameraInstructions = AndroidUtils.findViewById(contentView, R.id.camera_instructions);
        playerView = AndroidUtils.findViewById(contentView, R.id.video_camera_container_frames);

        // Listeners
        AndroidUtils.findViewById(contentView, R.id.camera_button_deletepoints).setOnClickListener(this);
        AndroidUtils.findViewById(contentView, R.id.camera_next_step).setOnClickListener(this);

        // This is the same view as mInputScale; it takes focus so the scale value can be typed at
        // once.
        EditText cameraInputScale = AndroidUtils.findViewById(contentView,R.id.camera_input_scale);
        cameraInputScale.requestFocus();
        cameraInputScale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text goes to the presenter first, so the check that follows, which asks
                // scaleHasInput, sees the new value.
                onChangeCameraInput(s);
                enableDisableNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setSupportActionBar(mToolbar);
        // The point layer reports its changes straight to the presenter, which exists by now
        // because onCreate runs before onCreateView.
        mGraphicsGroup.setObserverPoint(mPresentation);

        // Both calls read mSample's file path, so the sample must already be loaded.
        prepareVideo(contentView);
        getDuration();

        return contentView;
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment informationFragment) {
        super.onRequestInformation(informationFragment);
        informationFragment
            .setActionBarResourceTitle(R.string.camera)
            .setActionBarColorResource(R.color.color_lab4physics)
            .setIsVideo(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress value is a position in milliseconds. This also fires when code
                // calls setProgress, so setSeekBar moves the video too.
                seekTo(simpleExoPlayer,i);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner index is turned into a TypeMeasure. loadData selects an index with
                // scaleMeasure.ordinal(), so the mapping runs both ways between index and enum
                // order.
                TypeMeasure typeMeasure = TypeMeasure.getMeasurePosition(position);
                mPresentation.getViewModel().setScaleTypeMeasure(typeMeasure);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mGraphicsGroup.setOnChangeDistanceScale(new BelsaniaScale.OnChangeDistanceListener() {
            @Override
            public void onChangeDistance(int distance, Point pointA, Point pointB) {
                // Passes the scale's length in pixels and its two end points, so the presenter can
                // relate pixels to the typed reference.
                mPresentation.setScalePX(distance, pointA, pointB);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mPresentation.onSaveInstanceState(outState);
    }

    @Override
    public boolean buttonBackPressed() {
        // On step 1 the next button state is recomputed. On step 0 the host activity is closed. In
        // every case the presenter then steps back, and returning true consumes the back press.
        if (mPresentation.getViewModel().getCurrentStep() == 1) {
            enableDisableNextButton();
        }
        else if (mPresentation.getViewModel().getCurrentStep() == 0) {
            finishActivity();
        }
        if (mPresentation != null) {
            mPresentation.backStep();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Drops the presenter and animator references once the fragment is destroyed.
        super.onDestroy();
        mPresentation = null;
        mCurrentAnimator = null;
    }

    @Override
    public void onDestroyView() {
        // The player is detached from the view before it is released. It is then nulled, so the
        // null-safe seek helpers skip it.
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        super.onDestroyView();
    }

    // ---------------------------------------------------------------------------------------------
    // CALL METHOD
    // ---------------------------------------------------------------------------------------------
    void onChangeCameraInput(CharSequence charSequence) {
        mPresentation.changeScaleInput(charSequence.toString());
    }

    void onClickNextStep() {
        mPresentation.nextStep();
    }

    /**
     * Asks for confirmation before all marked points are cleared. The dialog cannot be cancelled,
     * so the user must choose yes or no.
     */
    void onClickButtonDeletePoints() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle(R.string.cameraDialogTitle);
        builder.setMessage(R.string.cameraDialogMessage);

        builder
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Yes clears the points and returns the seek bar to its start.
                    mPresentation.deletePoints();
                    mPresentation.resetSeekBar();
                }
            })
            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    void onClickFastForward() {
        fastForward();
    }

    // ---------------------------------------------------------------------------------------------
    // CONTRACT METHOD
    // ---------------------------------------------------------------------------------------------
    @Override
    public void showLoading() {
    }

    @Override
    public void finish() {
        // Closes this screen by removing the top fragment from the host activity.
        getBelsaniaActivity().removeLastFragment();
    }

    // ---------------------------------------------------------------------------------------------
    // RENDER
    // ---------------------------------------------------------------------------------------------
    @Override
    public void setSeekBar(int progress) {
        // Through the seek bar listener this also moves the video to the given millisecond.
        mSeekBar.setProgress(progress);
    }

    @Override
    public void setDataScreen(CameraToolVisualizerVM viewModel) {
        // Sets up the first screen. The seek bar stays hidden until the points step. The unit
        // spinner is filled from measure_array, and the input and the distance label show the
        // stored reference and the current pixel length.
        mSeekBar.setVisibility(View.GONE);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getBelsaniaActivity(),R.array.measure_array, R.layout.spinner_camera_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mInputScale.setText(String.valueOf(viewModel.getScaleReference()));
        mNumberScale.setText(String.valueOf(mGraphicsGroup.getDistance()));
        mGraphicsGroup.setOnClickPointListener(new BelsaniaPointV2.OnClickPointListener() {
            @Override
            public void onClick(Point point) {
                // Each point tap stores the seek bar time for that point, then moves the video 33
                // ms ahead for the next point.
                saveTime();
                onClickFastForward();
            }
        });
    }

    @Override
    public void refreshScaleDistance(String text) {
        mNumberScale.setText(text);
    }
    @Override
    public void drawPreviewImageFromBitmap(final Bitmap bitmap, final String uriVideo) {

    }

    @Override
    public void seeScale() {
        // Scale step: only the scale options are shown, and next stays off until
        // enableDisableNextButton finds a valid scale input.
        mGraphicsGroup.initModeScale();
        mLayoutScaleOption.setVisibility(View.VISIBLE);
        mLayoutPointOption.setVisibility(View.GONE);
        mSeekBar.setVisibility(View.GONE);
        mCameraInstructions.setText(R.string.camera_instruction1);
        disableNextButton();
    }

    @Override
    public void seeAxis() {
        // Axis step: no input is needed, so next is enabled at once and its icon becomes the next
        // arrow.
        mGraphicsGroup.initModeCoordinates();
        mLayoutScaleOption.setVisibility(View.GONE);
        mLayoutPointOption.setVisibility(View.GONE);
        mNextStep.setImageResource(R.mipmap.btn_next_white); // Cambia la imagen del botón a siguiente
        mSeekBar.setVisibility(View.GONE);
        mCameraInstructions.setText(R.string.camera_instruction2);
        enableNextButton();
    }

    @Override
    public void seePoints() {
        // Points step: the seek bar appears and next shows the done icon but starts disabled.
        mGraphicsGroup.initModePoints();
        mLayoutScaleOption.setVisibility(View.GONE);
        mLayoutPointOption.setVisibility(View.VISIBLE);
        mSeekBar.setVisibility(View.VISIBLE);
        // The video info must be set up before getmVideoLength is read as the seek bar maximum.
        mPresentation.setupVideoInfo();
        mSeekBar.setMax(mPresentation.getmVideoLength());
        mNextStep.setImageResource(R.mipmap.btn_done_white); // Cambia la imagen del boton a hecho
        mCameraInstructions.setText(R.string.camera_instruction3);
        disableNextButton();
    }

    /**
     * Reads the video length in milliseconds from the file's metadata. Any failure, such as an
     * unreadable file or missing duration text that makes parseInt throw, leaves duration at -1.
     */
    private void getDuration() {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mSample.getFile().getPath());
            int localDuration =Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) ;
            retriever.release();
            duration = localDuration;

        } catch (Exception e) {
            duration = -1;
        }
    }

    @Override
    public void seeGraph() {

        // Sends the tool-end event, using the same fields as the start event in onCreate.
        ITracker tracker = TrackerFactory.getCurrentMix();

        JSONObject trackerJson = new JSONObject();
        try {
            trackerJson.put(TrackerProperties.source_name.name(), "LAB4UAPP");
            trackerJson.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());
            trackerJson.put(TrackerProperties.tool_id.name(),  EToolType.CAMERA_TOOL.getId());
            trackerJson.put(TrackerProperties.tool_name.name(),  EToolType.CAMERA_TOOL.name());

            TeamworkDataModel teamWork = Lab4BCv2.getInstance().getDataTeamWork();
            if(!(Objects.equals(teamWork.getIdExperiment(), "null"))) {
                trackerJson.put(TrackerProperties.experiment_id.name(), teamWork.getIdExperiment());
                trackerJson.put(TrackerProperties.experiment_name.name(), teamWork.getNameExperiment());
            }
            if(!(Objects.equals(teamWork.getIdTeam(), "null"))) {
                trackerJson.put(TrackerProperties.team_id.name(), teamWork.getIdTeam());
                trackerJson.put(TrackerProperties.team_users_id.name(), teamWork.getIdUsersTeam());
            }

            tracker.track(TrackerEvents.TOOL_END_MEASURING_SELECTED.name(), trackerJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mLayoutScaleOption.setVisibility(View.GONE);
        mLayoutPointOption.setVisibility(View.GONE);
        // Points are turned into measured values using the typed scale reference and the chosen
        // unit, then passed to the presenter to process.
        List<Point> points = mGraphicsGroup.getRenderListPoint(mPresentation.getViewModel().getScaleReference(), mPresentation.getViewModel().getScaleMeasure());
        mPresentation.processData(points);
        // The results screen receives the sample identifier under "TID" and the tool id under
        // "TTO". The current activity is then closed, so back does not return here.
        Intent intent = new Intent(getActivity(), CameraResultTabActivity.class);
        intent.putExtra("TID", mSample.getIdentifier());
        intent.putExtra("TTO", EToolType.CAMERA_TOOL.getId());
        startActivity(intent);
        finishActivity();
    }

    @Override
    public void setCurrentPositionPoint(long pos) {
        // The position is not used; the call only redraws the graphics layer.
        mGraphicsGroup.invalidate();
    }

    @Override
    public void clearPoints() {
        mGraphicsGroup.cleanPoints();
    }

    @Override
    public void getInfoComponent(ExtraGson extra) {
        // Copies axis, points and scale out of the graphics layer into extra, the reverse of what
        // loadData restores.
        extra.setPositionAxis(mGraphicsGroup.getAxis());
        extra.setPointList(mGraphicsGroup.getListPoint());
        extra.setPositionScale(mGraphicsGroup.getPositionScale());
    }

    @Override
    public void loadData(Point[] pointList, PositionAxis positionAxis, PositionScale positionScale, Float scaleReference, final TypeMeasure scaleMeasure) {
        // Puts back saved points, scale and axis, and shows the saved scale reference in the
        // input.
        mGraphicsGroup.setListPoint(pointList);
        mGraphicsGroup.setPositionScale(positionScale);
        mGraphicsGroup.setPositionAxis(positionAxis);
        mInputScale.setText(String.valueOf(scaleReference));
        scaleMeasure.ordinal();
        // The spinner selection is posted so it runs after the spinner's pending work. The null
        // check covers a spinner that is gone by then.
        mSpinner.post(new Runnable() {
            @Override
            public void run() {
                if (mSpinner != null) {
                    mSpinner.setSelection(scaleMeasure.ordinal());
                }
            }
        });
    }

    @Override
    public void errorInputScale() {
        Toast.makeText(getBelsaniaActivity(), R.string.camera_visualizer_error_inputscale, Toast.LENGTH_LONG).show();
    }

    @Override
    public void enableNextButton() {
        mNextStep.setEnabled(true);
        // Full opacity marks the enabled state, and disableNextButton dims the button to 0.4.
        mNextStep.setAlpha(1.0f);
    }

    @Override
    public void disableNextButton() {
        mNextStep.setEnabled(false);
        mNextStep.setAlpha(0.4f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_save_mark) {
            try {
                // The save menu item stores the sample through the presenter; an IOException is
                // only logged and the item still goes to super.
                mPresentation.saveSample();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    // ---------------------------------------------------------------------------------------------
    // MENU CONTEXT
    // ---------------------------------------------------------------------------------------------

    public void saveTime() {
        // Uses the seek bar progress, the video position in milliseconds, as the time of the point
        // just marked.
        mPresentation.saveTime(mSeekBar.getProgress());
    }

    @Override
    public int getOrientation() {
        // 0 representa modo vertical y 1 modo horizontal
        return mPresentation.getViewModel().getAngle() != 90 && mPresentation.getViewModel().getAngle() !=270 ? 0 : 1;
    }

    @Override
    public void onClick(View view) {

        // Sends clicks from the two views registered in onCreateView to their handlers; other
        // views are ignored.
        if (view.getId() == R.id.camera_button_deletepoints) {
            onClickButtonDeletePoints();
        }
        else if (view.getId() == R.id.camera_next_step) {
            onClickNextStep();
        }
    }

    /**
     * Next is enabled only while the presenter reports scale input. The drawable state is
     * refreshed so the button's look follows.
     */
    public void enableDisableNextButton(){
        if (mPresentation.scaleHasInput()) {
            enableNextButton();
        }
        else {
            disableNextButton();
        }
        mNextStep.refreshDrawableState();
    }
    private void prepareVideo(View contentView){
        // The player starts paused with its controls hidden, so the frame on screen changes only
        // through the seek bar and point taps.
        playerView =  AndroidUtils.findViewById(contentView,R.id.video_camera_container_frames);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this.getContext(),trackSelector);
        String useragent = Util.getUserAgent(getContext(),getString(R.string.app_name));
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),useragent);
        // The sample's local file path is parsed into the Uri for a progressive source.
        ProgressiveMediaSource mediaSource =  new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mSample.getFile().getPath()));
        simpleExoPlayer.prepare(mediaSource);
        simpleExoPlayer.setPlayWhenReady(false);
        playerView.setPlayer(simpleExoPlayer);
        playerView.setUseController(false);
    }
    private void fastForward() {
        // Moves 33 ms ahead of the current position, for example from 1000 to 1033. setSeekBar
        // then moves the bar, which seeks again to the same point.
        long pos = getPosition(simpleExoPlayer) + 33;
        seekTo(simpleExoPlayer, pos);
        setSeekBar((int)pos);
    }
    /**
     * Does nothing when the player has been released.
     */
    private void seekTo(SimpleExoPlayer player, long milliSeconds) {
        if (player != null) {
            player.seekTo(milliSeconds);

        }
    }
    /**
     * Returns 0 when there is no player, so fastForward then goes to 33.
     */
    private long getPosition(SimpleExoPlayer player) {
        if (player != null) {
            long simpleExoPlayerPosition = player.getCurrentPosition() ;
            return simpleExoPlayerPosition ;
        } else {
            return 0;
        }
    }
    /**
     * Video length in milliseconds set by getDuration, or -1 when it could not be read.
     */
    private int duration =0;
}
