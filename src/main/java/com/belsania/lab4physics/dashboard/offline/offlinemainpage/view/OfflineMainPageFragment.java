/*
 * Shows the offline landing screen with two image buttons and a back button. The fragment builds
 * its presenter in the constructor, passing itself, and registers itself as the click listener for
 * both image buttons. onClick maps the clicked view id to a presenter call, and the presenter
 * calls back navigateToDownloadExp or navigateToToolsOffline, which swap in the experiment-list or
 * the tool-list fragment. The back button bypasses the presenter and starts the home activity
 * directly.
 */
package com.belsania.lab4physics.dashboard.offline.offlinemainpage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.animators.BelsaNiaAnimator;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.loaders.BelsaNiaLoaderHelperV3;
import com.belsania.lab4physics.dashboard.offline.offlineexplist.view.OfflineExperimentListFragment;
import com.belsania.lab4physics.dashboard.offline.offlinemainpage.contract.OfflineMainPageContract;
import com.belsania.lab4physics.dashboard.offline.offlinemainpage.presenter.OfflineMainPagePresenter;
import com.belsania.lab4physics.dashboard.offline.offlinetoollist.view.OfflineToolListFragment;
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3;

public class OfflineMainPageFragment extends BelsaniaFragment implements OfflineMainPageContract.View {

    private BelsaNiaLoaderHelperV3 mLoaderHelper;
    private OfflineMainPageContract.Presenter mPresenter;
    private BelsaNiaAnimator mAnimator;

    private Toolbar toolbar;

    public OfflineMainPageFragment() {
        // The presenter is created here rather than in onCreate, so it exists before the view
        // hierarchy. It holds this fragment and only calls back into it from clicks, which can
        // happen only after the views exist.
        mPresenter = new OfflineMainPagePresenter(this);
    }

    public static OfflineMainPageFragment newInstance(Context ctx) {
        OfflineMainPageFragment fragment = new OfflineMainPageFragment();
        // The given context is stored on the freshly constructed fragment via setContext before it
        // is returned.
        fragment.setContext(ctx);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated always runs after onCreateView, so toolbar is already assigned here and
        // the toolbar is applied a second time.
        setSupportActionBar(toolbar);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_offline_main_page, container, false);

        toolbar = AndroidUtils.findViewById(rootView, R.id.toolbar);
        final ImageButton btnBack = AndroidUtils.findViewById(rootView, R.id.btn_back_new_home);

        setSupportActionBar(toolbar);

        // This screen contributes no options menu.
        setHasOptionsMenu(false);


        final ImageView btnOpenToolsOffline = AndroidUtils.findViewById(rootView, R.id.btn_open_tools);
        final ImageView btnOpenDownloadExp = AndroidUtils.findViewById(rootView, R.id.btn_open_exp);

        // Both image buttons share this fragment as their listener, so onClick below must tell
        // them apart by view id.
        btnOpenToolsOffline.setOnClickListener(this);
        btnOpenDownloadExp.setOnClickListener(this);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainHomeV3.class);
                // With CLEAR_TOP, if the home activity is already in the task, every activity
                // above it is finished and it is brought to the front instead of a new copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onCurrentArguments(Bundle arg) {

    }

    @Override
    public void onClick(android.view.View view) {
        // Any other view id falls through without action, so a button added to the layout needs
        // its own case here to do anything.
        switch (view.getId()){
            case R.id.btn_open_tools:
                mPresenter.clickGoToToolsOffline();
                break;
            case R.id.btn_open_exp:
                mPresenter.clickGoToDownloadExp();
                break;
        }
    }


    @Override
    public void navigateToDownloadExp() {
        // An empty Bundle is passed along with the new fragment, because nothing is put in it.
        Bundle tag = new Bundle();
        // The experiment list receives the host activity as its context, while the tool list below
        // receives getContext().
        changeFragment(OfflineExperimentListFragment.newInstance(getActivity()), tag);
    }

    @Override
    public void navigateToToolsOffline() {
        Bundle tag = new Bundle();
        changeFragment(OfflineToolListFragment.newInstance(getContext()), tag);
    }
}
