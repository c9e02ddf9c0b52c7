package com.belsania.lab4physics.integration.dao.abstr;

import com.couchbase.lite.Database;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.common.bussines.Lab4BCv2;
import com.belsania.lab4physics.common.utils.FileUtils;
import com.belsania.lab4physics.integration.dao.common.DaoAbstract;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.IL4PGsonV2;
import com.belsania.lab4physics.integration.model.vo.EToolType;
import com.belsania.lab4physics.integration.model.vo.EType;

import java.io.File;

/**
 * Constantes comunes para la conexion con el servidor
 */
public abstract class L4PAbstractDAO<G extends IL4PGsonV2> {
    protected static final String DEVICE = "android";
    protected static String APP;
    /**
     * Almacena las constantes de la configuración.
     **/
    protected String headerKey, endpoint;

    /**
     * Database de la aplicación
     **/
    protected Database mDatabase;
    protected String mLanguage;
    protected String mIdUser;
    protected String mToken;

    public static void loadApp(String pApp) {
        APP = pApp;
    }

    protected void loadParameters() {
        this.mLanguage = Lab4BCv2.getInstance().getLanguage();
        this.mDatabase = Lab4BC.getInstance().getDataBase();
        this.mIdUser = Lab4BCv2.getInstance().getUser().getId();
        this.mToken = Lab4BCv2.getInstance().getUser().getUniqueToken();
        // se carga el end point del backend
        this.endpoint = Lab4BC.getConfigLoader().getBackendUrlAuthenticationV1();
        // se carga el header
        this.headerKey = Lab4BC.getConfigLoader().getBackendV2HeaderXZumoApplication();
    }

    public abstract String getPrefix();


    protected Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapter(File.class, new DaoAbstract.EFileSerialize())
                .registerTypeAdapter(EType.class, new DaoAbstract.ETypeSerializer())
                .registerTypeAdapter(EToolType.class, new DaoAbstract.ESubTypeSerialize())
                .create();
    }

    /**
     * Persiste un {@link IL4PGsonV2} en una ruta relativa con respecto de su id
     *
     * @param finalGCM {@link IL4PGsonV2} instancia a persistir
     * @throws ErrorApiGson
     */
    protected void persist(G finalGCM) throws ErrorApiGson {
        Gson gson = buildGson();

        final File root = Lab4BC.getInstance().getDataDirectory();
        // save content on json

        File fileBase = new File(root, finalGCM.id().concat(getPrefix()));
        if (!fileBase.exists()) {
            fileBase.mkdir();
        }
        File data = new File(fileBase, finalGCM.id());
        FileUtils.saveStringToFile(gson.toJson(finalGCM), data);
    }
}
