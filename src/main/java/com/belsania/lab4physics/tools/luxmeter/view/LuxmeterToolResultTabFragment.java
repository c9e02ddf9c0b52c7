/*
 * Shows the result of a lux measurement as a tabbed graph screen and passes button actions to a
 * LuxmeterToolGraphPresenter, which calls back into the view methods here. onCurrentArguments
 * hands the sample id, tool id and load flag to the presenter. onCreateView binds the buttons, and
 * onViewCreated attaches this view to the presenter and hides one of two button groups. renderData
 * builds the single graph tab. The save, image and CSV dialogs share the mDialog field, and a back
 * press may first offer to save the sample.
 */
package com.belsania.lab4physics.tools.luxmeter.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.data.LineData;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTabs;
import com.belsania.lab4physics.common.view.component.widgets.CustomButton;
import com.belsania.lab4physics.integration.model.vo.luxmeter.SampleLuxmeterTool;
import com.belsania.lab4physics.sample.view.SampleListV2Fragment;
import com.belsania.lab4physics.tools.common.view.BottomSheetGraphFragment;
import com.belsania.lab4physics.tools.common.view.SingleGraphFragment;
import com.belsania.lab4physics.tools.luxmeter.contracts.ILuxmeterToolGraphContract;
import com.belsania.lab4physics.tools.luxmeter.presenter.LuxmeterToolGraphPresenter;
import com.belsania.lab4physics.tools.luxmeter.presenter.LuxmeterToolSingleGraphPresentation;

import java.util.ArrayList;

/**
 * Implements the graph contract so the presenter can drive it, its own click listener for the
 * buttons, and the bottom-sheet callback passed as this to BottomSheetGraphFragment.newInstance.
 */
public class LuxmeterToolResultTabFragment  extends BelsaniaFragmentTabs  implements ILuxmeterToolGraphContract, View.OnClickListener, BottomSheetGraphFragment.IBottomSheetGraph {

