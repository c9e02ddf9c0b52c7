/*
 * Writes each Row from the iterator as one line of a UTF-8 file, with the row's values joined by
 * commas. Any IOException from creating or writing the file is caught and ignored, so the method
 * returns normally whether or not the data reached disk.
 */
package com.belsania.lab4physics.common.utils;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;

public class CSVUtils{

    public static void saveCvs(File fileSave, Iterator<Row> csvIterator){
        Log.e("File", fileSave.getAbsolutePath());
        if(!fileSave.exists()){
            try{
                //noinspection ResultOfMethodCallIgnored
                fileSave.createNewFile();
            }catch (IOException e){
            }
        }

        try{
            // The FileOutputStream opens without the append flag, so any earlier content of the
            // file is replaced.
            BufferedWriter csvWriter = new BufferedWriter(
                    new OutputStreamWriter(new FileOutputStream(fileSave), "UTF-8"));

            Row csv;
            while (csvIterator.hasNext()){
                csv = csvIterator.next();
                csvWriter.append(csv.toString().concat("\n"));
            }
            csvWriter.close();
        }catch (IOException e){
        }
    }

    public static class Row {
        ArrayList<String> mData = new ArrayList<>();

        /**
         * Null values are dropped rather than written as empty fields, so such a row has fewer
         * columns.
         */
        public void add(Object o) {
            if (o != null) {
                mData.add(o.toString());
            }
        }


        @Override
        public String toString() {
            String row = "";
            for (int i = 0; i < mData.size(); i++) {
                // Values are neither quoted nor escaped; adding "a", 1 and "b" gives "a,1,b".
                row += (i == 0 ? "" : ",") + mData.get(i);
            }
            return row;
        }
    }
}
