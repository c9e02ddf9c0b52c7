/*
 * Shows the landing page categories in a vertical RecyclerView. Once the view exists it asks
 * Lab4BC for the categories asynchronously: a non-null result refills the cached list and sets a
 * LandingPageAdapter over it, a null result shows a toast. The fragment hands itself to the
 * adapter, and getElements and the callNextActivity methods are what it exposes for rows and
 * navigation. Every navigation goes through callActivity, which starts an activity and passes it a
 * fragment class name as an extra.
 */
package com.belsania.lab4physics.dashboard.landingpage.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.utils.AndroidUtils;
import com.belsania.lab4physics.common.view.component.activity.GenericActivity;
import com.belsania.lab4physics.common.view.component.async.OnCompleted;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.dashboard.contracts.IHomeViewContract;
import com.belsania.lab4physics.dashboard.landingpage.view.adapters.LandingPageAdapter;
import com.belsania.lab4physics.dashboard.tool.view.IntroToolFragment;
import com.belsania.lab4physics.experiment.mainexperiment.view.ExperimentFragment;
import com.belsania.lab4physics.integration.model.vo.Category;
import com.belsania.lab4physics.integration.model.vo.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Legacy landing page: the categories of the landing page (first one as featured slider), each with
 * its elements. Opening an element goes through GenericActivity.
 */
public class HomeFragment extends BelsaniaFragment implements IHomeViewContract {

    /**
     * Extra key under which callActivity passes the canonical name of the fragment class to the
     * started activity.
     */
    private static final String TAG_CONTAINER = "container";

    private RecyclerView mRecyclerView;
    /**
     * The adapter receives this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private final List<Category> mCategories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mRecyclerView = AndroidUtils.findViewById(view, R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request runs each time the view is created, so coming back to the fragment loads the
        // categories again.
        Lab4BC.getInstance().getAllLandingPage().getListCategoryAsync(new OnCompleted<ArrayList<Category>>() {
            @Override
            public void completed(ArrayList<Category> result) {
                // Only null counts as failure; an empty list is a success and gives an empty
                // adapter.
                if (result == null) {
                    errorLoadCategory();
                    return;
                }
                mCategories.clear();
                mCategories.addAll(result);
                successLoadCategory();
            }
        });
    }

    /**
     * Elements of the category at the given position of the list.
     */
    public List<Element> getElements(int position) {
        // position must index a loaded category: before loading every position throws
        // IndexOutOfBoundsException, as does one past the end.
        return mCategories.get(position).getAllElements();
    }

    @Override
    public void callNextActivity() {
        // No element is passed, so the current element in Lab4BC stays as it was.
        callActivity(null, GenericActivity.class, ExperimentFragment.class);
    }

    @Override
    public void callNextActivityOverLay() {
        // The overlay variant opens the same experiment screen as callNextActivity.
        callNextActivity();
    }

    @Override
    public void errorLoadCategory() {
        // The result may arrive after the fragment is detached, when getActivity() returns null;
        // no toast is shown then.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.error_no_data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void successLoadCategory() {
        // Covers a result arriving before onCreateView has set the list view.
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(new LandingPageAdapter(this, mCategories));
        }
    }

    @Override
    public void callNextActivityTool() {
        callActivity(null, GenericActivity.class, IntroToolFragment.class);
    }

    @Override
    @Deprecated
    public void callActivity(Element element, Class nextClass, Class<? extends BelsaniaFragment> nextFragment) {
        // A null element leaves the current element unchanged rather than clearing it.
        if (element != null) {
            Lab4BC.getInstance().setCurrentElement(element);
        }
        Intent intent = new Intent(getActivity(), nextClass);
        // Only the class name travels; an anonymous or local class has a null canonical name, and
        // a null nextFragment throws here.
        intent.putExtra(TAG_CONTAINER, nextFragment.getCanonicalName());
        startActivity(intent);
    }

    @Override
    public void onCurrentArguments(Bundle arguments) {

    }

    /**
     * The information is left untouched, so no action bar title is set from this page.
     */
    @Override
    public void onRequestInformation(InformationFragment information) {

    }
}
