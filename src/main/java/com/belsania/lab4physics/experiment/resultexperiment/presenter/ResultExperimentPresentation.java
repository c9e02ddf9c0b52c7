/*
 * Presenter for the experiment result screen: it takes the current element from the Lab4BC
 * singleton, resolves its experiment, and sends the experiment profile's name to the view, then
 * routes element clicks by element type. mView starts as IResultExperimentScreenContract.EMPTY, so
 * it is not null if onStart or onClickElement runs before setView.
 */
package com.belsania.lab4physics.experiment.resultexperiment.presenter;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.view.component.async.MultiAsyncTaskLoader;
import com.belsania.lab4physics.dashboard.contracts.IResultExperimentScreenContract;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.util.List;

public class ResultExperimentPresentation {
    private MultiAsyncTaskLoader mThread;
    private IResultExperimentScreenContract mView = IResultExperimentScreenContract.EMPTY;
    private ExperimentVO2 mExperiment;
    private List<ExperimentVO2> mRelations;

    private List<String> mConcepts;
    private ProfileVO2 mProfile;

    public void setView(IResultExperimentScreenContract view) {
        mView = view;
    }

    public void onStart() {


        // The experiment comes from whatever element is current in Lab4BC. If reading the profile
        // throws ErrorApiGson, the view gets no data and only the stack trace is printed.
        mExperiment = Lab4BC.getInstance().getExperimentFromElement(Lab4BC.getInstance().getCurrentElementV2());

        try {
            mProfile = mExperiment.getProfile();
            mView.successLoadData(null,mProfile.getName());
        } catch (ErrorApiGson e) {
            e.printStackTrace();
        }

    }

    public void onStop() {
    }

    public void onClickElement(ElementVO2 elementAlpha) {
        // Disabled elements are ignored. Types other than TOOL and EXPERIMENT fall through the
        // switch with no action.
        if (elementAlpha.getEnabled()) {
            switch (elementAlpha.getType()) {
                case TOOL:
                    mView.callNextActivityTool();
                    break;
                case EXPERIMENT:
                    // The element is stored as current before the view opens the next activity, so
                    // the selection is already in Lab4BC when that screen starts.
                    Lab4BC.getInstance().setCurrentElementV2(elementAlpha);
                    mView.callNextActivity();
                    break;
            }
        }
    }
}
