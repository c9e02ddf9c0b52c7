package com.belsania.lab4physics.integration;

import static org.junit.Assert.assertEquals;

import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.dao.common.factory.DAOFactory;
import com.belsania.lab4physics.integration.model.vo.Sample;
import com.belsania.lab4physics.integration.model.vo.ValueVelocity;
import com.belsania.lab4physics.integration.model.vo.speedometer.SampleVelocityTool;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy document store (Couchbase Lite's API) keeps a tool's sample, and its update, across a restart of the
 *  app's store. */
@RunWith(RobolectricTestRunner.class)
public class LegacyStoreTest {

    @Test
    public void savedSampleIsReadBackAfterTheStoreIsOpenedAnew() throws Exception {
        SampleVelocityTool sample = Sample.buildSample(SampleVelocityTool.class);
        sample.getInformation().setName("Ramp run");
        sample.getMarkList().add(new ValueVelocity(50f, 1200L));
        IDAO dao = Lab4BC.getInstance().getResourceManager();
        dao.saveSample(sample, ValueVelocity.class);
        sample.getMarkList().add(new ValueVelocity(60f, 1500L)); // a value changed after the save is kept by its update
        DAOFactory.getSampleDAO().updateSample(sample);

        for (String field : new String[] {"mManager", "mDatabase"}) { // as a new process would: no open store
            Field open = Lab4BC.class.getDeclaredField(field);
            open.setAccessible(true);
            open.set(Lab4BC.getInstance(), null);
        }

        SampleVelocityTool read = Sample.buildSample(SampleVelocityTool.class, sample.getIdentifier(),
                dao.loadSample(sample.getIdentifier()));
        assertEquals("Ramp run", read.getName());
        List<ValueVelocity> marks = read.getMarkList();
        assertEquals(sample.getMarkList().size(), marks.size());
        assertEquals(1500L, (long) marks.get(marks.size() - 1).getTime());
        assertEquals(60f, marks.get(marks.size() - 1).getMark(), 0f);
    }
}
