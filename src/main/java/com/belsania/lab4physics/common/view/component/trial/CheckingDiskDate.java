/*
 * Ties trial state to a hidden file named .lock in the shared public Documents directory.
 * readLockTime returns the last whitespace-separated token in that file, or null when the file is
 * missing or unreadable. writeLockTime creates the file if needed and overwrites it with one UTF-8
 * string. read returns false, and write leaves the file as it is.
 */
package com.belsania.lab4physics.common.view.component.trial;

import android.os.Environment;

import com.belsania.lab4physics.common.bussines.ConfigLoader;

import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Scanner;

public class CheckingDiskDate implements ITrialChecking{

    /**
     * Shared with FormTrial and TrialEngine, whose checks treat the mere existence of this file as
     * a sign the app has run before.
     */
    public static final File LOCK_TIME_FILE = new File(Environment.
            getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), ".lock");

    public ConfigLoader loader;

    public CheckingDiskDate(ConfigLoader l){
        this.loader = l;
    }

    @Override
    public boolean read() {
        boolean isExpired = false;

        if (LOCK_TIME_FILE.exists()) {

        }
        return isExpired;
    }

    @Override
    public void write(boolean v) {
        if (LOCK_TIME_FILE.exists()) {

        }
    }

    protected static String readLockTime(){
        String time = null;
        try{
            if (LOCK_TIME_FILE.exists()){

                Scanner scanner = new Scanner(new FileReader(LOCK_TIME_FILE));
                // Each token overwrites the previous one, so only the last token in the file is
                // kept.
                while (scanner.hasNext())
                    time = scanner.next();
                scanner.close();
            }
        } catch (Exception e){
            time = null;
        }
        return  time;
    }

    protected static void writeLockTime(String lockTime){
        try{
            // Any failure while creating or writing the file is swallowed, and nothing is written.
            if (!LOCK_TIME_FILE.exists())
                LOCK_TIME_FILE.createNewFile();

            PrintWriter out = new PrintWriter(LOCK_TIME_FILE, "UTF-8");
            out.print(lockTime);
            out.close();
        } catch (Exception e){
        }
    }
}
