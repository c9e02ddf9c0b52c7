/*
 * Tablet dashboard presenter: it inherits all loading and account logic, and a category tap is
 * counted in the model before the view opens the category's fragment.
 */
package com.belsania.lab4physics.dashboard.maindashboard.presenter;

import android.view.View;

import com.belsania.lab4physics.dashboard.contracts.IDashboardViewContract;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;

public class DashboardTabletPresentation extends BaseDashboardPresentation {
    public DashboardTabletPresentation(IDashboardViewContract contract) {
        super(contract);
    }

    @Override
    public void onClickCategory(View v, CategoryVO2 elem) {
        mModel.incrementCountElement();
        mView.callNextFragment(v, elem);
    }

}
