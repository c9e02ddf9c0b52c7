/*
 * Base for the cloud DAOs, typed by a Gson V2 model, adding nothing to the shared DAO base.
 */
package com.belsania.lab4physics.integration.dao.abstr;

import com.belsania.lab4physics.integration.model.gsonV2.IL4PGsonV2;

public abstract class L4PAbstractCloudDAO<G extends IL4PGsonV2> extends L4PAbstractDAO<G> {
}
