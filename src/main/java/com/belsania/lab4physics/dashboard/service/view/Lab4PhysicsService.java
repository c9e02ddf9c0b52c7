/*
 * Android Service that acts as the view for Lab4PhysicsServicePresentation. onCreate builds the
 * presenter and registers itself. onBind wraps that same presenter in a Lab4PhysicsServiceBind,
 * and onDestroy detaches it by restoring the EMPTY view. notifyCurrentProcess moves the service to
 * the foreground with an ongoing progress notification under NOTIFY_LOADING. The success and error
 * methods post a dismissable notification under NOTIFY_FINISH and leave the foreground. mContext
 * and mNotificationManager are set in onCreate and cleared in onDestroy, so the notify methods
 * work only between those two calls.
 */
package com.belsania.lab4physics.dashboard.service.view;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.belsania.lab4physics.R;
import com.belsania.lab4physics.common.service.Lab4PhysicsServiceBind;
import com.belsania.lab4physics.dashboard.contracts.ILab4PhysicsServiceContract;
import com.belsania.lab4physics.dashboard.service.presenter.Lab4PhysicsServicePresentation;

public class Lab4PhysicsService extends Service implements ILab4PhysicsServiceContract {

    /**
     * Action compared against in the presenter's addIntent switch.
     */
    public static final String ACTION_START_LAB4PHYSICS = "intent.action.START";


    private Lab4PhysicsServicePresentation mPresentation;

    @Override
    public void onCreate() {
        mNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        mContext = getBaseContext();
        mPresentation = new Lab4PhysicsServicePresentation();
        mPresentation.setView(this);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        mPresentation.addIntent(intent);
        return Service.START_NOT_STICKY; // Para que no se recree.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresentation.onDestroy();
        // Restoring the EMPTY view means presenter callbacks arriving after destruction do not
        // reach this service, whose context fields are about to be nulled.
        mPresentation.setView(ILab4PhysicsServiceContract.EMPTY);
        mNotificationManager = null;
        mContext =null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets a new binder, but all of them share the single presenter created in
        // onCreate.
        return new Lab4PhysicsServiceBind(mPresentation);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mPresentation.onUnbind();
        return super.onUnbind(intent);
    }


    /**
     * Constantes Notificacion.
     */
    private static final int NOTIFY_LOADING = 1;
    /**
     * A separate id from NOTIFY_LOADING, so the outcome notification survives
     * stopForeground(true), which removes the foreground one.
     */
    private static final int NOTIFY_FINISH = 2;
     private NotificationManager mNotificationManager;
     private Context mContext;
     /**
      * Android instantiates services through a public no-argument constructor.
      */
     public Lab4PhysicsService()
    {

    }
    @Override
    public void notifyCurrentProcess(int op) {


        Notification n = null;
        // op 4 shows the download texts and op 5 the delete texts; any other value posts nothing
        // and does not enter the foreground.
        if (4 == op) {
            // setProgress(0, 0, true) shows an indeterminate progress bar instead of a percentage.
            n = new NotificationCompat.Builder(Lab4PhysicsService.this).setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(mContext.getString(R.string.notify_download_experiment_title))
                    .setProgress(0, 0, true)
                    .setContentText(mContext.getString(R.string.notify_download_experiment_descript)).build();
            // Both branches reuse NOTIFY_LOADING, so a later call replaces the earlier
            // notification instead of stacking.
            startForeground(NOTIFY_LOADING, n);
        } else if (5 == op) {
            n = new NotificationCompat.Builder(Lab4PhysicsService.this).setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(mContext.getString(R.string.notify_delete_experiment_title))
                    .setProgress(0, 0, true)
                    .setContentText(mContext.getString(R.string.notify_delete_experiment_descript)).build();

            startForeground(NOTIFY_LOADING, n);
        }

    }

    @Override
    public void notifyErrorDownloadExperiment(int op) {
        String title;
        String description;
        // op 1 selects the download error texts; every other value falls through to the delete
        // error texts.
        if (1 == op) {
            title = mContext.getString(R.string.notify_download_error_experiment_title);
            description = mContext.getString(R.string.notify_download_error_experiment_descript);
        } else {
            title = mContext.getString(R.string.notify_delete_error_experiment_title);
            description = mContext.getString(R.string.notify_delete_error_experiment_descript);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(Lab4PhysicsService.this).setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(title).setAutoCancel(true)
                .setContentText(description);

        // Posted before leaving the foreground; stopForeground(true) then removes only the
        // NOTIFY_LOADING notification.
        mNotificationManager.notify(NOTIFY_FINISH, mBuilder.build());
        stopForeground(true);
    }

    @Override
    public void notifySuccessExperiment(int op) {
        String title;
        String description;
        // op 0 selects the download success texts; every other value uses the delete texts.
        if (0 == op) {
            title = mContext.getString(R.string.notify_download_success_experiment_title);
            description = mContext.getString(R.string.notify_download_success_experiment_descript);
        } else {
            title = mContext.getString(R.string.notify_delete_success_experiment_title);
            description = mContext.getString(R.string.notify_delete_success_experiment_descript);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(Lab4PhysicsService.this).setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(title).setAutoCancel(true)
                .setContentText(description);

        mNotificationManager.notify(NOTIFY_FINISH, mBuilder.build());
        stopForeground(true);
        stopForeground(true);
    }

    @Override
    public void exitService() {

    }
}
