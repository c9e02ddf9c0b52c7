/*
 * Shows the results of a sound measurement as tabs of graphs and acts as the view for a
 * SoundToolGraphPresenter, passing button clicks to it and drawing what it sends back through the
 * contract methods. onCreate builds the presenter, onCurrentArguments feeds it the tool id, sample
 * id and load mode, and onViewCreated attaches the view and wires the buttons. onResume and
 * onPause attach and detach the view and start and stop the presenter. renderData builds one
 * SingleGraphFragment per graph title and hands them to the tab adapter. The flag mIsSaveSample
 * and the storage permission state decide whether leaving the screen first offers to save the
 * sample.
 */
package com.belsania.lab4physics.tools.sound.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.LineData;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTabs;
import com.belsania.lab4physics.integration.model.vo.sonometer.SampleSoundTool;
import com.belsania.lab4physics.sample.view.SampleListV2Fragment;
import com.belsania.lab4physics.tools.common.view.BottomSheetGraphFragment;
import com.belsania.lab4physics.tools.common.view.SingleGraphFragment;
import com.belsania.lab4physics.tools.sound.presenter.SoundToolGraphPresenter;
import com.belsania.lab4physics.tools.sound.presenter.SoundToolSingleGraphPresentation;
import com.belsania.lab4physics.tools.sound.presenter.contracts.ISoundToolGraphContract;

import java.util.ArrayList;

