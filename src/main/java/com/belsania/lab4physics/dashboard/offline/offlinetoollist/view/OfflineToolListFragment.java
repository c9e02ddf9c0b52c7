/*
 * Lists the tools available offline in a two-column grid and opens the one the user taps. onCreate
 * creates the presenter, and onCreateView inflates the layout and sets up the grid, the loader and
 * the back button. onStart and onResume each ask the presenter to load the tools. The presenter
 * calls back showLoading, hideLoading or errorLoading and, on success,
 * configureNewElementAdapters. A tap on a grid item goes through onClickToolListener to the
 * presenter and, if the element is enabled, back to callNextActivityTool, which starts the
 * matching activity.
 */
package com.belsania.lab4physics.dashboard.offline.offlinetoollist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsania.event.TrackerFactory;
import com.belsania.event.tracker.enumerations.TrackerEvents;
import com.belsania.event.tracker.enumerations.TrackerProperties;
import com.belsania.event.tracker.ifaces.ITracker;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.app.BelsaNiaWaitAttachExecute;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.animators.IAnimateActions;
import com.belsania.lab4physics.common.view.animators.BelsaNiaAnimator;
import com.belsania.lab4physics.common.view.animators.BelsaniaAnimatorFactory;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.loaders.BelsaNiaLoaderHelperV3;
import com.belsania.lab4physics.dashboard.landingpage.view.adapters.CategoriesAdapterV2;
import com.belsania.lab4physics.dashboard.landingpage.view.adapters.ElementsAdapterV2;
import com.belsania.lab4physics.dashboard.offline.offlinetoollist.contract.OfflineToolListContract;
import com.belsania.lab4physics.dashboard.offline.offlinetoollist.presenter.OfflineToolListPresenter;
import com.belsania.lab4physics.dashboard.tool.view.IntroToolFragment;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.tools.colorimeterV2.MainColorimeterV2;
import com.belsania.lab4physics.tools.common.view.SimpleListFragment;
import com.belsania.lab4physics.tools.inspectorV2.MainInspectorV2;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineToolListFragment extends SimpleListFragment implements OfflineToolListContract.View {

    /**
     * Request code for the intro-tool screen that callNextActivityTool starts with
     * startActivityForResult.
     */
    public static final int REQUEST_CODE_REGISTER = 46;
    private BelsaNiaLoaderHelperV3 mLoaderHelper;
    private OfflineToolListContract.Presenter mPresenter;
    private BelsaNiaAnimator mAnimator;

    private Toolbar toolbar;

    /**
     * Shared by every adapter model built in configureNewElementAdapters. mPresenter is read only
     * when a click arrives, and onCreate has set it before any adapter exists.
     */
    CategoriesAdapterV2.IOnClickElementListener<ElementVO2> onClickToolListener =
            new CategoriesAdapterV2.IOnClickElementListener<ElementVO2>(){
        @Override
        public void onClick(android.view.View v, ElementVO2 elem) {
            mPresenter.onClickElement(v, elem);
        }
    };

    public OfflineToolListFragment() {

        super();
    }

    @Override
    protected BelsaNiaWaitAttachExecute getAttachExecute() {
        return super.getAttachExecute();
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setShowInformation(true);
        super.onCreate(savedInstanceState);

        // The presenter must exist before onStart calls start and before any item click reaches
        // onClickToolListener.
        mPresenter = new OfflineToolListPresenter(this);
        mAnimator = BelsaniaAnimatorFactory.getAnimator();

    }



    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        android.view.View rootView = inflater.inflate(R.layout.fragment_offline_tools_list, container, false);

        toolbar = AndroidUtils.findViewById(rootView, R.id.toolbar);
        final ImageButton btnBack = AndroidUtils.findViewById(rootView, R.id.btn_back_main_offline);

        setSupportActionBar(toolbar);

        setHasOptionsMenu(false);

        // mRecycleView and mLayoutManager are inherited fields, assigned here from the inflated
        // layout.
        mRecycleView = AndroidUtils.findViewById(rootView, R.id.recyclerview);
        // The loader helper is built on the root view. showLoading, hideLoading and errorLoading
        // all act on this instance, so they need onCreateView to have run first.
        mLoaderHelper = BelsaNiaLoaderHelperV3.build((ViewGroup) rootView);

        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // item changes need no relayout of the list itself.
        mRecycleView.setHasFixedSize(true);
        // Two columns: for example, five tools fill three rows, and the last row holds one item.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);

        mRecycleView.setLayoutManager(mLayoutManager);

        // The item animation is set up through the shared animator obtained in onCreate, not
        // applied directly.
        mAnimator.animateAction(new IAnimateActions.OnlyDoAnimation() {
            @Override
            public boolean doAnimation() {
                mRecycleView.setItemAnimator(
                        new SlideInUpAnimator(new OvershootInterpolator(2f)));
                // New items slide up over 1500 ms with an overshoot tension of 2.
                mRecycleView.getItemAnimator().setAddDuration(1500);
                return false;
            }
        });

        btnBack.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finishFragment();
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each call shows the loader and reloads the tools from Lab4BCv2.
        mPresenter.start();

    }

    @Override
    public void onCurrentArguments(Bundle bundle) {
        super.onCurrentArguments(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also reloads on resume, so the list is fetched again and its adapter replaced
        // whenever the fragment comes back to the foreground.
        this.mPresenter.start();
    }

    @Override
    public void showLoading() {
        BelsaNiaLoaderHelperV3.show(this.mLoaderHelper);
    }

    @Override
    public void hideLoading() {
        BelsaNiaLoaderHelperV3.hide(this.mLoaderHelper);
    }

    @Override
    public void errorLoading() {
        BelsaNiaLoaderHelperV3.error(this.mLoaderHelper);
    }

    @Override
    public void configureNewElementAdapters(List<ElementVO2> elements) {

        // Builds one model per tool, in the order received; each model carries the element's
        // enabled flag, and all of them share onClickToolListener. An empty list yields an empty
        // grid.
        List<ElementsAdapterV2.Model> models = new ArrayList<>();

        for (ElementVO2 elem : elements) {
            models.add(
                    new ElementsAdapterV2.Model(elem, elem.getName(), elem.getThumbnailUri(), elem.getEnabled(), onClickToolListener)
            );
        }

        // A new adapter replaces any previous one on every load.
        setAdapter(new ElementsAdapterV2(models, getContext(), true));

        executeOnAttach();
    }


    @Override
    public void callNextActivityTool(final android.view.View view, final ElementVO2 element) {

        // The presenter calls this only for enabled elements.
        mAnimator.animateAction(new IAnimateActions.OnlyDoAnimation() {
            @Override
            public boolean doAnimation() {
                Bundle showTutorials = new Bundle();

                // Two ids open their own activities directly, with no result expected and no
                // tracking event. Every other id opens IntroToolFragment inside GenericActivity.
                switch (element.getId()) {
                    case "1ca1fed2-8572-4ac2-b337-47a16304f2f4":
                        Intent inspectorActivity = new Intent(getActivity(), MainInspectorV2.class);
                        startActivity(inspectorActivity);
                        break;

                    case "730d9ce6-8d18-4d60-ae5e-1e215ea8a77c":
                        Intent intentColorimeter = new Intent(getActivity(), MainColorimeterV2.class);
                        startActivity(intentColorimeter);
                        break;
                    default:
                        showTutorials.putString("Tid", element.getId());
                        showTutorials.putString("Tname", element.getName());
                        // equals is case-sensitive, so this matches only when getId() returns
                        // exactly this upper-case text. For it the bundle gets Tid, Tname, Btext
                        // set to R.string.start and Bvisibility false. For the next id, Btext is
                        // R.string.journal_new_experiment and Bvisibility stays unset. Any other
                        // id carries only Tid and Tname.
                        if (element.getId().equals("EB166ECF-1780-4209-B817-DFD02346B185")) {
                            showTutorials.putInt("Btext", R.string.start);
                            showTutorials.putBoolean("Bvisibility", false);
                        } else if (element.getId().equals("9b9f521d-05c8-4806-8ce5-a7b2bcdffb53")) {
                            showTutorials.putInt("Btext", R.string.journal_new_experiment);
                        }


                        Intent intent = new Intent(getActivity(), GenericActivity.class);
                        // The fragment class to host is named by its canonical name under the
                        // container extra, and the bundle built above travels under TAF.
                        intent.putExtra("container", IntroToolFragment.class.getCanonicalName());
                        intent.putExtra("TAF", showTutorials);
                        startActivityForResult(intent, REQUEST_CODE_REGISTER);

                        // Tracking runs after the activity has already been started, so a failure
                        // here does not stop navigation.
                        ITracker it = TrackerFactory.getCurrentMix();
                        JSONObject event_params = new JSONObject();
                        try {
                            event_params.put(TrackerProperties.source_name.name(), "LAB4UAPP");
                            // The tool type is resolved from the element id twice: once for its
                            // name, once for its id.
                            event_params.put(TrackerProperties.tool_name.name(), EToolType.solveSubTypeFromId(element.getId()).name());
                            event_params.put(TrackerProperties.tool_id.name(), EToolType.solveSubTypeFromId(element.getId()).getId());
                            // The subject name is upper-cased before it is sent.
                            event_params.put(TrackerProperties.subject_name.name(), Lab4BCv2.getInstance().getNameCurrentScience().toUpperCase());

                            it.track(TrackerEvents.LABS_TOOL_SELECTED.name(),event_params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public void onRequestInformation(BelsaniaFragment.InformationFragment templateInformationFragment) {
        // Gives this fragment's action bar the biology colour and the tools title.
        templateInformationFragment.
                setActionBarColorResource(R.color.color_lab4biology).
                setActionBarResourceTitle(R.string.tools);
    }

    public static OfflineToolListFragment newInstance(Context ctx) {
        OfflineToolListFragment fragment = new OfflineToolListFragment();
        // Same construction pattern as the main page: the context is stored via setContext on the
        // new instance.
        fragment.setContext(ctx);
        return fragment;
    }

}
