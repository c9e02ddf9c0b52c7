/*
 * Shows the results of a camera measurement as a tabbed screen with three single-graph tabs and
 * one data-table tab, built from a sample when the presenter calls renderData. Button clicks go to
 * CameraToolResultPresentation, which calls back through the contract methods to open save, export
 * and image dialogs. The presenter's view is set to this fragment in onViewCreated and onResume,
 * and swapped for ICameraToolResultContract.EMPTY in onPause. The selected page index and a saved
 * flag are shared state: the index picks the export kind and the graph to save, and the flag
 * decides whether pressing back offers to save before the activity closes.
 */
package com.belsania.lab4physics.tools.camera.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.LineData;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.presenter.contracts.ICommonFragment;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTabs;
import com.belsania.lab4physics.integration.model.vo.camera.SampleCameraTool;
import com.belsania.lab4physics.sample.view.SampleListV2Fragment;
import com.belsania.lab4physics.tools.camera.contracts.ICameraToolResultContract;
import com.belsania.lab4physics.tools.camera.presenter.CameraToolResultPresentation;
import com.belsania.lab4physics.tools.camera.presenter.CameraToolSingleGraphPresentation;
import com.belsania.lab4physics.tools.common.view.BottomSheetGraphFragment;
import com.belsania.lab4physics.tools.common.view.SingleGraphFragment;

import java.util.ArrayList;

