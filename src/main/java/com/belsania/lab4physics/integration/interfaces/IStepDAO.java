/*
 * Fetches one step, identified by both experiment id and step id, throwing ErrorApiGson on
 * failure.
 */
package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.Step;

public interface IStepDAO {

    Step getStep(String id_experiment, String id_step)throws ErrorApiGson;

}
