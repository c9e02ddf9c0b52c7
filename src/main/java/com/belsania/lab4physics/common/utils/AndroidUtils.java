package com.belsania.lab4physics.common.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

public class AndroidUtils {

    /**
     * findViewById with the cast done by the compiler. Returns null when the view or the id is absent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View view, int id) {
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity activity, int id) {
        if (activity == null) {
            return null;
        }
        return (T) activity.findViewById(id);
    }

    /**
     * Creates a new fragment of the given class with its public no-argument constructor.
     */
    public static Fragment getInstanceFragment(Class fragmentClass) {
        try {
            return (Fragment) fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unable to instantiate fragment " + fragmentClass, e);
        }
    }

    /**
     * TextWatcher with empty bodies: override only what is needed.
     */
    public static abstract class TextWatcherEmpty implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
