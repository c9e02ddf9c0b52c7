/*
 * Tracks elements saved for offline use in one OfflineGsonV2 record stored under the "EXPOFF"
 * prefix. Each operation starts from findOfflineGson, then reads, appends to or removes from its
 * element list. Writes store the whole record again through persist. Matching by id ignores case,
 * and cleanAllExperiments deletes the stored file directly instead of using persist.
 */
package com.belsania.lab4physics.integration.dao.local;

import com.google.gson.Gson;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractLocalDAO;
import com.belsania.lab4physics.integration.interfaces.IOfflineDAO;
import com.belsania.lab4physics.integration.model.gsonV2.ElementGsonV2;
import com.belsania.lab4physics.integration.model.gsonV2.OfflineGsonV2;
import com.belsania.lab4physics.integration.model.vo2.ElementVO2;
import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;

import java.io.File;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class OfflineLocalDAO extends L4PAbstractLocalDAO<OfflineGsonV2> implements IOfflineDAO {

    @Override
    public List<ElementVO2> findLocalElements() {
        OfflineGsonV2 lp= findOfflineGson();
        List<ElementVO2> gsons= new ArrayList<>();
        for(ElementGsonV2 e: lp.getElements()){
            ExperimentVO2 g= ExperimentVO2.buildFromGson(e);
            g.setOffline(true);
            gsons.add(g);
        }
        return gsons;
    }

    /**
     * Any exception from load, such as a missing file, is replaced by a fresh empty record, and a
     * null element list becomes an empty one, so callers can iterate and add without null checks.
     */
    private OfflineGsonV2 findOfflineGson() {
        OfflineGsonV2 lp;
        try{
            lp= this.load(new OfflineGsonV2());
        }catch (Exception ex){
            lp= new OfflineGsonV2();
        }
        if(lp.getElements() == null)
            lp.setElements(new ArrayList<ElementGsonV2>());
        return lp;
    }

    @Override
    public void saveElement(ElementVO2 elementVO2) throws Exception {
        OfflineGsonV2 lp= this.findOfflineGson();
        ElementGsonV2 g= elementVO2.buildGson();
        g.setEnabled(true);
        g.setOffline(true);
        // Entries are appended without checking ids, so saving the same element twice stores two
        // entries and findLocalElement returns the first.
        lp.getElements().add(g);
        this.persist(lp);
    }

    @Override
    public List<ElementVO2> cleanAllExperiments() {
        try {
            OfflineGsonV2 lp = this.findOfflineGson();
            File path = Lab4BC.getInstance().getDataDirectory();
            // The file removed is dataDir/(id + "EXPOFF")/id; the boolean result of delete is
            // ignored and a new empty list is returned in every case.
            File storeData = new File(path, lp.id().concat(this.getPrefix()));
            File fileJson = new File(storeData, lp.id());

            fileJson.delete();

        }catch (Exception ex){
            ex.printStackTrace();

        }
        return new ArrayList<>();
    }

    public ElementVO2 findLocalElement(String idvideo) {
        OfflineGsonV2 lp= this.findOfflineGson();
        List<ElementVO2> gsons= new ArrayList<>();
        for(ElementGsonV2 e: lp.getElements()){
            if(e.getId().equalsIgnoreCase(idvideo))
                return ExperimentVO2.buildFromGson(e);
        }
        return null;
    }

    public void deleteElement(String idvideo){
        try {

            OfflineGsonV2 lp = this.findOfflineGson();
            for (ElementGsonV2 e : lp.getElements()) {
                if (e.getId().equalsIgnoreCase(idvideo)) {
                    // Only the first match is removed; the break is needed because continuing the
                    // for-each loop after remove would throw ConcurrentModificationException.
                    lp.getElements().remove(e);
                    break;
                }
            }
            // The record is written back even when no id matched.
            this.persist(lp);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    protected OfflineGsonV2 buildToJson(Gson g, Reader r) {
        OfflineGsonV2 lp= null;
        lp= g.fromJson(r, OfflineGsonV2.class);
        return lp;
    }

    @Override
    public String getPrefix() {
        return "EXPOFF";
    }
}