public class CameraResultTabFragment
        extends BelsaniaFragmentTabs
        implements ICameraToolResultContract, View.OnClickListener, BottomSheetGraphFragment.IBottomSheetGraph {

    /**
     * Argument keys read in onCurrentArguments for the tool id, sample id and load-mode flag.
     */
    public static final String TAG_ID_SAMPLE = "TID";
    public static final String TAG_ID_TOOL = "TTO";
    public static final String TAG_LOAD= "SDe";
    /**
     * Key holding each tab's position in its arguments; showSaveImageDialog matches it against
     * mCurrentPosition to find the shown graph.
     */
    private static final String TAG_ID_DATA = "TID";
    private static final String TAG_BOTTOM_SHEET = "TBOs";
    /**
     * True once the sample has been saved or the screen is in load mode; while true, back press
     * skips the save prompt.
     */
    boolean mIsSaveSample = false;
    private String TAG_SUBFIX = "TS";
    /**
     * Title resources and tab fragments, filled in renderData as parallel arrays whose index is
     * the tab position.
     */
    private int[] resourceString;
    private ICommonFragment[] fragments;
    private View mRetryButtom;
    private View mSaveButtom;
    private View mExportDataButtom;
    private View mExportImageButtom;
    private View mViewLoadData;
    private View mViewNoLoadData;
    private BelsaNiaDialogV2.IDialog mDialog;
    /**
     * Selected page, kept by onPageSelected; position 3 is the data table.
     */
    private int mCurrentPosition;

    // Permissions variables
    private final static int REQUEST_ACCESS_MEDIA_PERMISSION = 200;
    /**
     * Set from the permission result, and set to true in buttonBackPressed when the media
     * permission is already granted.
     */
    private boolean permissionToMediaAccepted = false;
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private CameraToolResultPresentation mPresentation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        mPresentation = new CameraToolResultPresentation();
        setLayout(R.layout.fragment_graph_tabs);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mRetryButtom = AndroidUtils.findViewById(view, R.id.btn_retry);
        mSaveButtom = AndroidUtils.findViewById(view, R.id.btn_save);
        mExportImageButtom = AndroidUtils.findViewById(view, R.id.btn_export_image);
        mExportDataButtom = AndroidUtils.findViewById(view, R.id.btn_export_data);
        mViewLoadData = AndroidUtils.findViewById(view, R.id.loadMode);
        mViewNoLoadData = AndroidUtils.findViewById(view, R.id.noLoadMode);

        // The toolbar takes the colour of the current science, looked up by resource id.
        Integer idColor = Lab4BCv2.getInstance().getIdColorCurrentScience();
        int color = getResources().getColor(idColor);
        AndroidUtils.findViewById(view, R.id.toolbar)
                .setBackgroundColor(color);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        // Unselected tab titles are black and the selected one is white, matching the white
        // indicator.
        tabLayout.setTabTextColors(getResources().getColor(R.color.black), Color.WHITE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before onViewCreated so that presenter callbacks made there reach
        // this fragment.
        mPresentation.setView(this);

        mPresentation.onViewCreated();
        mRetryButtom.setOnClickListener(this);
        mSaveButtom.setOnClickListener(this);
        mExportDataButtom.setOnClickListener(this);
        mExportImageButtom.setOnClickListener(this);
        // Only one of the two view groups stays visible: load mode hides the noLoadMode group,
        // otherwise the loadMode group is hidden.
        if(mPresentation.isLoadMode()){
            mViewNoLoadData.setVisibility(View.GONE);
        }else{
            mViewLoadData.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
        mPresentation.setIdTool(arguments.getString(TAG_ID_TOOL));
        mPresentation.setIdSample(arguments.getString(TAG_ID_SAMPLE));
        mPresentation.setLoadMode(arguments.getBoolean(TAG_LOAD));
        // Load mode treats the sample as already saved, so back press does not ask to save it.
        if(mPresentation.isLoadMode()){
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
        // Attached again on every resume because onPause swaps the view out.
        mPresentation.setView(this);
        mPresentation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Swapping in EMPTY keeps presenter calls made while paused from touching this fragment's
        // views.
        mPresentation.setView(ICameraToolResultContract.EMPTY);
        mPresentation.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the presenter reference means no lifecycle method may use it after destruction.
        mPresentation = null;
    }

    @Override
    public void renderData(ArrayList<String> dataList, SampleCameraTool sample) {
        // The order of these titles fixes the tab positions: indices 0 to 2 are graphs and 3 is
        // the data table.
        resourceString = new int[]{
                R.string.title_button_p_vs_t,
                R.string.title_button_v_vs_t,
                R.string.title_button_a_vs_t,
                R.string.title_button_data_table
        };

        fragments = new ICommonFragment[resourceString.length];
        // Builds the graph tabs for indices 0, 1 and 2 only (length 4 minus 1); each gets its own
        // presentation holding the sample and its title, e.g. i = 1 pairs with title_button_v_vs_t
        // and stores 1 under "TD".
        for (byte i = 0; i < fragments.length - 1; i++) {
            Bundle args = new Bundle();
            args.putString("TI", sample.getIdentifier());
            args.putByte("TD", i);
            args.putBoolean("AXIS", true);

            SingleGraphFragment fragment = new SingleGraphFragment();
            CameraToolSingleGraphPresentation presentation = new CameraToolSingleGraphPresentation();
            presentation.setSample(sample);
            String string = getResources().getString(resourceString[i]);
            presentation.setTitle(string);
            fragment.setmPresentation(presentation);

            fragment.setArguments(args);
            fragments[i] = fragment;
        }
        // Instancio tabla.
        Bundle tableArgs = new Bundle();
        // The table tab fills the last slot, index 3, and also receives the tool id under
        // TAG_ID_TOOL.
        tableArgs.putString("TI", sample.getIdentifier());
        tableArgs.putByte("TD", (byte) 3);
        tableArgs.putBoolean("AXIS", true);
        tableArgs.putString(TAG_ID_TOOL, mPresentation.getIdTool());
        CameraToolTable table = new CameraToolTable();
        table.setArguments(tableArgs);
        fragments[3] = table;

        // Seteo argumentos y dibujo tabs.
        for (byte i = 0; i < resourceString.length; i++) {
            // Reuses each tab's existing arguments bundle so "TI", "TD" and "AXIS" are kept, adds
            // its position under TAG_ID_DATA, then registers the fragment with its title.
            ICommonFragment fragment = fragments[i];
            final Bundle arguments;
            if (fragment.getFragment().getArguments() == null) {
                arguments = new Bundle();
            } else {
                arguments = fragment.getFragment().getArguments();
            }
            arguments.putByte(TAG_ID_DATA, i);
            fragment.getFragment().setArguments(arguments);
            int titleRes = resourceString[i];
            addFragment(fragment.getFragment(), titleRes);
        }

        // Called once, after all four tabs have been added.
        setupViewPager();
    }

    @Override
    public void hideZAxis() {
        // Forwarded to every tab, so it can only run after renderData has filled fragments.
        for (ICommonFragment fragment : fragments) {
            fragment.hideZAxis();
        }
    }

    @Override
    public void lastScreen() {
        // Leaving this screen closes the host activity through removeLastFragment.
        removeLastFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_ACCESS_MEDIA_PERMISSION) {
            // Only a non-empty result whose first entry is granted counts; an empty result array
            // counts as denied.
            permissionToMediaAccepted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void showSaveDialog() {
        String[] permissions;
        // The permission checked depends on the API level: READ_MEDIA_IMAGES from API 33,
        // WRITE_EXTERNAL_STORAGE below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[] {Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        // Without the permission, an explanation dialog leads to the request and the bottom sheet
        // is not opened in this call.
        if (ContextCompat.checkSelfPermission(getActivity(), permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_permission_title)
                    .setMessage(R.string.dialog_storage_permission_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        ActivityCompat.requestPermissions(getActivity(), permissions,
                                REQUEST_ACCESS_MEDIA_PERMISSION);
                    })
                    .show();
        } else {
            // The table tab (position 3) gets the non-image variant of the bottom sheet; every
            // graph tab gets the image one.
            boolean isImage = mCurrentPosition != 3;
            BottomSheetGraphFragment.newInstance(this, isImage)
                .show(getChildFragmentManager(), TAG_BOTTOM_SHEET);
        }
    }

    @Override
    public void showSaveSampleDialog() {
        // Any earlier dialog is dismissed so only one stays open.
        if (mDialog != null) mDialog.dismiss();
        mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(), mPresentation.getSample());
        // On confirmation the sample is marked saved and the screen switches to the sample list,
        // given the sample's tool identifier under "TAG_ELEMENT".
        mDialog.setOnPositiveAnswer((dialog, which) -> {
                mIsSaveSample = true;
                Bundle data = new Bundle();
                data.putString("TAG_ELEMENT", mPresentation.getSample().getIdentifierTool());
                changeFragment(new SampleListV2Fragment(), data);
            });
        mDialog.show();
    }

    @Override
    public boolean buttonBackPressed() {
        // Same permission choice as showSaveDialog, reduced to two cases.
        String mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // This only sets the flag to true; nothing here clears it.
        if (ContextCompat.checkSelfPermission(getActivity(), mediaPermission)
                == PackageManager.PERMISSION_GRANTED) permissionToMediaAccepted = true;
        // Both answers close the activity; the positive answer first marks the sample as saved.
        if (!mIsSaveSample && permissionToMediaAccepted) {
            mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(), mPresentation.getSample());
            mDialog.setOnPositiveAnswer((dialog, which) -> {
                    mIsSaveSample = true;
                    removeLastFragment();
                });
            mDialog.setOnNegativeAnswer((dialog, which) -> removeLastFragment());
        }
        if (!mIsSaveSample && permissionToMediaAccepted) {
            mDialog.show();
        } else {
            // Returning true means the back press was handled by showing the dialog; otherwise the
            // base class decides.
            return super.buttonBackPressed();
        }
        return true;
    }

    @Override
    public void removeLastFragment() {
        // Closes the whole host activity instead of popping a single fragment.
        finishActivity();
    }

    @Override
    public void onClick(View v) {
        // The four buttons wired in onViewCreated are handled here, along with the opc_save_sample
        // and opc_save_image options. Saving and exporting an image call the same presenter method
        // with "save" or "export".
        switch(v.getId()) {
            case R.id.btn_retry:
                mPresentation.onClickRetry();
                break;
            case R.id.btn_save:
                mPresentation.onClickSave();
                break;
            case R.id.btn_export_data:
                Log.i("debug events", "Export CSV camera");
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
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Stored for showSaveDialog and showSaveImageDialog, which act on the page in view.
        mCurrentPosition = position;
    }

    @Override
    public void showSaveImageDialog(String subfix) {
        if (mDialog != null) mDialog.dismiss();
        SingleGraphFragment singleGraphFragment = null;
        // Looks through the child fragments for the one whose TAG_ID_DATA byte equals the current
        // page. If several match, the last one wins; if none match, no dialog is shown.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment.getArguments() != null
                    && Integer.valueOf(fragment.getArguments().getByte(TAG_ID_DATA)).equals(mCurrentPosition)) {
                singleGraphFragment = (SingleGraphFragment) fragment;
            }
        }
        if (singleGraphFragment != null) {
            mDialog = new BelsaNiaDialogV2.SaveImageSimpleGraphFragment(getContext(), singleGraphFragment,
                    mPresentation.getSample(), subfix);
            mDialog.show();
        }
    }

    @Override
    public void setLoadMode() {
        mIsSaveSample = true;
    }

    @Override
    public void showExportCsvDialog() {
        if (mDialog != null) mDialog.dismiss();
        BelsaNiaDialogV2.ExportSampleCsvDialog.doExportSampleCsvDialog(getContext(), mPresentation.getSample());
    }

    /**
     * The remaining contract methods do nothing here, since the graphs are drawn by the child tab
     * fragments.
     */
    @Override
    public void drawCoordinates(int titleAxisX, String axisX, int axisXImageUnit, int titleAxisY, String axisY,
                                int axisYImageUnit) {}
    @Override
    public void drawCoordinates(int titleAxisX, String axisX, int axisXImageUnit, int titleAxisY, String axisY,
                                int axisYImageUnit, int scaleXUnit, int scaleYUnit) {}
    @Override
    public void renderData(LineData dataChart, @DrawableRes int axisXImageUnit, int axisYImageUnit) {}
    @Override
    public void showLoading() {}
    @Override
    public void hideLoading() {}
    @Override
    public void refreshChart() {}
    @Override
    public void drawChart(LineData data, byte selectedChart) {}
    @Override
    public void errorLoading(int messageInt) {}
    @Override
    public void errorLoading(String mensageStr) {}
    @Override
    public SharedPreferences getSharePreferentBy(String key, int mode) { return null; }

}