public class SoundToolResultTabFragment extends BelsaniaFragmentTabs
        implements ISoundToolGraphContract, View.OnClickListener,
        BottomSheetGraphFragment.IBottomSheetGraph {

    /**
     * Argument keys read in onCurrentArguments to set up the presenter.
     */
    public static final String TAG_ID_SAMPLE = "TID";
    public static final String TAG_ID_TOOL = "TTO";
    public static final String TAG_LOAD = "SDe";
    /**
     * Key under which renderData writes each tab fragment's index into its arguments.
     */
    private static final String TAG_ID_DATA = "TID";
    private static final String TAG_BOTTOM_SHEET = "SD";
    private static final String TAG_SAMPLE_SOUND = "TAG_SAMPLE_SOUND_OBJECT_u";
    /**
     * Request code that onRequestPermissionsResult matches to record the storage permission
     * result.
     */
    private static final int REQUEST_ACCESS_MEDIA_PERMISSION = 200;
    private SoundToolGraphPresenter mPresentation;
    /**
     * Dialog currently held by this fragment; each show method dismisses the old one before
     * replacing or bypassing it.
     */
    private BelsaNiaDialogV2.IDialog mDialog;
    ImageView icPlayStop;
    private View mExportImageButtom;
    private View mExportDataButtom;
    private View mSaveButtom;
    private View mRetryButtom;
    private View mPlayButton;
    private View mViewLoadData;
    private View mViewNoLoadData;
    private Fragment[] fragments;
    /**
     * True once the sample is saved or the screen is in load mode; while true, the back button
     * does not offer to save.
     */
    boolean mIsSaveSample = false;
    private View containerPlay;
    private String TAG_SUBFIX = "TS";
    /**
     * Set from the permission result, or set to true in buttonBackPressed when the permission is
     * already granted; it is never reset to false there.
     */
    private boolean permissionToMediaAccepted = false;
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int[] resourceString;
    /**
     * Index of the selected tab, kept by onPageSelected so that showSaveImageDialog exports the
     * graph the user is looking at.
     */
    private int mCurrentPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Presenter and layout are set before super.onCreate runs, so they are already in place
        // during the base class's creation.
        setShowInformation(true);
        mPresentation = new SoundToolGraphPresenter();
        setLayout(R.layout.fragment_graph_tabs);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        containerPlay = AndroidUtils.findViewById(rootView, R.id.container_play);
        // The play container is shown here, but onViewCreated later hides the play button and its
        // icon, so only the other controls stay visible.
        containerPlay.setVisibility(View.VISIBLE);
        icPlayStop = (ImageView) AndroidUtils.findViewById(rootView, R.id.ic_playStop);
        mPlayButton = AndroidUtils.findViewById(rootView, R.id.btn_play);
        mRetryButtom = AndroidUtils.findViewById(rootView, R.id.btn_retry);
        mSaveButtom = AndroidUtils.findViewById(rootView, R.id.btn_save);
        mExportImageButtom = AndroidUtils.findViewById(rootView, R.id.btn_export_image);
        mExportDataButtom = AndroidUtils.findViewById(rootView, R.id.btn_export_data);
        mViewLoadData = AndroidUtils.findViewById(rootView, R.id.loadMode);
        mViewNoLoadData = AndroidUtils.findViewById(rootView, R.id.noLoadMode);

        // Toolbar takes the color of the current science from the Lab4BCv2 singleton.
        Integer colorFino = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
        AndroidUtils.findViewById(rootView, R.id.toolbar).setBackgroundColor(colorFino);

        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        // Unselected tab titles are black and the selected one is white, to match the white
        // indicator.
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), Color.WHITE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before onViewCreated is passed on, so presenter callbacks made
        // during that call reach this fragment.
        mPresentation.setView(this);
        mPresentation.onViewCreated();
        mPlayButton.setOnClickListener(this);
        mRetryButtom.setOnClickListener(this);
        mSaveButtom.setOnClickListener(this);
        mExportDataButtom.setOnClickListener(this);
        mExportImageButtom.setOnClickListener(this);
        // Exactly one of the two panels stays visible: the load panel in load mode, the other
        // panel otherwise.
        if (mPresentation.isLoadMode())
            mViewNoLoadData.setVisibility(View.GONE);
        else
            mViewLoadData.setVisibility(View.GONE);

        // Play controls are hidden in both modes.
        mPlayButton.setVisibility(View.GONE);
        icPlayStop.setVisibility(View.GONE);

    }

    @Override
    public void onCurrentArguments(Bundle getArguments) {
        mPresentation.setIdTool(getArguments.getString(TAG_ID_TOOL));
        mPresentation.setIdSample(getArguments.getString(TAG_ID_SAMPLE));
        // getBoolean gives false when the key is absent, so a missing TAG_LOAD means record mode.
        mPresentation.setLoadMode(getArguments.getBoolean(TAG_LOAD));
        // Load mode marks the sample as already saved (see setLoadMode).
        if (mPresentation.isLoadMode())
            setLoadMode();
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment info) {
        super.onRequestInformation(info);
        info.setActionBarResourceTitle(R.string.results);
    }

    @Override
    public void onResume() {
        super.onResume();
        // View is attached again because onPause swaps it for EMPTY.
        mPresentation.setView(this);
        mPresentation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Gives the presenter the EMPTY view while paused, so its callbacks no longer touch this
        // fragment's views.
        mPresentation.setView(EMPTY);
        mPresentation.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter is released; nothing here creates it again after this point.
        mPresentation = null;
    }

    @Override
    public void lastScreen() {
        removeLastFragment();
    }

    /**
     * Coordinate updates are ignored by this view, as are refreshChart, drawChart and the audio
     * and clear callbacks below.
     */
    @Override
    public void drawCoordinates(int title_x, String data_x, int units_x, int title_y, String data_y, int units_y) {
    }

    /**
     * Handler of permission requests result from Android
     *
     * @param requestCode  request code
     * @param permissions  permissions requested
     * @param grantResults results of the request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_ACCESS_MEDIA_PERMISSION:
                // Counts as granted only when the result array is non-empty and its first entry is
                // granted, so an empty array (interrupted request) counts as denied.
                permissionToMediaAccepted = grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
    }

    /**
     * Check storage permission and show view savePanel
     */
    @Override
    public void showSaveDialog() {
        String[] permission;
        // Checks READ_MEDIA_IMAGES on API 33 and above and WRITE_EXTERNAL_STORAGE below it; both
        // lower branches use the same permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // Only the first entry is checked because the array holds a single permission.
        if (ContextCompat.checkSelfPermission(getActivity(), permission[0]) != PackageManager.PERMISSION_GRANTED) {
            // Explain the need first, then ask; the result arrives in onRequestPermissionsResult
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_storage_permission_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(getActivity(), permission, REQUEST_ACCESS_MEDIA_PERMISSION);
                        }
                    })
                    .show();
        } else {
            // The save bottom sheet opens only when the permission is already held; after a grant
            // the user must tap save again, since the result handler only updates the flag.
            BottomSheetGraphFragment.newInstance(this, true).show(getChildFragmentManager(), TAG_BOTTOM_SHEET);
        }
    }

    @Override
    public void showSaveSampleDialog() {
        // Any earlier dialog is dismissed so only one save prompt is open.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(),
                mPresentation.getSample());
        ((BelsaNiaDialogV2.DialogSaveSample) mDialog).setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                // The sample is marked saved before navigating, so a later back press does not ask
                // again; the sample list receives the tool identifier under "TAG_ELEMENT".
                mIsSaveSample = true;
                Bundle bundle = new Bundle();
                bundle.putString("TAG_ELEMENT", mPresentation.getSample().getIdentifierTool());
                changeFragment(new SampleListV2Fragment(), bundle);
            }
        });
        mDialog.show();
    }

    @Override
    public boolean buttonBackPressed() {
        // Permission is checked again on back, so a grant made outside this screen still enables
        // the save prompt.
        String mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(getActivity(), mediaPermission) == PackageManager.PERMISSION_GRANTED) {
            permissionToMediaAccepted = true;
        }
        // Builds the leave prompt only for an unsaved sample with the permission held; saving
        // marks it saved and then leaves, and declining leaves without saving.
        if (!mIsSaveSample && permissionToMediaAccepted) {
            mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(),
                    mPresentation.getSample());
            ((BelsaNiaDialogV2.DialogSaveSample) mDialog).setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    mIsSaveSample = true;
                    removeLastFragment();
                }
            });
            mDialog.setOnNegativeAnswer(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    removeLastFragment();
                }
            });
        }
        // Returning true consumes the back press while the prompt is shown; otherwise the base
        // class handles it.
        if (mDialog != null && !mIsSaveSample && permissionToMediaAccepted) {
            mDialog.show();
            return true;
        }
        return super.buttonBackPressed();
    }

    /**
     * Handle buttons, opcSaveSample opcSaveImage
     *
     * @param v View clicked
     */
    @Override
    public void onClick(View v) {
        // Export and save of an image differ only in the action string passed to saveImage;
        // opc_save_image and opc_save_sample are not among the buttons wired in onViewCreated.
        switch (v.getId()) {
            case R.id.btn_play:
                mPresentation.onClickPlaySound();
                break;
            case R.id.btn_retry:
                mPresentation.onClickRetry();
                break;
            case R.id.btn_save:
                mPresentation.onClickSave();
                break;
            case R.id.btn_export_data:
                mPresentation.saveCsv();
                break;
            case R.id.btn_export_image:
                mPresentation.saveImage("export");
                break;
            case R.id.opc_save_image:
                mPresentation.saveImage("save");
                break;

            case R.id.opc_save_sample:
                mPresentation.saveSample();
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Stored so that image export picks the graph of this tab.
        mCurrentPosition = position;
    }

    @Override
    public void refreshChart() {

    }

    @Override
    public void drawChart(LineData chartData, byte idGraph) {

    }

    /**
     * Renders all fragments with the data
     *
     * @param chartsData      identifiers of the data
     * @param sampleSoundTool sample with data
     */
    @Override
    public void renderData(ArrayList<String> chartsData, SampleSoundTool sampleSoundTool) {

        // One tab per title, here two: intensity against time at index 0 and frequency against
        // time at index 1.
        resourceString = new int[]{R.string.see_graph_intensity_vs_time,
                R.string.see_graph_freq_vs_time,
        };

        fragments = new Fragment[resourceString.length];


        for (byte i = 0; i < resourceString.length; i++) {
            Fragment mFragment = null;
            Bundle mBundle = new Bundle();
            // "TI" carries the sample identifier and "TD" the tab index; showSaveImageDialog later
            // uses "TD" to find the fragment for a tab.
            mBundle.putString("TI", sampleSoundTool.getIdentifier());
            mBundle.putByte("TD", i);

            mFragment = new SingleGraphFragment();
            // Each tab gets its own presentation, but all of them share the sample held by the
            // main presenter.
            SoundToolSingleGraphPresentation soundToolSingleGraphPresentation = new SoundToolSingleGraphPresentation();
            soundToolSingleGraphPresentation.setSample(mPresentation.getSample());
            ((SingleGraphFragment) mFragment).setmPresentation(soundToolSingleGraphPresentation);
            soundToolSingleGraphPresentation.setTitle(getResources().getString(resourceString[i]));

            mFragment.setArguments(mBundle);
            fragments[i] = mFragment;
        }

        // Second pass adds the index under TAG_ID_DATA and registers each fragment with its title;
        // the null check only matters if a fragment lost the arguments set in the first pass.
        for (byte i = 0; i < resourceString.length; i++) {
            Fragment tabFragment = fragments[i];
            Bundle getArguments = tabFragment.getArguments();
            if (getArguments == null) {
                getArguments = new Bundle();
            }
            getArguments.putByte(TAG_ID_DATA, i);
            tabFragment.setArguments(getArguments);
            addFragment(tabFragment, resourceString[i]);
        }

        // Adapter is bound only after every tab has been added.
        setupViewPager();
    }

    @Override
    public void playAudio() {

    }

    @Override
    public void audioFinished() {
    }

    @Override
    public void clear() {
    }

    @Override
    public void reportTime(String time) {
    }

    @Override
    public void setupViewPager() {
        // Binds the tab adapter to the pager and makes the tab layout follow the pager's pages.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows view dialog of CSV exportation
     *
     */
    @Override
    public void showExportCsvDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The CSV dialog is shown by a static helper, so mDialog still refers to the dismissed
        // dialog afterwards.
        BelsaNiaDialogV2.ExportSampleCsvDialog.doExportSampleCsvDialog(getContext(), mPresentation.getSample());
    }

    /**
     * Shows view dialog of Image exportation
     *
     */
    @Override
    public void showSaveImageDialog(String action) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        SingleGraphFragment sgf = null;
        // Searches the child fragments for one whose "TD" byte equals the current tab; with tab 1
        // selected, the fragment created with "TD" = 1 matches, and if several match the last one
        // wins.
        for (Fragment fr : getChildFragmentManager().getFragments()) {
            if ((fr.getArguments() != null) && Integer.valueOf(fr.getArguments().getByte("TD")).equals(mCurrentPosition))
                sgf = (SingleGraphFragment) fr;
        }
        // When no tab fragment matches, no dialog is shown and mDialog stays dismissed.
        if (sgf != null) {
            mDialog = new BelsaNiaDialogV2.SaveImageSimpleGraphFragment(getContext(), sgf, mPresentation.getSample(), action);
            mDialog.show();
        }
    }

    /**
     * Switch mode, from record data to load data
     */
    @Override
    public void setLoadMode() {
        // Load mode counts as saved, so buttonBackPressed never offers the save prompt for a
        // loaded sample.
        mIsSaveSample = true;
    }
}
