/*
 * Holds the navigation state across an experiment's steps: the step id list, a zero-based current
 * position, and per-step flags and loaded Step objects. These are kept in arrays sized to the id
 * list at construction. Callers mark steps ready or bad and store loaded data by zero-based index,
 * while getCurrentPosition reports a one-based value. It also carries team data, turning a missing
 * team into the literal "null".
 */
package com.belsania.lab4physics.experiment.stepexperiment.presenter;

import com.belsania.lab4physics.integration.model.vo.Step;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

import java.util.ArrayList;

/**
 * Esta clase guarda la lista de ids de los pasos de un experimento y la posición en la que nos
 * encontramos en un entero con un getter y un setter
 */
public class SteppersVM {

    private int mSizeStep;
    private int mCurrentPosition = 0;
    private ArrayList<String> mIdList;
    private String mName;
    private String mIdExperiment;
    private String mNameExperiment;
    /**
     * mLoadingStep is toggled by readyStep and badStep. mDataLoadingStep is set by successLoadStep
     * and is never cleared here. mSteps holds each step's loaded data at its index.
     */
    private final boolean[] mLoadingStep;
    private final boolean[] mDataLoadingStep;
    private final Step[] mSteps;
    private ProfileVO2 expProfile;
    private String mIdTeam;
    private ArrayList<String> mIdUsersTeam = new ArrayList<>();


    /**
     * Arrays are sized from the id list. For three ids there are three false flags in each array
     * and three null steps.
     */
    public SteppersVM(String mIdExperiment, String mName, ArrayList<String> mIdList, ProfileVO2 profile) {

        this.mSizeStep = mIdList.size();
        this.mIdList = mIdList;
        this.mName = mName;
        this.mIdExperiment = mIdExperiment;

        mLoadingStep = new boolean[mSizeStep];
        mDataLoadingStep = new boolean[mSizeStep];
        mSteps = new Step[mSizeStep];

        expProfile = profile;



    }

    /**
     * A null team id is stored as the string "null", which ResultExperimentFragment compares
     * against to leave team fields out of tracking.
     */
    public void setTeamworkData(String idTeam, ArrayList<String> mIdUsersTeam) {

        if (idTeam == null) {
            this.mIdTeam = "null";
        } else {
            this.mIdTeam = idTeam;
        }
        this.mIdUsersTeam = mIdUsersTeam;
    }

    public String getIdTeam() {
        return mIdTeam;
    }

    /**
     * This getter changes state: a null or empty list becomes ["null"]. Later calls add nothing
     * more, because the list is no longer empty.
     */
    public ArrayList<String> getIdUsersTeam() {

        if(mIdUsersTeam != null){
            if(mIdUsersTeam.isEmpty()){
                mIdUsersTeam.add("null");
            }
        }else{
            mIdUsersTeam = new ArrayList<>();
            mIdUsersTeam.add("null");
        }

        return mIdUsersTeam;
    }


    /**
     * The raw position can advance up to mSizeStep, for example 3 with three steps, but not
     * beyond.
     */
    public void nextStep() {
        if (mCurrentPosition + 1 <= this.mSizeStep) {
            mCurrentPosition = mCurrentPosition + 1;
        }
    }

    /**
     * The raw position never goes below 0.
     */
    public void backStep() {
        if (mCurrentPosition - 1 >= 0) {
            mCurrentPosition = mCurrentPosition - 1;
        }
    }


    /**
     * The result is one-based, so raw 0 reports 1. The isLoad and isComplete checks subtract 1 to
     * index the arrays.
     */
    public int getCurrentPosition() {
        return mCurrentPosition + 1;
    }

    public int getSize() {
        return mSizeStep;
    }

    public boolean isLoadCurrentStep() {
        return mLoadingStep[(getCurrentPosition() - 1)];
    }

    public void readyStep(int position) {
        mLoadingStep[position] = true;
    }

    public void badStep(int position) {
        mLoadingStep[position] = false;
    }

    public void successLoadStep(int position, Step data) {
        mDataLoadingStep[position] = true;
        mSteps[position] = data;
    }

    public boolean isCompleteLoadCurrentStep() {
        return mDataLoadingStep[(getCurrentPosition() - 1)];
    }

    public int getCurrentPositionRaw() {
        return mCurrentPosition;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setIdList(ArrayList<String> mIdList) {
        this.mSizeStep = mIdList.size();
        this.mIdList = mIdList;
    }

    public void setId(String mIdExperiment) {
        this.mIdExperiment = mIdExperiment;
    }


    public ArrayList<String> getIdList() {
        return mIdList;
    }

    public String getIdExperiment() {
        return mIdExperiment;
    }

    public String getName() {
        return mName;
    }

    public String getNameExp() {
        return expProfile.getName();
    }




    /**
     * Indexes with the raw zero-based position, unlike getCurrentPosition.
     */
    public String getIdCurrentStep() {
        return getIdList().get(getCurrentPositionRaw());
    }

    public Step getCurrentStep() {
        return mSteps[getCurrentPositionRaw()];
    }

    /**
     * Sets the raw zero-based position directly, without the limits that nextStep and backStep
     * apply.
     */
    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public ProfileVO2 getExpProfile() {
        return expProfile;
    }

    public void setExpProfile(ProfileVO2 expProfile) {
        this.expProfile = expProfile;
    }
}
