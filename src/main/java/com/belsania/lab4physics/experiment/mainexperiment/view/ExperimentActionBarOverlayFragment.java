/*
 * Subclass of ExperimentFragment that adds nothing, so it behaves the same and differs only in
 * type.
 */
package com.belsania.lab4physics.experiment.mainexperiment.view;

public class ExperimentActionBarOverlayFragment extends ExperimentFragment {
}
