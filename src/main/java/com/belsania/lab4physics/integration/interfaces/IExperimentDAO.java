package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ExperimentFullGsonV2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ProfileVO2;

public interface IExperimentDAO {

    public static final String PREFIX = "_EXP";


    /** This method will be searching locally for an experiment
     * @param id_experiment
     * @return ExperimentVO2 if the experiment has downloaded previously, null if not
     * @throws ErrorApiGson
     */
    ExperimentVO2 findLocalExp(String id_experiment)throws ErrorApiGson;

    ProfileVO2 findLocalExpProfile(ElementVO2 modelVO2) throws ErrorApiGson;

    /** This method will be persist the object in the memory
     * @param experiment
     */
    void persistExperiment(ExperimentFullGsonV2 experiment)throws ErrorApiGson;

    /**
     * This method will convert the object experiment in a downloading format,
     * in case the downloading experiment has saved it, else just saves it as new experiment.
     * @throws ErrorApiGson
     */
    ExperimentVO2 downloadFullExperiment(String idExperiment) throws ErrorApiGson;


}
