package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.SettingsListVO;

public interface ISettingsDAO {

    /**
     * Return the list of settings of the app (Terms,about us, about BelsaNia).
     * @return list of settings of the app
     * @throws ErrorApiGson
     */
    SettingsListVO loadSettings()throws ErrorApiGson;
}
