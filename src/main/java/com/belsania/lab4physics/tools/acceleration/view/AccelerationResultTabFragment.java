/*
 * Shows the results of an acceleration capture as tabs, building one SingleGraphFragment per title
 * in renderData. Its buttons go to an AccelerationToolResultPresentation, which answers through
 * the contract methods here. Launch arguments set the tool id, sample id and load mode; load mode
 * picks which button group stays visible and counts the sample as already saved. The presenter is
 * attached as view in onViewCreated and onResume and swapped for EMPTY in onPause. mIsSaveSample
 * decides whether back press offers to save, and saving first checks storage or media permission.
 */
package com.belsania.lab4physics.tools.acceleration.view;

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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.tabs.TabLayout;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTabs;
import com.belsania.lab4physics.integration.model.vo.accelerometer.SampleAccelerometerToolV2;
import com.belsania.lab4physics.sample.view.SampleListV2Fragment;
import com.belsania.lab4physics.tools.acceleration.contracts.IAccelerationToolResultContract;
import com.belsania.lab4physics.tools.acceleration.presenter.AccelerationToolResultPresentation;
import com.belsania.lab4physics.tools.acceleration.presenter.AccelerationToolSingleGraphPresentation;
import com.belsania.lab4physics.tools.common.view.BottomSheetGraphFragment;
import com.belsania.lab4physics.tools.common.view.SingleGraphFragment;

import java.util.ArrayList;

import icepick.State;

