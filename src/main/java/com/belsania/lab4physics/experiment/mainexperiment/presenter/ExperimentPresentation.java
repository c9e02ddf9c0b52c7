/*
 * Picks and builds the fragment shown on the experiment screen and hands it to the attached view.
 * loadScreen runs a MultiAsyncTaskLoader task whose run builds one of two fragments: a profile
 * fragment when an id was set through setIdElement, or otherwise the initial fragment of the
 * current element's tool. completed or exception then reports back through mView. The view must be
 * attached with setView before loadScreen, and onStop cancels the task if one was started.
 */
package com.belsania.lab4physics.experiment.mainexperiment.presenter;

import com.belsania.lab4physics.common.bussines.ErrorBelsaNia;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragment;
import com.belsania.lab4physics.common.view.component.fragments.BelsaniaFragmentSample;
import com.belsania.lab4physics.dashboard.contracts.IExperimentContract;
import com.belsania.lab4physics.experiment.profileexperiment.view.ProfileExperimentFragment;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ToolVO2;

import retrofit.RetrofitError;

/**
 * Clase usada para controlar el fragment de experimentos para mostrar cual se va a cargar
 * puede ser del Profile o un experimento
 */
public class ExperimentPresentation {

    private MultiAsyncTaskLoader    mMultiAsyncTaskLoader;
    private String idExperiment;
    /**
     * Starts as IExperimentContract.EMPTY, so calls made before setView or after the view is
     * detached never dereference null.
     */
    private IExperimentContract mView = IExperimentContract.EMPTY;

    public void setView(IExperimentContract viewContract) {
        mView = viewContract;
    }

    /**
     * Este metodo se encarga de traer una istancia del fragment a mostrar
     */
    public void loadScreen() {
        // A fragment already being shown means the screen was loaded before, so no new task is
        // started and mMultiAsyncTaskLoader keeps its previous value.
        if (mView.getLastestFragment() != null )
            return;

        mView.startLoadData();
        mMultiAsyncTaskLoader = MultiAsyncTaskLoader.Build();
        mMultiAsyncTaskLoader.execute(new MultiAsyncTaskLoader.IExecute<BelsaniaFragment>() {

            @Override
            public BelsaniaFragment run() throws Exception {
                BelsaniaFragmentSample fragment;
                //  Experimento con el profile
                if( getIdExperiment() != null ) {
                    fragment = getInstanceFragment(ProfileExperimentFragment.class);
                    ((ProfileExperimentFragment)fragment).setData(DAOFactory.getProfileDAO().getProfile(getIdExperiment()));
                }
                // Experimento normal
                else{
                    // Without an id, the fragment class comes from the subtype of the tool that
                    // owns the current element, and the sample class comes from the element's own
                    // subtype.
                    ElementVO2 e = Lab4BC.getInstance().getCurrentElementV2();
                    ToolVO2 t = Lab4BC.getInstance().getToolFromElement(e);
                    fragment = getInstanceFragment(t.getSubType().getClassFragmentInitial());
                    fragment.load(ElementVO2.buildSample(e.getSubType().getClassSample()));
                }
                return fragment;
            }

            @Override
            public void completed(BelsaniaFragment value) {
                mView.successLoadData();
                mView.changeFragment(value);
            }

            @Override
            public void exception(Exception e) {

                // Maps the failure to a short code for the view: NullPointerException gives 2,
                // RetrofitError 0, NoFoundException 3, and anything else 0.
                if( e instanceof  NullPointerException ) {
                    mView.errorLoadData((short) 2);
                } else if( e instanceof RetrofitError ) {
                    mView.errorLoadData((short) 0);
                } else if( e instanceof ErrorBelsaNia.NoFoundException ){
                    mView.errorLoadData((short) 3);
                }
                else
                    mView.errorLoadData((short) 0);
            }
        });
    }

    /**
     * Creates the fragment by reflection through its no-argument constructor. On any failure it
     * returns null, so the following setData or load throws NullPointerException and the view
     * receives code 2.
     */
    private <T> T getInstanceFragment( Class aClass ) {
        try {
            return (T) aClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    public void onStop() {
        // The loader exists only once loadScreen has got past its early return.
        if( mMultiAsyncTaskLoader == null )
            return ;
        mMultiAsyncTaskLoader.cancel();
    }

    public void setIdElement(String idElement) {
        this.idExperiment = idElement;
    }

    public String getIdExperiment() {
        return idExperiment;
    }
}
