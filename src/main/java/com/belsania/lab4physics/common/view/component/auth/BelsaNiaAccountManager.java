/*
 * Holds the signed-in user in memory and mirrors it to shared preferences as Gson JSON under one
 * key. The constructor reads back any stored account. addAccount and updateAccount change the user
 * and write it at once, and logOut clears both copies. The getters return defaults while nobody is
 * signed in.
 */
package com.belsania.lab4physics.common.view.component.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.belsania.lab4physics.common.bussines.Lab4BC;
import com.belsania.lab4physics.integration.dao.common.IDAO;
import com.belsania.lab4physics.integration.model.vo.User;

/**
 * The signed-in user of the legacy screens. The account is kept as JSON in the general
 * preferences (TG_GPG) until log out.
 */
public class BelsaNiaAccountManager {

    private static final String TAG_ACCOUNT = "L4U_ACCOUNT";

    private final SharedPreferences mStorage;
    private User mAccount = null;

    public BelsaNiaAccountManager(Context context, IDAO resourceManager) {
        mStorage = context.getSharedPreferences(Lab4BC.StorageTAG.TAG_GENERAL_PREFERENCE, Context.MODE_PRIVATE);
        String json = mStorage.getString(TAG_ACCOUNT, null);
        if (json != null) {
            mAccount = new Gson().fromJson(json, User.class);
        }
    }

    public boolean isLogin() {
        // A stored user whose id is null or empty still counts as signed out.
        return mAccount != null && mAccount.getId() != null && !mAccount.getId().isEmpty();
    }

    /**
     * The stored account, or an empty user when nobody is signed in.
     */
    public User getCurrentAccount() {
        // A fresh empty User is returned on each call, so changes made to it are not kept.
        return mAccount != null ? mAccount : new User();
    }

    public void addAccount(User user) {
        mAccount = user;
        save();
    }

    public void updateAccount(User user) {
        if (mAccount == null) {
            mAccount = user;
        } else {
            // The existing object is updated through User.put rather than replaced, so other
            // references to it see the change.
            mAccount.put(user);
        }
        save();
    }

    public void logOut() {
        mAccount = null;
        // commit writes synchronously, so the removal is stored by the time logOut returns.
        mStorage.edit().remove(TAG_ACCOUNT).commit();
    }

    public void save() {
        // With no account nothing is written, so an earlier stored value is not erased here.
        if (mAccount != null) {
            mStorage.edit().putString(TAG_ACCOUNT, new Gson().toJson(mAccount)).commit();
        }
    }

    public String getID() {
        return mAccount != null ? mAccount.getId() : "";
    }

    public String getToken() {
        return mAccount != null ? mAccount.getUniqueToken() : null;
    }

    public String getEmail() {
        return mAccount != null ? mAccount.getEmail() : null;
    }

    public String getFullName() {
        if (mAccount == null) {
            return "";
        }
        String name = mAccount.getFirstName() == null ? "" : mAccount.getFirstName();
        String lastname = mAccount.getLastname() == null ? "" : mAccount.getLastname();
        // Missing parts become empty and trim drops the extra space, e.g. a null last name gives
        // just the first name, and both null give an empty string.
        return (name + " " + lastname).trim();
    }

    public String getImageUrl() {
        return mAccount != null ? mAccount.getImageUrl() : null;
    }

    public User.EGender getGender() {
        if (mAccount == null || mAccount.getGender() == null) {
            // A missing account or gender reads as OTHER, never null.
            return User.EGender.OTHER;
        }
        return mAccount.getGender();
    }

    public User.USER_GROUP getUserGroup() {
        return mAccount != null ? mAccount.getUserGroup() : null;
    }

    public boolean isConfirmAccount() {
        return mAccount != null && mAccount.isConfirmation();
    }

    /**
     * Only the in-memory user changes; it reaches storage on the next save.
     */
    public void updateConfirm(boolean confirmation) {
        if (mAccount != null) {
            mAccount.setConfirmation(confirmation);
        }
    }

    public boolean getIsShowUpgrade() {
        return mAccount != null && mAccount.isShowUpgrade();
    }

    /**
     * As with updateConfirm, the change stays in memory until save runs.
     */
    public void setShowUpgrade(boolean show) {
        if (mAccount != null) {
            mAccount.setShowUpgrade(show);
        }
    }
}
