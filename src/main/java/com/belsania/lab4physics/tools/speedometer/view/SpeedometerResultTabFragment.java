/*
 * Shows a speedometer measurement as three tabs: a velocity graph, a velocity-versus-time graph
 * and a data table. Toolbar buttons and save options are routed to a SpeedometerGraphPresentation
 * presenter, which gets the tool id, sample id and load flag from the fragment arguments. The
 * presenter is attached as view on view creation and on resume, and swapped for the EMPTY view on
 * pause. When the presenter calls renderData, the tab fragments and the pager are built. Image,
 * CSV and sample-saving dialogs share the mDialog field, and a back press can be intercepted to
 * offer saving a sample not yet saved.
 */
package com.belsania.lab4physics.tools.speedometer.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTabs;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;
import com.belsania.lab4physics.sample.view.SampleListV2Fragment;
import com.belsania.lab4physics.tools.common.view.BottomSheetGraphFragment;
import com.belsania.lab4physics.tools.common.view.SingleGraphFragment;
import com.belsania.lab4physics.tools.speedometer.presenter.SpeedometerGraphPresentation;
import com.belsania.lab4physics.tools.speedometer.presenter.VelocityToolSingleGraphPresentation;
import com.belsania.lab4physics.tools.speedometer.presenter.contracts.ISpeedometerGraphContract;

import java.util.ArrayList;
import java.util.List;

