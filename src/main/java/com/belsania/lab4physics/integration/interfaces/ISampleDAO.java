/*
 * Declares path-based storage operations for samples: reading one or a list, saving, renaming,
 * updating and deleting ISample objects, and loading an InformationGson. Read methods take a Class
 * argument naming the type to read, and save methods take a Class bounded by IValue.
 */
package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.integration.model.gson.InformationGson;
import com.belsania.lab4physics.integration.model.interfaces.ISample;
import com.belsania.lab4physics.integration.model.interfaces.IValue;
import com.belsania.lab4physics.integration.model.vo.Sample;

import java.util.ArrayList;
import java.util.List;

/**
 * This interface is for Sample objects
 */
public interface ISampleDAO {
    /**
     * classTypeSample names the type to read from pathSample.
     */
    ISample getSample(String pathSample, Class classTypeSample);


    void saveListSample(String pathTempo, List<ISample> realValues);


    List<ISample> loadListSample(String path, Class classType);

    /**
     * Unlike the single-argument overload, this one takes an explicit path.
     */
    void deleteSample(String pathTempo, ISample result);

    /**
     * Deletes sample from pathSaved and data from path.
     * @param sample: sample to be deleted. Cannot be null
     */
    void deleteSample(Sample sample);

    void updateNameSample(ISample sample);

   ArrayList<ISample> getSampleListOfAsociateObject(String path, Class classType);




    <T extends IValue> void saveSample(String path, ISample sample, Class<T> classTypeSample);
    <T extends IValue> void saveSample(ISample sample, Class<T> classTypeSample);

    void updateSample(ISample sample);

    InformationGson loadInformation(String infoPath);

}
