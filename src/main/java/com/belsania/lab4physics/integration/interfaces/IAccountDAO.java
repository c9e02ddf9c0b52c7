/*
 * Declares access to the signed-in account: user id, group, token, confirmation state, a
 * show-upgrade flag with two setters, the auth manager, and a way to replace the stored user.
 */
package com.belsania.lab4physics.integration.interfaces;

import com.belsania.lab4physics.common.view.component.auth.BelsaNiaAccountManager;
import com.belsania.lab4physics.integration.model.vo.User;

public interface IAccountDAO {
    String getUserId();
    User.USER_GROUP getUserGroup();
    String getUniqueToken();
    boolean isConfirmAccount();
    boolean isShowUpgrate();
    void setShowUpgrate();
    void setShowUpgrate(boolean showUpgrate);
    BelsaNiaAccountManager getmAuthManager();
    public void updateUser(User user);
}
