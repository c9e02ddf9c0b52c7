/*
 * Hosts the experiment screen and acts as the view side of ExperimentPresentation. onCreate builds
 * the presenter and passes it the id read from the arguments, and onResume attaches this fragment
 * and asks the presenter to load. onPause swaps in EMPTY before cancelling the task, so later
 * presenter callbacks no longer reach this fragment. The loader helper created in startLoadData is
 * the one that is later completed or marked as failed. GeneratorBundle writes the arguments under
 * the same key that processArguments reads.
 */
package com.belsania.lab4physics.experiment.mainexperiment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.belsania.lab4physics.R;
import com.belsania.lab4physics.app.MapErrorStringBelsaNia;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.loaders.BelsaniaLoaderHelperV2;
import com.belsania.lab4physics.common.view.component.snackbar.ColoredSnackbar;
import com.belsania.lab4physics.dashboard.contracts.IExperimentContract;
import com.belsania.lab4physics.experiment.mainexperiment.presenter.ExperimentPresentation;

/**
 * Fragment principal de los experimentos
 */
public class ExperimentFragment extends BelsaniaFragment implements IExperimentContract {

    /**
     * Key shared by GeneratorBundle.generate and processArguments; changing it on only one side
     * loses the id.
     */
    private static final String TAG_ID_ELEMENT = "TIE";


    private ExperimentPresentation mPresentation;
    private BelsaniaLoaderHelperV2 mHelperLoad;

    protected View mView;

    public ExperimentFragment(){
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_experiment, null, false );
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresentation = new ExperimentPresentation();
        // Must run after the presenter is created, since it writes the id into it. With no
        // arguments the id stays null and the normal experiment path is used.
        processArguments();
    }


    private void processArguments() {
        Bundle b = getArguments();
        if (b != null) {

            ExperimentPresentation tmp = mPresentation;
            String value = b.getString(TAG_ID_ELEMENT);
            tmp.setIdElement(value);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        mPresentation.setView(this);
        mPresentation.loadScreen();

    }

    @Override
    public void onPause() {
        super.onPause();

        mPresentation.setView(EMPTY);
        mPresentation.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mPresentation = null;
    }

    @Override
    public void onCurrentArguments(Bundle args) {

    }
    @Override
    public void errorLoadData(short code) {
        // Shows the message that MapErrorStringBelsaNia gives for the code, then switches the
        // helper created in startLoadData to its error state.
        ColoredSnackbar.alert(Snackbar.make(mView, MapErrorStringBelsaNia.formatError(code, getContext()), Snackbar.LENGTH_LONG)).show();
        BelsaniaLoaderHelperV2.error(mHelperLoad);
    }

    @Override
    public Fragment getLastestFragment() {
        return getBelsaniaActivity().getLastestFragment();
    }

    @Override
    public void startLoadData() {
        // Assumes the inflated root is a ViewGroup. The helper is kept in mHelperLoad so
        // successLoadData and errorLoadData act on the same one.
        BelsaniaLoaderHelperV2.show((mHelperLoad = BelsaniaLoaderHelperV2.build((ViewGroup) mView)));
    }

    @Override
    public void successLoadData() {
        BelsaniaLoaderHelperV2.complete(mHelperLoad);
    }


    /**
     * Builds the arguments this fragment reads. For example, create().setId("x").generate() gives
     * a Bundle holding "x" under TAG_ID_ELEMENT; without setId the stored value is null.
     */
    public static class GeneratorBundle {

        private String id;

        private GeneratorBundle(){

        }

        public static GeneratorBundle create(){
            return new GeneratorBundle();
        }

        public GeneratorBundle setId(String id) {
            this.id = id;
            return this;
        }

        public Bundle generate(){
            Bundle bundle = new Bundle();
            bundle.putString(TAG_ID_ELEMENT, this.id);
            return bundle;
        }
    }
}
