/*
 * Shows one category's elements as a list. Each time the fragment resumes, it shows a loading
 * indicator and builds adapter models from the category through MultiAsyncTaskLoader. It then
 * installs an ElementsAdapterV2Tablet and hides the indicator. The category and presentation must
 * be set before resume, since model building reads the category and element taps and errors go to
 * the presentation.
 */
package com.belsania.lab4physics.dashboard.maindashboard.view;

import android.content.Context;
import android.view.View;

import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.landingpage.view.adapters.CategoriesAdapterV2;
import com.belsania.lab4physics.dashboard.landingpage.view.adapters.ElementsAdapterV2Tablet;
import com.belsania.lab4physics.dashboard.maindashboard.presenter.IDashboardPresentation;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.tools.common.view.SimpleListFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class SimpleListDashboardFragment extends SimpleListFragment {


    private CategoryVO2 category;

    /**
     * Model cache, filled only while empty, so elements added to the category after the first fill
     * are not shown.
     */
    private List<ElementsAdapterV2Tablet.Model> lstAdapterV2Models = new ArrayList<>();
    private MultiAsyncTaskLoader mThread = MultiAsyncTaskLoader.Build();
    private IDashboardPresentation mPresentation;

    public SimpleListDashboardFragment() {
    }

    public SimpleListDashboardFragment(Context ctx) {
        setContext(ctx);
    }

    public void setPresentation(IDashboardPresentation mPresentation) {
        this.mPresentation = mPresentation;
    }

    public CategoryVO2 getCategory() {
        return category;
    }

    public void setCategory(CategoryVO2 category) {
        this.category = category;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume, so the loading indicator appears even when the models are already
        // cached.
        startingFillElements();
    }

    private void startingFillElements() {
        showLoading();
        mThread.execute(new MultiAsyncTaskLoader.IExecute<Boolean>() {
            @Override
            public void completed(Boolean execute) {
                // A new adapter is built over the same shared list each time, whether or not it
                // was just filled.
                ElementsAdapterV2Tablet adapter = new ElementsAdapterV2Tablet(lstAdapterV2Models, getContext());
                setAdapter(adapter);
                hideLoading();
            }

            @Override
            public Boolean run() throws Exception {

                // For a category of 5 elements, the first resume adds 5 models and later resumes
                // skip this block and reuse them.
                if (lstAdapterV2Models.size() <= 0) {
                    List<ElementVO2> elements = category.getElements();
                    // A single listener is shared by every model and passes the tapped view and
                    // element to the presentation.
                    CategoriesAdapterV2.IOnClickElementListener listener = new CategoriesAdapterV2.IOnClickElementListener<ElementVO2>() {
                        @Override
                        public void onClick(View v, ElementVO2 ph) {
                            mPresentation.onClickElement(v, ph);
                        }
                    };

                    for (ElementVO2 ph : elements) {

                        ElementsAdapterV2Tablet.Model model;
                        // Tools are shown without a thumbnail
                        if (ph.getmType().toString().equals("TOOLS")) {
                            model = new ElementsAdapterV2Tablet.Model(ph.id(), ph, ph.getName(), ph.getDescription(), ph.getmType(), ph.getEnabled(), listener);
                        } else {
                            model = new ElementsAdapterV2Tablet.Model(ph.id(), ph, ph.getName(), ph.getDescription(), ph.getmType(), ph.getThumbnailUri(), ph.getEnabled(), listener);
                        }
                        lstAdapterV2Models.add(model);
                    }
                }
                // A category with no elements leaves the list empty, so this returns false.
                return lstAdapterV2Models.size() > 0;
            }

            @Override
            public void exception(Exception e) {
                try {
                    // Retrofit failures report error code 0 and any other exception reports code
                    // 1. If reporting throws, for example because no presentation was set, the
                    // stack trace is printed and the activity is finished.
                    if (e instanceof RetrofitError) {
                        mPresentation.showError((short) 0);
                    } else {
                        mPresentation.showError((short) 1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    finishActivity();
                }
            }
        });
    }
}
