/*
 * Loads the settings list for the language given at construction from the bundled asset
 * "<language>/settings.txt". The file is parsed with Gson using the shared EType and File
 * deserializers. Any failure, whether opening the asset or parsing it, is rethrown as an
 * ErrorApiGson marked INTERNAL with the original message.
 */
package com.belsania.lab4physics.integration.dao.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belsania.lab4physics.integration.dao.common.DaoAbstract;
import com.belsania.lab4physics.integration.interfaces.ISettingsDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.vo.EType;
import com.belsania.lab4physics.integration.model.vo.SettingsListVO;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SettingsLocalDAO implements ISettingsDAO {

    private final String mLanguage;
    private final Context mContext;

    public SettingsLocalDAO(String language, Context context){
        this.mLanguage= language;
        this.mContext= context;
    }

    public SettingsListVO loadSettings() throws ErrorApiGson {
        SettingsListVO se;
        GsonBuilder gsonBuilder= new GsonBuilder();
        gsonBuilder.registerTypeAdapter(EType.class, new DaoAbstract.ETypeDeserializer());
        gsonBuilder.registerTypeAdapter(File.class, new DaoAbstract.EFileDeserializer());
        Gson g= gsonBuilder.create();

        try {
            // The language string is used as-is as the asset folder, so language "en" reads
            // "en/settings.txt".
            InputStream i= mContext.getAssets().open(mLanguage.concat("/settings.txt"));
            se= g.fromJson(new BufferedReader(new InputStreamReader(i, "utf-8")), SettingsListVO.class);
        } catch (IOException e) {
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        } catch (Exception e){
            throw new ErrorApiGson(true, "INTERNAL", e.getMessage());
        }
        return se;
    }
}
