/*
 * Drives a chronometer screen for velocity samples. The fragment owns the views and forwards play
 * and reset taps to a VelocityToolChronometerPresentation, which pushes time, progress and
 * next-position text back through the contract methods and finally asks for the result screen with
 * the sample. The presentation is created in onCreate, gets the sample id from the arguments, is
 * attached and started in onResume, and is stopped and detached in onPause. A screen-lock flag is
 * set when timing starts or a showcase is shown and cleared on pause; it decides what
 * getOrientation returns, and each change to it is followed by a changeOrientation call on the
 * activity.
 */
package com.belsania.lab4physics.tools.speedometer.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import at.markushi.ui.CircleButton;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTool;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.tools.speedometer.presenter.VelocityToolChronometerPresentation;
import com.belsania.lab4physics.tools.speedometer.presenter.contracts.IVelocityToolChronometerContract;

public class VelocityToolChronometerFragment extends BelsaniaFragmentTool implements IVelocityToolChronometerContract {

	private static final String TAG_LIST_MARK = "TAG_LIST_MARK";
    public static final String TAG_ID_SAMPLE = "TG_ID";

	private VelocityToolChronometerPresentation mPresentation;

    TextView mDisplayNumber;
    RoundCornerProgressBar mProgreesBar;
    Button mButtonReset;
    CircleButton mPlayStop;
    TextView mDisplayNextPosition;
    TextView mDisplayStatus;

    /**
     * True while timing or a showcase is running; getOrientation then pins the orientation the
     * device currently has.
     */
    private boolean mSwBlockScreen = false;

    private static final String TAG_SHOWCASE = "VLCho";

    int mSecondColor;
    int mPrimaryColor;

    private Toolbar toolbar;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        // The presentation must exist before onCurrentArguments runs, because that method writes
        // the sample id straight into it.
        mPresentation = new VelocityToolChronometerPresentation();
        setShowInformation(true);
		super.onCreate(savedInstanceState);
	}

    @Override
    public void onCurrentArguments(Bundle arguments) {
        // The arguments bundle must not be null; a missing key stores a null id in the
        // presentation.
        mPresentation.setId(arguments.getString(VelocityToolChronometerFragment.TAG_ID_SAMPLE));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_speedometer_timer, container, false);

        mProgreesBar = (RoundCornerProgressBar) AndroidUtils.findViewById(view, R.id.progress_bar);
        mButtonReset = (Button) AndroidUtils.findViewById(view, R.id.button_reset);
        mDisplayNumber = (TextView) AndroidUtils.findViewById(view,R.id.velocitytool_text_timer);
        mPlayStop = (CircleButton) AndroidUtils.findViewById(view, R.id.button_play_stop);
        mDisplayNextPosition = (TextView) AndroidUtils.findViewById(view, R.id.next_position);
        mDisplayStatus = (TextView) AndroidUtils.findViewById(view, R.id.status);

        // The primary colour fills the progress bar and the second colour is its track background.
        mPrimaryColor = getResources().getColor(R.color.bg_blue_dark);
        mSecondColor = getResources().getColor(R.color.bg_aqua_green);

        mProgreesBar.setProgressColor(mPrimaryColor);
        mProgreesBar.setBackgroundColor(mSecondColor);

        mPlayStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPlay(view);
            }
        });

        mButtonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReset(v);
            }
        });

        toolbar = (Toolbar) AndroidUtils.findViewById(view, R.id.toolbar);
        // The toolbar takes its colour from the resource id of the current science, held by the
        // Lab4BCv2 singleton.
        int colorToolbar = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
        toolbar.setBackgroundColor(colorToolbar);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar only exists once onCreateView has inflated the layout, so it is installed as
        // the action bar here.
        setSupportActionBar(toolbar);
    }

    /**
     * The UI switches to the running state and the orientation is locked before the presentation
     * starts timing.
     */
    public void onClickPlay(View v) {
        setVisibleMarks();
        mSwBlockScreen = true;
        // The flag was set on the line before, so the activity now gets the sensor-locked value
        // from getOrientation.
        getBelsaniaActivity().changeOrientation(this);
        mPresentation.onClickPlay();
    }

    public void onClickReset(View v) {
        setHiddenMarks();
        mPresentation.reset();
    }

    private void setVisibleMarks(){
        mDisplayNextPosition.setVisibility(View.VISIBLE);
        mPlayStop.setImageResource(R.drawable.green_big_btn);
        mDisplayStatus.setText(getResources().getString(R.string.text_chronometer_second));
        mButtonReset.setEnabled(true);
        mButtonReset.setAlpha(1.0f);
    }

    private void setHiddenMarks(){
        mDisplayNextPosition.setVisibility(View.GONE);
        mPlayStop.setImageResource(R.drawable.go_big_btn);
        mDisplayStatus.setText(getResources().getString(R.string.text_chronometer_first));
        mButtonReset.setEnabled(false);
        mButtonReset.setAlpha(0.50f);
    }

	@Override
	public void reportTime(String mTime) {
		// Drops the last character of the formatted time, e.g. "12.345" is shown as "12.34"; the
		// string must have at least one character or substring throws.
		mDisplayNumber.setText(mTime.substring(0, mTime.length()-1));
	}

    @Override
    public void setProgress(int max) {
        mProgreesBar.setMax(max);
    }

    @Override
    public void reportProgress(int progress) {
        mProgreesBar.setProgress(progress);
    }

    @Override
    public void notifyPosition(String positionString) {
        mDisplayNextPosition.setText(positionString);
    }

    @Override
    public void showPlay() {
    }

    @Override
    public void showStop() {
    }

    @Override
    public void callNextScreen(SampleVelocityTool sampleVelocityTool) {
        Bundle bundle = new Bundle();
        bundle.putString("TID", sampleVelocityTool.getIdentifier());
        bundle.putString("TTO", EToolType.VELOCITY_TOOL.getId());
        changeFragment(new SpeedometerResultTabFragment(), bundle);
    }

    @Override
    public void callShowcase() {
        // The orientation stays fixed while the showcase is shown, until onPause clears the flag.
        super.callShowcase();
        mSwBlockScreen = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before start so that any report the presentation sends at once
        // reaches this fragment.
        mPresentation.setView(this);
        mPresentation.start();
        getBelsaniaActivity().changeOrientation(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presentation is stopped first, then given the EMPTY view, so no later report touches
        // this fragment's views.
        mPresentation.stop();
        mPresentation.setView(EMPTY);
        // Leaving the screen releases the lock, and changeOrientation then receives the unlocked
        // value from super.getOrientation.
        mSwBlockScreen = false;
        getBelsaniaActivity().changeOrientation(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * While locked, the current orientation family is kept but the sensor may flip it, e.g. a
     * landscape device gets SENSOR_LANDSCAPE; otherwise the base class decides.
     */
    @Override
    public int getOrientation() {
        if (mSwBlockScreen) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            }
        } else {
            return super.getOrientation();
        }
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment info) {
        info.setActionBarResourceTitle(R.string.speedometer);
    }

    @Override
	public String getTagSaveSample() {
		return TAG_LIST_MARK;
	}
}
