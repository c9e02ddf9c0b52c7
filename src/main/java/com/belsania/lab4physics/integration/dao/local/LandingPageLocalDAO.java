/*
 * Caches the landing page on the device under the "_LP" prefix using the inherited load and
 * persist. Both readers load from an empty LandingPageGsonV2 probe. getLandingPage wraps the whole
 * page in a view object and findToolElements turns each tool entry into a tool element.
 * saveLastLandingPage stores the gson object held inside a view object.
 */
package com.belsania.lab4physics.integration.dao.local;

import com.google.gson.Gson;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractLocalDAO;
import com.belsania.lab4physics.integration.interfaces.ILandingPageDAO;
import com.belsania.lab4physics.integration.model.gson.ErrorApiGson;
import com.belsania.lab4physics.integration.model.gsonV2.ElementGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.LandingPageGsonV2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.LandingPageVO2;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class LandingPageLocalDAO extends L4PAbstractLocalDAO<LandingPageGsonV2> implements ILandingPageDAO {

    public LandingPageVO2 getLandingPage() throws ErrorApiGson{
        LandingPageGsonV2 lp= this.load(new LandingPageGsonV2());
        return LandingPageVO2.buildFromGson(lp);
    }

    public void saveLastLandingPage(LandingPageVO2 lp) throws ErrorApiGson{
        this.persist(lp.getGsonLandingPage());
    }

    public List<ElementVO2> findToolElements() throws ErrorApiGson {
        LandingPageGsonV2 lp= this.load(new LandingPageGsonV2());
        List<ElementVO2> tList= new ArrayList<>();
        // Tools keep the order of the stored list, each converted with toElementVO2Tool.
        for(ElementGsonV2 dt: lp.getTools()){
            tList.add(dt.toElementVO2Tool());
        }
        return tList;
    }


    @Override
    protected LandingPageGsonV2 buildToJson(Gson g, Reader r) {
        LandingPageGsonV2 lp= null;
        try {
            lp= g.fromJson(r, LandingPageGsonV2.class);
        } catch (StackOverflowError ex){
            ex.printStackTrace();
        }
        return lp;
    }

    @Override
    public String getPrefix() {
        return "_LP";
    }
}
