/*
 * Loads a JSON model stored on the device. load builds a file path from the given object's id and
 * the subclass's prefix, opens that file as UTF-8, and hands the reader to the subclass's
 * buildToJson to parse it. Any failure is wrapped in ErrorApiGson.
 */
package com.belsania.lab4physics.integration.dao.abstr;

import com.google.gson.Gson;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.IL4PGsonV2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public abstract class L4PAbstractLocalDAO<G extends IL4PGsonV2> extends L4PAbstractDAO<G> {
    protected G load(G finalExperi) throws ErrorApiGson {
        G impl = null;
        Reader reader = null;
        try {
            Gson gson = buildGson();
            final File root = Lab4BC.getInstance().getDataDirectory();
            // The path is <data dir>/<id><prefix>/<id>; for example, id "42" with prefix "_EXP"
            // reads <data dir>/42_EXP/42.
            reader = new InputStreamReader(new FileInputStream(new File(new File(root, finalExperi.id().concat(getPrefix())), finalExperi.id())), "UTF-8");
            impl = buildToJson(gson, reader);
        } catch (Exception e) {
            // Every failure, whether a missing file or a parse error inside buildToJson, becomes
            // an ErrorApiGson with code "1" and the cause's message.
            throw new ErrorApiGson(true, String.valueOf(1), e.getMessage());
        } finally {
            // The reader is closed on both paths; a failure to close is only printed and never
            // replaces the result or the thrown error.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return impl;
    }

    protected abstract G buildToJson(Gson gson, Reader reader);
}