    /**
     * Used only as the argument key under which the tool id is read in onCurrentArguments.
     */
    public static final String TAG_ID_TOOL = "2194ee03-9afa-4d63-aac3-881e4d6af4af";
    /**
     * Key of a byte placed in each graph tab's arguments; showSaveImageDialog compares it with
     * mCurrentPosition to find the tab to export.
     */
    private static final String TAG_ID_DATA = "TID";
    public static final String TAG_ID_SAMPLE= "SampleLux";
    private static final String TAG_ID_DATA_LUX = "TIDL";
    private static final String TAG_BOTTOM_SHEET ="SD";
    /**
     * Request code handed to ActivityCompat.requestPermissions when storage access is asked for.
     */
    private static final int REQUEST_ACCESS_MEDIA_PERMISSION = 200;
    public static final String TAG_LOAD = "SDe";
    /**
     * Set to true only in buttonBackPressed after the media permission check passes; nothing here
     * sets it back to false.
     */
    private boolean permissionToMediaAccepted = false;
    private LuxmeterToolGraphPresenter mPresentation = new LuxmeterToolGraphPresenter();
    private CustomButton exportData;
    private CustomButton exportImg;
    private CustomButton retry;
    private CustomButton save;
    private LinearLayout loadMode,noLoadMode;
    private ImageView mTendency;
    private String [] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Becomes true once the user confirms a save-sample dialog, which stops buttonBackPressed from
     * prompting again.
     */
    boolean mIsSaveSample= false;
    /**
     * Tab position matched against each child's TAG_ID_DATA byte; at its default 0 it matches the
     * tab built in renderData.
     */
    private int mCurrentPosition;
    /**
     * Single slot for the current dialog; each show method dismisses the previous one before
     * replacing it, so two are not stacked.
     */
    private BelsaNiaDialogV2.IDialog mDialog;
    /**
     * Parallel to resourceString: index i holds the tab fragment whose title is resourceString[i],
     * both filled in renderData.
     */
    private Fragment[] fragments;
    private int [] resourceString;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before calling super.onCreate, so the values are already stored when the base class
        // runs its own onCreate.
        setShowInformation(true);
        setLayout(R.layout.fragment_graph_tabs);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
        // Absent keys give null ids, and getBoolean returns false for a missing TAG_LOAD, so the
        // default is non-load mode.
        String idSample = arguments.getString(TAG_ID_SAMPLE);
        String idTool =  arguments.getString(TAG_ID_TOOL);
        mPresentation.setIdSample(idSample);
        mPresentation.setIdTool(idTool);
        mPresentation.setLoadMode( arguments.getBoolean(TAG_LOAD));
        if (mPresentation.isLoadMode()) {
            setLoadMode();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The toolbar field is inherited; it is looked up in the view returned by the base class
        // and then made the action bar.
        toolbar = AndroidUtils.findViewById(view, R.id.toolbar);
        retry = AndroidUtils.findViewById(view,R.id.btn_retry);
        save = AndroidUtils.findViewById(view,R.id.btn_save);
        exportData = AndroidUtils.findViewById(view,R.id.btn_export_data);
        exportImg = AndroidUtils.findViewById(view,R.id.btn_export_image);
        loadMode = AndroidUtils.findViewById(view,R.id.loadMode);
        noLoadMode = AndroidUtils.findViewById(view,R.id.noLoadMode);
        mTendency = AndroidUtils.findViewById(view, R.id.tendency_icon);
        setSupportActionBar(toolbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before the presenter's onViewCreated, so any callback it makes
        // already has a target.
        mPresentation.setView(this);
        mPresentation.onViewCreated();
        save.setOnClickListener(this);
        retry.setOnClickListener(this);
        exportData.setOnClickListener(this);
        exportImg.setOnClickListener(this);
        // Exactly one button group stays visible: load mode hides noLoadMode, otherwise loadMode
        // is hidden.
        if(mPresentation.isLoadMode()) {
            noLoadMode.setVisibility(View.GONE);
        }else {
            loadMode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one presenter action; the two image cases differ only in the string
        // "save" or "export" given to saveImage.
        switch (v.getId()){
            case R.id.btn_retry:
                mPresentation.onClickRetry();
                break;
            case R.id.btn_save:
                mPresentation.onClickSave();
                break;
            case R.id.btn_export_data:
                mPresentation.saveCsv();
                break;
            case R.id.opc_save_sample:
                mPresentation.saveSample();
                break;
            case R.id.opc_save_image:
                mPresentation.saveImage("save");
                break;
            case R.id.btn_export_image:
                mPresentation.saveImage("export");
                break;
        }
    }

    @Override
    public void drawChart(LineData data, byte currentGraph) {

    }

    @Override
    public void drawCoordinates(int resourceTitleX, String valueY, int resourceImageUnitX, int resourceTitleY, String valueX, int resourceImageUnitY) {

    }

    @Override
    public void refreshChart() {

    }

    @Override
    public void renderData(ArrayList<String> identifierData, SampleLuxmeterTool sample) {
        // Builds a single tab: a SingleGraphFragment titled lux_vs_time, whose own presenter is
        // given this presenter's sample, with "TI" set to the sample identifier and "TD" set to 0.
        resourceString = new int[]{R.string.lux_vs_time};
        fragments = new Fragment[1];
        Bundle arguments = new Bundle();
        arguments.putString("TI", sample.getIdentifier());
        arguments.putByte("TD", (byte) 0);
        SingleGraphFragment fgg = new SingleGraphFragment();
            LuxmeterToolSingleGraphPresentation presenter = new LuxmeterToolSingleGraphPresentation();
            presenter.setSample(mPresentation.getSample());
        fgg.setmPresentation(presenter);
            presenter.setTitle(getResources().getString(resourceString[0]));
            fgg.setArguments(arguments);
            fragments[0] = fgg;
        Fragment currentFragment = fragments[0];
        // The bundle was set just above, so it is not null here; the check only covers a fragment
        // without arguments. Adding TAG_ID_DATA = 0 lets showSaveImageDialog find this tab when
        // mCurrentPosition is 0.
        Bundle fragmentArguments = currentFragment.getArguments();
        if ( fragmentArguments == null ){
            fragmentArguments = new Bundle();
        }
        fragmentArguments.putByte(TAG_ID_DATA, (byte) 0);
        currentFragment.setArguments(fragmentArguments);
        // The tab is registered with its title before setupViewPager runs.
        addFragment(currentFragment, resourceString[0]);
        //Setup the view pager.
        setupViewPager();
    }

    @Override
    public void reportTime(String time) {

    }

    @Override
    public void showSaveSampleDialog() {
        // On a positive answer the sample counts as saved and the screen is replaced by
        // SampleListV2Fragment, with the sample's tool identifier under "TAG_ELEMENT".
        if (mDialog != null){
            mDialog.dismiss();
        }
        SampleLuxmeterTool model = mPresentation.getSample();
        mDialog = new  BelsaNiaDialogV2.DialogSaveSample(getActivity(), model);
        mDialog.setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mIsSaveSample= true;
                Bundle arg = new Bundle();
                arg.putString("TAG_ELEMENT",mPresentation.getSample().getIdentifierTool());
                SampleListV2Fragment fragment = new SampleListV2Fragment();
                changeFragment(fragment,arg);
            }
        });
        mDialog.show();
    }

    @Override
    public void showSaveDialog() {
        // Without write-storage permission a non-cancelable explanation appears, and its OK button
        // starts the system request with code 200; this call does not open the bottom sheet in
        // that case.
        if (ContextCompat.checkSelfPermission(this.getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this.getContext())
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_storage_permission_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_ACCESS_MEDIA_PERMISSION);

                        }
                    })
                    .show();
        }else {
        // The bottom sheet is shown in the child fragment manager under TAG_BOTTOM_SHEET, with
        // this fragment as its callback.
        BottomSheetGraphFragment bottomSheet = BottomSheetGraphFragment.newInstance(this, true);
        bottomSheet.show(getChildFragmentManager(), TAG_BOTTOM_SHEET);

        }
    }

    @Override
    public void clear() {

    }

    @Override
    public void playAudio() {

    }

    @Override
    public void audioFinished() {

    }

    @Override
    public void lastScreen() {
        // Returning to the previous screen pops the last fragment.
        removeLastFragment();
    }

    @Override
    public void setLoadMode() {

    }

    @Override
    public void showSaveImageDialog(String action) {
        if(mDialog != null) {
            mDialog.dismiss();
        }

        // Scans every child fragment and keeps the last whose TAG_ID_DATA byte equals
        // mCurrentPosition, boxing the byte to Integer for equals; for example byte 0 with
        // position 0 matches, and position 2 is never accepted. If nothing matches, fgg stays null
        // and no dialog opens, even though the old one was dismissed.
        SingleGraphFragment fgg = null;
        for(Fragment fragment : getChildFragmentManager().getFragments()){
            if(fragment.getArguments() != null && fragment.getArguments().containsKey(TAG_ID_DATA) && Integer.valueOf(fragment.getArguments().getByte(TAG_ID_DATA)).equals(mCurrentPosition)){
                if(mCurrentPosition != 2) {
                    fgg = (SingleGraphFragment) fragment;
                }
            }
        }
        if(fgg != null){
            mDialog = new BelsaNiaDialogV2.SaveImageSimpleGraphFragment(getContext(), fgg, mPresentation.getSample(),
                    action);
            mDialog.show();
        }
    }

    @Override
    public void showExportCsvDialog() {
        if(mDialog != null) {
            mDialog.dismiss();
        }
        // The CSV export dialog is opened by a static helper and is not kept in mDialog.
        BelsaNiaDialogV2.ExportSampleCsvDialog.doExportSampleCsvDialog(getContext(),  mPresentation.getSample());
    }

    @Override
    public boolean buttonBackPressed() {
        // From Android 13 (TIRAMISU) the check uses READ_MEDIA_IMAGES; earlier versions use
        // WRITE_EXTERNAL_STORAGE.
        String mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this.getActivity(), mediaPermission) == PackageManager.PERMISSION_GRANTED){
            permissionToMediaAccepted = true;
        }
        // The save prompt is built only while the sample is unsaved and media permission is
        // granted; both answers pop the screen, but only the positive one marks the sample saved.
        if (!mIsSaveSample && permissionToMediaAccepted){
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
        // Showing the prompt returns true so the back event is consumed; otherwise the base class
        // handles the press.
        if (mDialog != null && !mIsSaveSample && permissionToMediaAccepted){
            mDialog.show();
            return true;
        }
        return super.buttonBackPressed();
    }
}
