/*
 * Holds the tool chosen for an intro screen and turns that screen's clicks into calls on an
 * IIntroToolContract view. The tool comes from an id string, so setIdElement must run before
 * clickResult, clickNewMeasure or onViewCreated, since each of them reads mTool.
 */
package com.belsania.lab4physics.dashboard.tool.presenter;

import com.belsania.lab4physics.dashboard.contracts.IIntroToolContract;
import com.belsania.lab4physics.integration.model.vo.EToolType;

public class IntroToolPresentation {
    /**
     * Starts as the EMPTY contract so mView is never null before setView runs. The fragment also
     * swaps EMPTY back in while it is paused.
     */
    private IIntroToolContract mView = IIntroToolContract.EMPTY;
    private String mName;
    private EToolType mTool;


    /**
     * Resolves the EToolType for the id through solveSubTypeFromId. Every later call reads its id,
     * classes or resources from the result.
     */
    public void setIdElement(String string) {
        mTool = EToolType.solveSubTypeFromId(string);
    }

    public EToolType getTool() {
        return mTool;
    }

    public void setNameElement(String string) {
        mName = string;
    }

    public void clickResult() {
        mView.gotoResult(mTool.getId());
    }

    public void clickNewMeasure() {
        // Passes the tool's first fragment class and sample class; the view picks the actual
        // destination from these.
        mView.gotoTool(mTool.getClassFragmentInitial(), mTool.getClassSample());
    }

    public void onViewCreated() {
        mView.renderData(mTool.getResourceBackground(),mTool.getResourceDescription());
    }

    public void setView(IIntroToolContract view) {
        mView = view;
    }

    public void setStop() {

    }

    public void start() {

    }
}