public class AccelerationResultTabFragment extends BelsaniaFragmentTabs implements IAccelerationToolResultContract, View.OnClickListener,
        MaterialDialog.SingleButtonCallback, BottomSheetGraphFragment.IBottomSheetGraph {

    /**
     * These are argument keys read in onCurrentArguments. TAG_ID_SAMPLE has the same value as the
     * private TAG_ID_DATA, which on graph tabs holds the tab index instead.
     */
    public static final String TAG_ID_TOOL = "TTO";
    public static final String TAG_ID_SAMPLE = "TID";
    public static final String TAG_LOAD = "SDe";
    /**
     * True once the sample is saved or opened in load mode. While it is false and media permission
     * is granted, back press shows the save dialog; Icepick keeps it across recreation.
     */
    @State
    boolean mIsSaveSample = false;

    /**
     * Starts at 0, the first tab, and is updated in onPageSelected; showSaveImageDialog uses it to
     * pick the graph.
     */
    private int mCurrentPosition;
    private View mSaveButtom;
    private View mRetryButtom;
    private Fragment[] fragments;
    private AccelerationToolResultPresentation mPresentation;
    /**
     * Only one dialog is held at a time; the show methods dismiss the previous one before
     * replacing it.
     */
    private BelsaNiaDialogV2.IDialog mDialog = null;
    private int[] resourceString;
    private View mExportImageButtom;
    private View mExportDataButtom;
    private View mViewLoadData;
    private View mViewNoLoadData;
    private String TAG_SUBFIX = "TS";
    private static final String TAG_ID_DATA = "TID";
    /**
     * Set from the grant result in onRequestPermissionsResult and set true by a granted check in
     * buttonBackPressed.
     */
    private boolean permissionToMediaAccepted = false;
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_ACCESS_MEDIA_PERMISSION = 200;
    private static final String TAG_BOTTOM_SHEET = "TBOs";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter and layout are assigned before super.onCreate, so they are in place if the
        // base class uses them during that call.
        setShowInformation(true);
        mPresentation = new AccelerationToolResultPresentation();
        setLayout(R.layout.fragment_graph_tabs);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        mRetryButtom = AndroidUtils.findViewById(v, R.id.btn_retry);
        mSaveButtom = AndroidUtils.findViewById(v, R.id.btn_save);
        tabLayout = (TabLayout) AndroidUtils.findViewById(v, R.id.tabs);
        // The toolbar takes the current science's color from Lab4BCv2; tabs get a white indicator,
        // black text and white selected text.
        Integer color = getResources().getColor(Lab4BCv2.getInstance().getIdColorCurrentScience());
        AndroidUtils.findViewById(v, R.id.toolbar).setBackgroundColor(color);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), Color.WHITE);
        mExportImageButtom = AndroidUtils.findViewById(v, R.id.btn_export_image);
        mExportDataButtom = AndroidUtils.findViewById(v, R.id.btn_export_data);
        mViewLoadData = AndroidUtils.findViewById(v, R.id.loadMode);
        mViewNoLoadData = AndroidUtils.findViewById(v, R.id.noLoadMode);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresentation.setView(this);
        mPresentation.onViewCreated();
        mRetryButtom.setOnClickListener(this);
        mSaveButtom.setOnClickListener(this);
        mExportDataButtom.setOnClickListener(this);
        mExportImageButtom.setOnClickListener(this);
        // Load mode, set from the TAG_LOAD argument, keeps only the load-mode group visible;
        // otherwise only the other group stays.
        if (mPresentation.isLoadMode()) {
            mViewNoLoadData.setVisibility(View.GONE);
        } else {
            mViewLoadData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCurrentArguments(Bundle b) {
        // Missing keys yield null ids and a false load mode, the Bundle defaults. In load mode
        // setLoadMode marks the sample saved, so back press will not offer to save it.
        mPresentation.setIdTool(b.getString(TAG_ID_TOOL));
        mPresentation.setIdSample(b.getString(TAG_ID_SAMPLE));
        mPresentation.setLoadMode(b.getBoolean(TAG_LOAD));

        if (mPresentation.isLoadMode()) {
            setLoadMode();
        }
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment information) {
        super.onRequestInformation(information);
        information.setActionBarResourceTitle(R.string.results);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached again here because onPause swapped it for EMPTY; start runs only
        // after this fragment is the view.
        mPresentation.setView(this);
        mPresentation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is detached before stop, so the presenter does not call back into this fragment
        // while it is paused.
        mPresentation.setView(EMPTY);
        mPresentation.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresentation = null;
    }

    @Override
    public void renderData(ArrayList<String> listGraphName, SampleAccelerometerToolV2 sample) {

        // There is a single title, so exactly one tab is built. Index 0, for example, gets
        // accelerometer_a_vs_time, TD 0 and TID 0.
        resourceString = new int[]{R.string.accelerometer_a_vs_time};
        fragments = new Fragment[resourceString.length];

        // index is a byte because it is stored with putByte; it only counts up to the array
        // length, here 1.
        byte index = 0;
        for (index = 0; index < fragments.length; index++) {
            Bundle e = new Bundle();
            e.putString("TI", sample.getIdentifier());
            e.putByte("TD", index);
            e.putBoolean("AXIS", true);
           SingleGraphFragment singleGraph = new SingleGraphFragment();
            AccelerationToolSingleGraphPresentation singleGraphPresentation = new AccelerationToolSingleGraphPresentation();
            singleGraphPresentation.setSample(sample);
            singleGraphPresentation.setTitle(getResources().getString(resourceString[index]));
            singleGraph.setmPresentation(singleGraphPresentation);
            singleGraph.setArguments(e);
            fragments[index] = singleGraph;
        }

        // A second pass adds the TAG_ID_DATA index that showSaveImageDialog matches against the
        // selected tab. It then registers each tab under its title; setupViewPager runs once,
        // after all tabs are added.
        for (index = 0; index < resourceString.length; index++) {
            Fragment currentFagment = fragments[index];
            Bundle e = currentFagment.getArguments();
            if (e == null)
                e = new Bundle();
            e.putByte(TAG_ID_DATA, index);
            currentFagment.setArguments(e);
            addFragment(currentFagment, resourceString[index]);
        }
        setupViewPager();
    }

    @Override
    public void lastScreen() {
        removeLastFragment();
    }

    @Override
    public void drawCoordinates(int titleResourceIdX, String unitX, int titleResourceIdY, int iconResourceIdY, String unitY, int iconResourceIdX) {
    }

    @Override
    public void drawChart(LineData data, byte idChart) {
    }

    @Override
    public void refreshChart() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_ACCESS_MEDIA_PERMISSION:
                // Only request code 200 from showSaveDialog is handled; an empty grant array, as
                // from a cancelled request, counts as refused.
                permissionToMediaAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
    }

    @Override
    public void showSaveDialog() {
        // API 33 and above checks READ_MEDIA_IMAGES. Every lower level, 29 to 32 included, checks
        // WRITE_EXTERNAL_STORAGE.
        String[] permissionStorage = Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES} :
                Build.VERSION.SDK_INT >= 29 ?
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} :
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // Without the permission, a non-cancelable explanation dialog appears and its OK requests it.
    // The bottom sheet does not open in this call, so save must be tapped again after granting.
    if (ContextCompat.checkSelfPermission(getActivity(),
                    permissionStorage[0]) !=
                    PackageManager.PERMISSION_GRANTED) {

                String[] finalPermissionStorage = permissionStorage;
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.dialog_permission_title)
                        .setMessage(R.string.dialog_storage_permission_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(getActivity(),
                                        finalPermissionStorage,
                                        REQUEST_ACCESS_MEDIA_PERMISSION);
                            }
                        })
                        .show();
            } else {
                // With permission, the bottom sheet opens under TAG_BOTTOM_SHEET with this
                // fragment as its callback.
                BottomSheetGraphFragment.newInstance(this, true).show(getChildFragmentManager(), TAG_BOTTOM_SHEET);
            }
    }

    @Override
    public void showSaveImageDialog(String type) {
        if (mDialog != null)
            mDialog.dismiss();
        SingleGraphFragment graphFragment = null;
        // Picks the child whose TAG_ID_DATA byte equals the selected tab, and the last match wins.
        // getByte yields 0 when the key is absent, so a child with arguments but no index counts
        // as tab 0. If nothing matches, no dialog is shown.
        for  (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && Integer.valueOf(f.getArguments().getByte(TAG_ID_DATA)).equals(mCurrentPosition)) {
                graphFragment = (SingleGraphFragment) f;
            }
        }

        if (graphFragment != null) {
            mDialog = new BelsaNiaDialogV2.SaveImageSimpleGraphFragment(getContext(), graphFragment, mPresentation.getSample(), type);
            mDialog.show();
        }
    }


    @Override
    public void setLoadMode() {
        mIsSaveSample = true;
    }

    @Override
    public void showExportCsvDialog() {
        if (mDialog != null)
            mDialog.dismiss();
        // The CSV export goes through a static helper and does not replace mDialog; only the
        // previous dialog is dismissed.
        BelsaNiaDialogV2.ExportSampleCsvDialog.doExportSampleCsvDialog(getContext(), mPresentation.getSample());

    }

    @Override
    public void showSaveSampleDialog() {
        if  (mDialog != null)
            mDialog.dismiss();

        mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(), mPresentation.getSample());
        // Confirming marks the sample saved and opens the sample list, passing the sample's tool
        // identifier as TAG_ELEMENT.
        mDialog.setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mIsSaveSample = true;
                Bundle parameters = new Bundle();
                parameters.putString("TAG_ELEMENT", mPresentation.getSample().getIdentifierTool());
                changeFragment(new SampleListV2Fragment(), parameters);
            }
        });
        mDialog.show();
    }

    @Override
    public boolean buttonBackPressed() {
        // Permission is rechecked on every back press, so a grant made outside
        // onRequestPermissionsResult still counts. TIRAMISU is API 33, the same split as
        // showSaveDialog.
        String mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat
                .checkSelfPermission(getActivity(), mediaPermission) ==
                PackageManager.PERMISSION_GRANTED) {
            permissionToMediaAccepted = true;
        }
        // An unsaved sample with permission gets a save dialog. Saving marks the sample saved and
        // then leaves, while declining just leaves. In that case the method returns true and
        // waits; once the sample is saved, the next back press goes to the base class.
        if (!mIsSaveSample && permissionToMediaAccepted) {
            mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(), mPresentation.getSample());
            mDialog.setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    mIsSaveSample = true;
                    removeLastFragment();
                }
            });
            mDialog.setOnNegativeAnswer(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    removeLastFragment();
                }
            });
        }

        if (mDialog != null && !mIsSaveSample && permissionToMediaAccepted) {
            mDialog.show();
            return true;
        }

        return super.buttonBackPressed();

    }

    @Override
    public void onClick(View v) {

        // The first four ids are buttons bound in onViewCreated. opc_save_image and
        // opc_save_sample arrive only from other views that have this fragment as their listener;
        // note that save image passes save, not export.
        switch (v.getId()) {
            case R.id.btn_retry:
                mPresentation.onClickRetry();
                break;
            case R.id.btn_export_image:
                mPresentation.saveImage("export");
                break;
            case R.id.btn_export_data:
                mPresentation.saveCsv();
                break;
            case R.id.btn_save:
                mPresentation.onClickSave();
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
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        mIsSaveSample = true;
        Bundle parameters = new Bundle();
        parameters.putString("TAG_ELEMENT", mPresentation.getSample().getIdentifierTool());
        changeFragment(new SampleListV2Fragment(), parameters);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        mCurrentPosition = position;
    }

}
