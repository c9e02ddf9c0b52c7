/*
 * Visitor over version-2 elements with one callback for experiments and one for tools. The nested
 * EmptyVisitorElementV2 ignores both, so a subclass overrides only the case it needs.
 */
package com.belsania.lab4physics.integration.model.interfaces;

import com.belsania.lab4physics.integration.model.vo2.ExperimentVO2;
import com.belsania.lab4physics.integration.model.vo2.ToolVO2;

public interface IVisitorElementV2 {

    void executeExperiment(ExperimentVO2 experiment);
	void executeTool(ToolVO2 tool);

    class EmptyVisitorElementV2 implements IVisitorElementV2 {

		@Override
		public void executeExperiment(ExperimentVO2 experiment) {
			// Not implement
		}

		@Override
		public void executeTool(ToolVO2 tool) {
			// Not implement
		}
	}
}
