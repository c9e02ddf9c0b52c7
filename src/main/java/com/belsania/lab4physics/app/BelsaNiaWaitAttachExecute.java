/*
 * Holds actions back until an attach signal arrives. Before onAttach, addAction queues each
 * action, and after it the action runs at once. onAttach sets the flag, runs the queue in
 * insertion order and then empties it.
 */
package com.belsania.lab4physics.app;

import java.util.ArrayList;

public class BelsaNiaWaitAttachExecute
{
    private final ArrayList<IAttachAction> mActions = new ArrayList<>();

    private boolean mIsAttach;

    public BelsaNiaWaitAttachExecute() {}

    public void onAttach() {
        mIsAttach = true;

        // The flag is already set here, so an action that calls addAction runs that action at once
        // and does not change the list during the loop.
        for(IAttachAction action : mActions) {
            action.execute();
        }

        // Actions that have run are dropped, so a second onAttach call runs nothing.
        mActions.clear();
    }

    public void addAction(IAttachAction action) {

        if(mIsAttach)
            action.execute();
        else
            mActions.add(action);
    }

    public interface IAttachAction {
        void execute();
    }
}
