/*
 * Phone dashboard presenter: it inherits all loading and account logic, and a category tap
 * increments the model's element counter before the view opens that category's fragment.
 */
package com.belsania.lab4physics.dashboard.maindashboard.presenter;

import android.view.View;

import com.belsania.lab4physics.dashboard.contracts.IDashboardViewContract;
import com.belsania.lab4physics.integration.model.vo2.CategoryVO2;

public class DashboardPresentation extends BaseDashboardPresentation{
    public DashboardPresentation(IDashboardViewContract contract) {
        super(contract);
    }

    @Override
    public void onClickCategory(View view, CategoryVO2 aRoot) {
        mModel.incrementCountElement();
        mView.callNextFragment(view, aRoot);
    }
}
