/*
 * Shows the plotter results screen: a tabbed page holding one graph tab, with buttons to retry,
 * save, and export the graph image or the sample data as CSV. PlotterToolResultTabPresentation
 * drives the screen; the fragment passes itself in through setView on view creation and resume,
 * swaps in EMPTY on pause, and implements IPlotterResultContract so the presenter can ask it to
 * render data or open dialogs. Fragment arguments supply the tool id, the sample id and a
 * load-mode flag, and load mode marks the sample as already saved. The mIsSaveSample flag, kept
 * across recreation by its Icepick companion, and the media permission state decide whether going
 * back first offers to save the sample.
 */
package com.belsania.lab4physics.tools.plotter.view;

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
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.dialogs.BelsaNiaDialogV2;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentTabs;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.plotter.SamplePlotterTool;
import com.belsania.lab4physics.sample.view.SampleListV2Fragment;
import com.belsania.lab4physics.tools.common.view.BottomSheetGraphFragment;
import com.belsania.lab4physics.tools.common.view.SingleGraphFragmentV2;
import com.belsania.lab4physics.tools.plotter.contracts.IPlotterResultContract;
import com.belsania.lab4physics.tools.plotter.presenter.PlotterToolResultTabPresentation;
import com.belsania.lab4physics.tools.plotter.presenter.graphconfig.PlotterToolSingleGraphPresentation;

import java.util.ArrayList;

public class PlotterToolResultTabFragment extends BelsaniaFragmentTabs implements IPlotterResultContract, View.OnClickListener, BottomSheetGraphFragment.IBottomSheetGraph {

    /**
     * Request code passed to requestPermissions in showSaveDialog and matched in
     * onRequestPermissionsResult; results with any other code are ignored there.
     */
    private static final int REQUEST_ACCESS_MEDIA_PERMISSION = 200;
    private PlotterToolResultTabPresentation mPresentation;

    /**
     * Argument keys read by onCurrentArguments: tool id, sample id and the load-mode boolean.
     */
    public static final String TAG_ID_TOOL = "TTO";
    public static final String TAG_ID_SAMPLE = "TID";
    public static final String TAG_LOAD = "SDe";
    private static final String TAG_BOTTOM_SHEET ="TBOs";
    /**
     * Key under which renderData stores each tab fragment's index as a byte; showSaveImageDialog
     * reads it back to find the fragment of the current tab.
     */
    private static final String TAG_ID_DATA = "TID";
    private View mRetryButtom;
    private View mSaveButtom;
    private View mExportImageButtom;
    private View mExportDataButtom;
    private View mViewNoLoadData;
    private View mViewLoadData;
    private ImageView mTendency;
    /**
     * Tab index compared with each child fragment's stored index in showSaveImageDialog.
     */
    private int mCurrentPosition;

    private Fragment[] fragments;
    private int[] resourceString;
    /**
     * Package-private so the Icepick companion in this package can read and write it when state is
     * saved and restored. Becomes true in load mode or after a positive answer in either
     * save-sample dialog.
     */
    boolean mIsSaveSample = false;
    /**
     * The dialog opened last; the save-sample, save-image and export methods dismiss it before
     * opening another.
     */
    private BelsaNiaDialogV2.IDialog mDialog;

    private String TAG_SUBFIX = "TS";
    /**
     * Set by the permission result callback and by buttonBackPressed when the permission is
     * currently granted.
     */
    private boolean permissionToMediaAccepted = false;
    private String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setShowInformation(true);
        // The presenter is created once per fragment instance and released in onDestroy.
        mPresentation = new PlotterToolResultTabPresentation();

        setLayout(R.layout.fragment_graph_tabs);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout chosen in onCreate, and the views below are looked up
        // in that root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        mRetryButtom = AndroidUtils.findViewById(rootView, R.id.btn_retry);
        mSaveButtom = AndroidUtils.findViewById(rootView, R.id.btn_save);
        mExportImageButtom = AndroidUtils.findViewById(rootView, R.id.btn_export_image);
        mExportDataButtom = AndroidUtils.findViewById(rootView, R.id.btn_export_data);
        mViewLoadData = AndroidUtils.findViewById(rootView,R.id.loadMode);
        mViewNoLoadData = AndroidUtils.findViewById(rootView, R.id.noLoadMode);

        mTendency = AndroidUtils.findViewById(rootView, R.id.tendency_icon);
        mTendency.setVisibility(View.VISIBLE);

