/*
 * Exposes the stored account state to the data layer by delegating every read and write to the
 * account manager passed into the constructor. Reads such as the id, token, user group and upgrade
 * flag pass straight through. Each write changes one field on the manager and then calls its save
 * at once, so no change waits for a later flush.
 */
package com.belsania.lab4physics.integration.dao.local;

import com.google.gson.Gson;
import com.belsania.lab4physics.common.view.component.auth.BelsaNiaAccountManager;
import com.belsania.lab4physics.integration.dao.abstr.L4PAbstractLocalDAO;
import com.belsania.lab4physics.integration.interfaces.IAccountDAO;
import com.belsania.lab4physics.integration.model.gsonV2.IL4PGsonV2;
import com.belsania.lab4physics.integration.model.vo.User;

import java.io.Reader;

public class AccountLocalDAO extends L4PAbstractLocalDAO implements IAccountDAO {

    private final BelsaNiaAccountManager mAuthManager;


    public AccountLocalDAO(BelsaNiaAccountManager mAuthManager) {
        this.mAuthManager = mAuthManager;
    }

    @Override
    protected IL4PGsonV2 buildToJson(Gson g, Reader r) {
        return null;
    }

    @Override
    public String getPrefix() {
        return "ACCOUNT";
    }

    public boolean isConfirmAccount() {
        return this.mAuthManager.isConfirmAccount();
    }

    public String getUserId() {
        return mAuthManager.getID();
    }

    public String getUniqueToken() {
        return mAuthManager.getToken();
    }

    @Override
    public void updateUser(User user) {
        // Only the confirmation flag is copied from the given user; none of its other fields are
        // written here.
        mAuthManager.updateConfirm(user.isConfirmation());
        mAuthManager.save();
    }

    @Override
    public User.USER_GROUP getUserGroup() {
        return mAuthManager.getUserGroup();
    }

    @Override
    public boolean isShowUpgrate() {
        return mAuthManager.getIsShowUpgrade();
    }

    @Override
    public void setShowUpgrate() {
        // The no-argument form sets the upgrade flag to true through the overload below, which
        // also saves.
        this.setShowUpgrate(true);

    }

    public void setShowUpgrate(boolean show) {
        this.mAuthManager.setShowUpgrade(show);
        this.mAuthManager.save();
    }

    @Override
    public BelsaNiaAccountManager getmAuthManager() {
        return this.mAuthManager;
    }


}