public class SpeedometerResultTabFragment extends BelsaniaFragmentTabs
        implements ISpeedometerGraphContract, View.OnClickListener, BottomSheetGraphFragment.IBottomSheetGraph {

    /**
     * Request code passed to requestPermissions in showSaveDialog and matched in
     * onRequestPermissionsResult; only the two uses need to agree.
     */
    private static final int REQUEST_ACCESS_MEDIA_PERMISSION = 200;
    private static final String TAG_BOTTOM_SHEET = "TBOs";
    public static final String TAG_LOAD = "SDe";
    public static final String TAG_ID_TOOL = "TTO";
    public static final String TAG_ID_SAMPLE = "TID";
    /**
     * Key under which each tab fragment's position (0 to 2) is written into its own arguments;
     * showSaveImageDialog reads it back to find the graph of the selected tab.
     */
    private static final String TAG_ID_DATA = "TID";

    /**
     * True once the sample has been saved or was opened in load mode; while false,
     * buttonBackPressed offers to save before leaving.
     */
    boolean mIsSaveSample = false;
    /**
     * Single slot for the dialog on screen; each show method replaces it, and most dismiss the
     * previous one first.
     */
    private BelsaNiaDialogV2.IDialog mDialog;

    private String TAG_SUBFIX = "TS";

    /**
     * Set from the permission result and refreshed from the real grant state in buttonBackPressed;
     * it gates the save prompt on back.
     */
    private boolean permissionToMediaAccepted = false;

    private SpeedometerGraphPresentation mPresentation;

    private Fragment[] fragments;
    private int[] resourceString;

    /**
     * Index of the selected tab, kept by onPageSelected: 0 and 1 are graphs, 2 is the table; it
     * starts at 0.
     */
    private int mCurrentPosition;

    private View mRetryButtom;
    private View mExportImageButtom;
    private View mSaveButtom;
    private View mExportDataButtom;
    private View mViewLoadData;
    private View mViewNoLoadData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowInformation(true);
        // The presenter is created before super.onCreate so it already exists for
        // onCurrentArguments, which writes into it.
        mPresentation = new SpeedometerGraphPresentation();
        setLayout(R.layout.fragment_graph_tabs);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout and provides tabLayout, so the tab styling below must
        // come after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mRetryButtom = AndroidUtils.findViewById(view, R.id.btn_retry);
        mSaveButtom = AndroidUtils.findViewById(view, R.id.btn_save);
        mExportImageButtom = AndroidUtils.findViewById(view, R.id.btn_export_image);
        mExportDataButtom = AndroidUtils.findViewById(view, R.id.btn_export_data);
        mViewLoadData = AndroidUtils.findViewById(view, R.id.loadMode);
        mViewNoLoadData = AndroidUtils.findViewById(view, R.id.noLoadMode);
        View viewById = AndroidUtils.findViewById(view, R.id.toolbar);
        // The toolbar takes the colour resource of the current science from the Lab4BCv2
        // singleton, so the id must name a colour resource.
        Integer id = Lab4BCv2.getInstance().getIdColorCurrentScience();
        int color = getResources().getColor(id);
        viewById.setBackgroundColor(color);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        // Unselected tab titles are black and the selected one is white.
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), Color.WHITE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached here as well as in onResume so callbacks triggered by onViewCreated already
        // reach this fragment.
        mPresentation.setView(this);
        mPresentation.onViewCreated();
        mRetryButtom.setOnClickListener(this);
        mSaveButtom.setOnClickListener(this);
        mExportDataButtom.setOnClickListener(this);
        mExportImageButtom.setOnClickListener(this);
        // Only one of the two button panels stays visible: the load-mode panel when a stored
        // sample is shown, the other one otherwise.
        if (mPresentation.isLoadMode()) {
            mViewNoLoadData.setVisibility(View.GONE);
        } else {
            mViewLoadData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCurrentArguments(@NonNull Bundle arguments) {
        // Missing keys give null ids and a false load flag.
        mPresentation.setIdTool(arguments.getString(TAG_ID_TOOL));
        mPresentation.setIdSample(arguments.getString(TAG_ID_SAMPLE));
        mPresentation.setLoadMode(arguments.getBoolean(TAG_LOAD));
        // A sample opened from storage counts as already saved, so no save prompt appears on back.
        if (mPresentation.isLoadMode()) {
            setLoadMode();
        }
    }

    @Override
    public void onRequestInformation(@NonNull BelsaniaFragment.InformationFragment info) {
        super.onRequestInformation(info);
        info.setActionBarResourceTitle(R.string.results);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresentation.setView(this);
        mPresentation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, presenter callbacks go to the EMPTY view instead of a fragment that may
        // have no UI.
        mPresentation.setView(ISpeedometerGraphContract.EMPTY);
        mPresentation.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresentation = null;
    }

    @Override
    public void renderData(ArrayList<String> identifierData, SampleVelocityTool sample) {

        // Titles by tab index; the same index is used for the fragments array and the tab
        // position.
        resourceString = new int[]{R.string.title_graph_velocity,
                R.string.title_graph_velocity_vs_time, R.string.title_button_data_table};

        fragments = new Fragment[3];

        // Both graph tabs get the same sample identifier under "TI" and differ only in the "TD"
        // byte, 0 for the first graph and 1 for the second; both presenters share the sample held
        // by mPresentation.
        Bundle arguments = new Bundle();
        arguments.putString("TI", sample.getIdentifier());
        arguments.putByte("TD", (byte) 0);

        SingleGraphFragment singleGraphFragment = new SingleGraphFragment();
        VelocityToolSingleGraphPresentation presentationSingleGraph = new VelocityToolSingleGraphPresentation();
        presentationSingleGraph.setSample(mPresentation.getSample());
        singleGraphFragment.setmPresentation(presentationSingleGraph);
        presentationSingleGraph.setTitle(getResources().getString(resourceString[0]));

        singleGraphFragment.setArguments(arguments);

        fragments[0] = singleGraphFragment;

        Bundle timeArguments = new Bundle();
        timeArguments.putString("TI", sample.getIdentifier());
        timeArguments.putByte("TD", (byte) 1);

        SingleGraphFragment singleTimeGraphFragment = new SingleGraphFragment();
        VelocityToolSingleGraphPresentation timePresentationSingleGraph = new VelocityToolSingleGraphPresentation();
        timePresentationSingleGraph.setSample(mPresentation.getSample());
        singleTimeGraphFragment.setmPresentation(timePresentationSingleGraph);
        timePresentationSingleGraph
                .setTitle(getResources().getString(resourceString[1]));

        singleTimeGraphFragment.setArguments(timeArguments);

        fragments[1] = singleTimeGraphFragment;

        Bundle tableFragmentArgument = new Bundle();
        // The table tab receives the sample identifier under "RS".
        tableFragmentArgument.putString("RS", sample.getIdentifier());

        VelocityToolTableFragment velocityToolTableFragment = new VelocityToolTableFragment();
        velocityToolTableFragment.setArguments(tableFragmentArgument);

        fragments[2] = velocityToolTableFragment;

        // Adds each fragment's index under TAG_ID_DATA to the arguments it already has. A byte
        // counter is enough for three tabs. The null check covers a fragment created without
        // arguments.
        for (byte i = 0; i < resourceString.length; i++) {
            Fragment f = fragments[i];

            Bundle arg = f.getArguments();

            if (arg == null) {
                arg = new Bundle();
            }

            arg.putByte(TAG_ID_DATA, i);

            f.setArguments(arg);

            addFragment(f, resourceString[i]);
        }

        // The pager is set up only after all three fragments have been added.
        setupViewPager();
    }

    @Override
    public void lastScreen() {
        removeLastFragment();
    }

    @Override
    public void setLoadMode() {
        mIsSaveSample = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_ACCESS_MEDIA_PERMISSION) {
            // An empty result array, as when the request is interrupted, counts as denied; only
            // the first entry is checked because a single permission is requested.
            this.permissionToMediaAccepted = (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void showSaveDialog() {
        String permission;
        // Android 13 and later ask for READ_MEDIA_IMAGES; every older version asks for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        // Without permission, a non-cancelable explanation dialog appears, and its OK button
        // starts the system request. The bottom sheet is not shown then, so the user must tap save
        // again after granting. With permission, the bottom sheet opens with this fragment as its
        // listener.
        if (ContextCompat.checkSelfPermission(
                getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {

            String[] mediaPermission = new String[]{permission};
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_storage_permission_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok,
                            (dialogInterface, i) ->
                                    ActivityCompat.requestPermissions(
                                            getActivity(),
                                            mediaPermission,
                                            REQUEST_ACCESS_MEDIA_PERMISSION
                                    ))
                    .show();
        } else {
            BottomSheetGraphFragment.newInstance(this, true).show(getChildFragmentManager(), TAG_BOTTOM_SHEET);
        }
    }

    @Override
    public void showSaveSampleDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(), mPresentation.getSample());
        // Confirming marks the sample saved and opens the sample list, passing the tool identifier
        // under "TAG_ELEMENT".
        mDialog.setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mIsSaveSample = true;
                Bundle bundle = new Bundle();
                bundle.putString("TAG_ELEMENT", mPresentation
                        .getSample().getIdentifierTool()
                );
                changeFragment(new SampleListV2Fragment(), bundle);
            }
        });
        mDialog.show();
    }

    @Override
    public boolean buttonBackPressed() {
        String permission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        // Re-checked here because the permission may have been granted after the last request
        // result.
        if (ContextCompat.checkSelfPermission(getActivity(),
                permission) == PackageManager.PERMISSION_GRANTED) {
            permissionToMediaAccepted = true;
        }
        // Confirming marks the sample saved and leaves the screen; declining leaves without
        // marking it.
        if (!mIsSaveSample && permissionToMediaAccepted) {
            mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(), mPresentation.getSample());
            mDialog.setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                    mIsSaveSample = true;
                    removeLastFragment();
                }
            });
            mDialog.setOnNegativeAnswer(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog,
                                    @NonNull DialogAction which) {
                    removeLastFragment();
                }
            });
        }
        // Returning true consumes the back press while the dialog decides. Otherwise the base
        // class handles it; for example, a saved sample or missing permission falls through to
        // normal back navigation.
        if (mDialog != null && !mIsSaveSample && permissionToMediaAccepted) {
            mDialog.show();
            return true;
        } else {
            return super.buttonBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The btn_ ids belong to the buttons wired in onViewCreated; the opc_ ids are save options
        // that reach this listener from other views. The mode string given to saveImage tells
        // export apart from save.
        switch (view.getId()) {
            case R.id.btn_retry:
                mPresentation.onClickRetry();
                break;
            case R.id.btn_save:
                mPresentation.onClickSave();
                break;
            case R.id.btn_export_image:
                mPresentation.saveImage("export");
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
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Remembered so that showSaveImageDialog can find the graph of the visible tab.
        mCurrentPosition = position;
    }

    @Override
    public void showSaveImageDialog(String mode) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Searches the child fragments for the one whose stored index equals the selected tab. For
        // example, tab 1 matches the fragment holding byte 1, the velocity-versus-time graph. The
        // table tab (2) is excluded, so presenter stays null and no dialog opens there. The cast
        // relies on tabs 0 and 1 being SingleGraphFragment, as renderData builds them.
        SingleGraphFragment presenter = null;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.getArguments() != null
                    && Integer.valueOf(fragment.getArguments().getByte(TAG_ID_DATA)).equals(mCurrentPosition)
                    && mCurrentPosition != 2) {
                presenter = ((SingleGraphFragment) fragment);
            }
        }
        if (presenter != null) {
            mDialog = new BelsaNiaDialogV2.SaveImageSimpleGraphFragment(getContext(), presenter, mPresentation.getSample(), mode);
            mDialog.show();
        }

    }

    @Override
    public void showExportCsvDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The CSV export dialog is built and shown by a static helper and is not stored in
        // mDialog.
        BelsaNiaDialogV2.ExportSampleCsvDialog.doExportSampleCsvDialog(getContext(), mPresentation.getSample());
    }

    @Override
    public void errorLoading(String message) {

    }

    @Override
    public void errorLoading(int error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