        // The toolbar takes the colour of the current science; the Lab4BCv2 singleton gives a
        // colour resource id, which getResources().getColor turns into a colour value.
        Integer colorCurrentScience = Lab4BCv2.getInstance().getIdColorCurrentScience();
        Integer colorCurrentScienceAppBar = getResources().getColor(colorCurrentScience);
        View toolbar = AndroidUtils.findViewById(rootView, R.id.toolbar);
        toolbar.setBackgroundColor(colorCurrentScienceAppBar);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);

        int white = Color.WHITE;
        int black = getResources().getColor(R.color.black);
        // Unselected tabs show black text and the selected tab shows white.
        tabLayout.setTabTextColors(black, white);


        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is attached first so the presenter's onViewCreated can already reach this
        // fragment through the contract.
        mPresentation.setView(this);
        mPresentation.onViewCreated();

        mTendency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTendencyLines();
            }
        });

        mRetryButtom.setOnClickListener(this);
        mSaveButtom.setOnClickListener(this);
        mExportDataButtom.setOnClickListener(this);
        mExportImageButtom.setOnClickListener(this);


        // Only one of the two button groups stays visible: load mode hides the no-load view, and
        // otherwise the load view is hidden.
        if (mPresentation.isLoadMode()) {
            mViewNoLoadData.setVisibility(View.GONE);
        } else {
            mViewLoadData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {
        // A missing TAG_LOAD reads as false from the Bundle; in load mode setLoadMode also sets
        // mIsSaveSample.
        mPresentation.setIdTool(arguments.getString(TAG_ID_TOOL));
        mPresentation.setIdSample(arguments.getString(TAG_ID_SAMPLE));
        mPresentation.setLoadMode(arguments.getBoolean(TAG_LOAD));
        if (mPresentation.isLoadMode()) setLoadMode();
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment informationFragment) {
        super.onRequestInformation(informationFragment);
        informationFragment.setActionBarResourceTitle(R.string.results);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached on every resume and replaced by EMPTY on pause, so the presenter
        // refers to this fragment only while it is resumed.
        mPresentation.setView(this);
        mPresentation.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresentation.setView(EMPTY);
        mPresentation.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresentation = null;

    }

    /**
     * The loading and error callbacks of the contract have no effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void errorLoading(int resource) {

    }

    @Override
    public void errorLoading(String errorMessage) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_ACCESS_MEDIA_PERMISSION:
                // True only if the result array is non-empty and its first entry is granted; an
                // interrupted request arrives with an empty array and so gives false.
                permissionToMediaAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
    }

    public void showTendencyLines(){
        // Opens the trend-selection screen for the presenter's current sample, passing its
        // identifier and the plotter tool id under that fragment's own keys.
        Bundle bundle = new Bundle();
        bundle.putString(PlotterToolSelectTrendFragment.TAG_ID_SAMPLE, mPresentation.getSample().getIdentifier());
        bundle.putString(PlotterToolSelectTrendFragment.TAG_ID_TOOL, EToolType.PLOTTER_TOOL.getId());

        PlotterToolSelectTrendFragment fragment = new PlotterToolSelectTrendFragment();
        changeFragment(fragment, bundle);
    }

    @Override
    public void renderData(ArrayList<String> s, SamplePlotterTool mSample) {
        // One title resource means one tab, so the fragments array has length 1.
        resourceString = new int[] {R.string.results};
        fragments = new Fragment[resourceString.length];
        Bundle bundle = new Bundle();
        bundle.putString("TI", mSample.getIdentifier());
        bundle.putByte("TD", (byte) 0);
        SingleGraphFragmentV2 singleGraphFragment = new SingleGraphFragmentV2();
        // The graph's presenter is built here and injected into the fragment; it gets the context,
        // the sample held by mPresentation and the tab title.
        PlotterToolSingleGraphPresentation plotterToolSingleGraphPresentation = new PlotterToolSingleGraphPresentation();
        plotterToolSingleGraphPresentation.setContext(getContext());
        plotterToolSingleGraphPresentation.setSample(mPresentation.getSample());
        singleGraphFragment.setmPresentation(plotterToolSingleGraphPresentation);
        plotterToolSingleGraphPresentation.setTitle(getResources().getString(resourceString[0]));
        singleGraphFragment.setArguments(bundle);
        fragments[0] = singleGraphFragment;
        // Stamps each fragment with its tab index under TAG_ID_DATA, reusing its existing
        // arguments so the values set above are kept, then adds it under its title; the single
        // graph tab gets index 0.
        for (byte i = 0; i < resourceString.length; i++) {
            Fragment fragment = fragments[i];
            Bundle data = fragment.getArguments();
            if (data == null) {
                data = new Bundle();
            }
            data.putByte(TAG_ID_DATA, i);
            fragment.setArguments(data);
            addFragment(fragment, resourceString[i]);
        }

        // The pager is set up only after every tab fragment has been added.
        setupViewPager();
    }
    @Override
    public void lastScreen() {
        removeLastFragment();
    }

    @Override
    public void showSaveDialog() {
        String[] STORAGE_PERMISSIONS;
        // Picks the permission to check: READ_MEDIA_IMAGES from API 33 (Tiramisu) upward,
        // WRITE_EXTERNAL_STORAGE below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // Without the permission, a non-cancelable explanation dialog opens and its OK button
        // starts the system request; a later grant only updates permissionToMediaAccepted, so the
        // save sheet opens on the next call.
        if (ContextCompat.checkSelfPermission(getActivity(), STORAGE_PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = STORAGE_PERMISSIONS;
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.dialog_permission_title) // Usar el título del permiso
                    .setMessage(R.string.dialog_storage_permission_message) // El mensaje del permiso
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(getActivity(), permissions,
                                            REQUEST_ACCESS_MEDIA_PERMISSION);
                                }
                            })
                    .show();

        } else {
            // With the permission held, the save sheet opens as a child fragment tagged
            // TAG_BOTTOM_SHEET, with this fragment as its callback.
            BottomSheetGraphFragment.newInstance(this, true).show(getChildFragmentManager(), TAG_BOTTOM_SHEET);
        }
    }

    @Override
    public void showSaveSampleDialog() {
        if(mDialog!=null) mDialog.dismiss();
        mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(),mPresentation.getSample());
        ((BelsaNiaDialogV2.DialogSaveSample) mDialog).setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // After a positive answer the sample counts as saved, so a later back press skips
                // the save prompt; the sample list then opens with the sample's tool identifier
                // under "TAG_ELEMENT".
                mIsSaveSample = true;
                Bundle bundle = new Bundle();
                bundle.putString("TAG_ELEMENT", mPresentation.getSample().getIdentifierTool());
                changeFragment(new SampleListV2Fragment(), bundle);
            }
        });

        mDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by view id: the four buttons bound in onViewCreated plus the
        // opc_save_sample and opc_save_image ids, which are not bound in this class; the "save"
        // and "export" strings tell saveImage which action started it.
        switch (view.getId()) {
            case R.id.btn_retry:
                mPresentation.onClickRetry();
                break;
            case R.id.opc_save_sample:
                mPresentation.saveSample();
                break;
            case R.id.btn_save:
                mPresentation.onClickSave();
                break;
            case R.id.opc_save_image:
                mPresentation.saveImage("save");
                break;
            case R.id.btn_export_image:
                mPresentation.saveImage("export");
                break;
            case R.id.btn_export_data:
                mPresentation.saveCsv();
                break;
            default:break;
        }
    }
    @Override
    public void showSaveImageDialog(String analytics) {
        if(mDialog!=null) mDialog.dismiss();

        // Looks for the child fragment whose stored TAG_ID_DATA byte, widened to an Integer,
        // equals mCurrentPosition; fragments without arguments are skipped. Example: the single
        // tab from renderData has index 0 and matches mCurrentPosition 0. Position 2 never selects
        // a fragment, and with no match no dialog opens.
        SingleGraphFragmentV2 currentFragment = null;
        for(Fragment fragment : getChildFragmentManager().getFragments()) {
            if(fragment.getArguments() != null && Integer.valueOf(fragment.getArguments().getByte(TAG_ID_DATA)).equals(mCurrentPosition)) {
                if(mCurrentPosition != 2) {
                    currentFragment = (SingleGraphFragmentV2) fragment;
                }
            }
        }
        if (currentFragment != null){
            mDialog = new BelsaNiaDialogV2.SaveImageSimpleGraphFragmentV2(getContext(), currentFragment, mPresentation.getSample(),analytics);
        mDialog.show();
        }
    }

    @Override
    public void setLoadMode(){
        // Load mode means the sample is already stored, so the save prompt on back press is
        // skipped.
        mIsSaveSample = true;
    }

    @Override
    public void showExportCsvDialog() {
        if(mDialog!=null) mDialog.dismiss();
        // The export dialog is opened through a static helper, so mDialog does not refer to it.
        BelsaNiaDialogV2.ExportSampleCsvDialog.doExportSampleCsvDialog(getContext(), mPresentation.getSample());

    }

    @Override
    public boolean buttonBackPressed() {
        // The flag is only ever set to true here, never cleared, when the permission for this API
        // level is granted.
        String mediaPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(getActivity(), mediaPermission) == PackageManager.PERMISSION_GRANTED) {
            permissionToMediaAccepted = true;
        }

        // The save prompt is built only for an unsaved sample with media permission; both answers
        // leave through deleteFragments, and the positive one first marks the sample saved.
        if (!mIsSaveSample && permissionToMediaAccepted) {
            mDialog = new BelsaNiaDialogV2.DialogSaveSample(getActivity(),mPresentation.getSample());
            ((BelsaNiaDialogV2.DialogSaveSample) mDialog).setOnPositiveAnswer(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    mIsSaveSample = true;
                    deleteFragments();
                }
            });
            mDialog.setOnNegativeAnswer(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    deleteFragments();
                }
            });
        }
        // Both branches return true, so this fragment always consumes the back press; without the
        // prompt it leaves the screen at once.
        if (mDialog != null && !mIsSaveSample && permissionToMediaAccepted) {
            mDialog.show();
            return true;
        }else{
          deleteFragments();
          return true;
        }
    }

    public void deleteFragments() {
        // Pops by back-stack size: 6 entries get five pops and 7 get six, leaving one entry either
        // way, and any other size gets one pop. Each popBackStack call is queued and carried out
        // asynchronously by the FragmentManager.
        FragmentManager fragmentManager = getFragmentManager();
        int size = fragmentManager.getBackStackEntryCount();
        if (size == 6) {
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
        }else if (size == 7){
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
            fragmentManager.popBackStack();
        } else {
            fragmentManager.popBackStack();
        }
    }
}
