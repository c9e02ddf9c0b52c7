/*
 * Defines how the offline tool list's presenter drives its view: the loading states, the loaded
 * tools handed over as ElementVO2 items, and the element click that opens a tool.
 */
package com.belsania.lab4physics.dashboard.offline.offlinetoollist.contract;

import com.belsania.lab4physics.integration.model.vo2.ElementVO2;

import java.util.List;

public interface OfflineToolListContract {

    interface View {
        void showLoading();
        void hideLoading();
        void errorLoading();
        void configureNewElementAdapters(List<ElementVO2> tools_);
        void callNextActivityTool(android.view.View v, ElementVO2 elem);
    }

    interface Presenter {
        void start();
        void onClickElement(android.view.View v, ElementVO2 element);
    }
}
