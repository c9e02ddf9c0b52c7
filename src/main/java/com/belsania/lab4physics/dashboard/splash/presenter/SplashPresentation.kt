/*
 * Runs the splash sequence on a background thread that clears the cache directory, creates the
 * working directory, waits two seconds, then sends the view to the home screen or the
 * authentication screen depending on login state. start() and stop() only toggle a shared stop
 * flag on a running thread; the thread reads it once after the wait. The thread clears mThread
 * when it ends, so a later start() launches a new one.
 */
package com.belsania.lab4physics.dashboard.splash.presenter

import com.belsania.lab4physics.common.bussines.Lab4BC
import com.belsania.lab4physics.dashboard.authentication.view.AuthenticationInitFragment
import com.belsania.lab4physics.dashboard.contracts.ISplashViewContract
import com.belsania.lab4physics.mvvm.ui.controller.home.MainHomeV3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class SplashPresentation() {
    private var mView: ISplashViewContract = ISplashViewContract.EMPTY
    private var mThread: ThreadSplash? = null

    fun setView(view: ISplashViewContract) {
        mView = view
    }

    fun start(){
        if (mThread == null) {
            startThread()
        } else {
            // Clearing the flag on a running thread undoes an earlier stop(), so the thread still
            // navigates if it has not reached its check yet.
            mThread?.mStop = false
        }
    }

    private fun startThread() {
        mThread = ThreadSplash(this)
        mThread?.name = "SplashThread"
        mThread?.start()

    }

    fun stop() {
        mThread?.mStop = true
    }


    private class ThreadSplash(private val mController: SplashPresentation) : Thread() {
        /**
         * Volatile so flag writes from the caller's thread are seen by the splash thread.
         */
        @Volatile
        var mStop: Boolean = false


        override fun run() {
            Lab4BC.getInstance().cleanCacheDirectory()
            Lab4BC.getInstance().createWorkingDirectory()
            try {
                Thread.sleep(2000L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // Read only once, after the sleep; a stop() after this point does not cancel
            // navigation.
            if (!mStop) {

                if (Lab4BC.getAuthManager().isLogin)
                    // Runs the navigation on the main thread and blocks this thread until it
                    // returns.
                    runBlocking(Dispatchers.Main) {
                        mController.mView?.nextActivity(MainHomeV3::class.java)
                    }
                else {
                    var aFragmentClass = AuthenticationInitFragment::class.java
                    if (!Lab4BC.getSuccessRegisterOrLogint()) {
                        aFragmentClass = AuthenticationInitFragment::class.java
                    }
                    runBlocking(Dispatchers.Main) {
                        mController.mView?.authActivity(aFragmentClass)
                    }
                }
            }
            // Cleared whether or not navigation ran, so the next start() creates a fresh thread.
            mController.mThread = null

        }

    }

}
