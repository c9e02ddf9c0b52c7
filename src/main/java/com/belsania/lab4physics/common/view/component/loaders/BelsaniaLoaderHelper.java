/*
 * Loader that inflates a circular progress bar and a hidden reload button into a parent, and uses
 * mIsExecute to track whether a load is running. execute runs the task at once and also sets the
 * reload button to run it again. error shows the button in place of the spinner, and a click on
 * the button hides it, shows the spinner and calls the listener. complete removes both views from
 * the parent, so the helper cannot show them again afterwards.
 */
package com.belsania.lab4physics.common.view.component.loaders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.belsania.lab4physics.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class BelsaniaLoaderHelper {

    private View mButtonReload;
    private CircularProgressBar mCircularProgressBar;
    private View.OnClickListener mOnClickListener;

    private boolean mIsExecute = false;

    private ViewGroup mParent;

    public BelsaniaLoaderHelper(@LayoutRes int layoutRes, LayoutInflater inflater, ViewGroup parent) {

        // Inflating with the parent attaches the layout and returns the parent, so the lookup
        // covers the whole parent.
        mCircularProgressBar = inflater.inflate(layoutRes, parent)
                .findViewById(R.id.circular_progress);

        mButtonReload = inflater
                .inflate(R.layout.view_reload_imagebutton, parent)
                .findViewById(R.id.button_reload_s);

        // The reload button stays hidden until error is called.
        mButtonReload.setVisibility(View.GONE);

        this.mParent = parent;
    }


    public CircularProgressBar getCircularProgressBar() {

        return mCircularProgressBar;
    }


    public void complete() {

        // The views are removed from the parent, not just hidden.
        mParent.removeView(mCircularProgressBar);

        mParent.removeView(mButtonReload);

        mIsExecute = false;
    }


    public void show() {

        // show only sets the flag and leaves both views untouched.
        mIsExecute = true;
    }

    @Deprecated
    public void execute(final IExecute iExecute) {
        mIsExecute = true;

        // The same task is reused for retries from the reload button.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                iExecute.run();
            }
        });

        iExecute.run();
    }

    public boolean isExecute() {

        return mIsExecute;
    }

    public void setOnClickListener(final View.OnClickListener mOnClickListener) {

        // The wrapper resets the visibility before calling the given listener, so the spinner
        // comes back on each retry.
        this.mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButtonReload.setVisibility(View.GONE);

                mCircularProgressBar.setVisibility(View.VISIBLE);

                mOnClickListener.onClick(v);

            }
        };

        this.mButtonReload.setOnClickListener(this.mOnClickListener);
    }


    public void error() {
        mButtonReload.setVisibility(View.VISIBLE);
        mCircularProgressBar.setVisibility(View.GONE);
    }


    /**
     * A task with no result; IExecuteGeneric is the variant that returns a value for the async
     * helpers.
     */
    public interface IExecute {
        void run();
    }

    public interface IExecuteGeneric<T> {
        T run();
    }
}
