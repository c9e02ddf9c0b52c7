// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.Manager), written from Lab4Physics's calls; not the library's code.
// Couchbase Lite 1.x loads native SQLite libraries that no JVM here can load (see the README), so this stand-in keeps
// each database as a folder under the app's files dir and each document as one JSON file in it.
package com.couchbase.lite;

import com.couchbase.lite.android.AndroidContext;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Opens the databases of the app, one folder each. */
public class Manager {

    public static final ManagerOptions DEFAULT_OPTIONS = new ManagerOptions();

    private static final Pattern LEGAL_NAME = Pattern.compile("^[a-z][a-z0-9_$()+/-]*$");

    private final File directory;
    private final Map<String, Database> databases = new HashMap<>();

    public Manager(AndroidContext context, ManagerOptions options) throws IOException {
        this.directory = new File(context.getFilesDir(), "couchbase-lite");
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
    }

    /** Database names are lower case letters, digits and _$()+-/, starting with a letter. */
    public static boolean isValidDatabaseName(String databaseName) {
        return databaseName != null && databaseName.length() < 240 && LEGAL_NAME.matcher(databaseName).matches();
    }

    /** The database of that name, created empty the first time. */
    public synchronized Database getDatabase(String name) throws CouchbaseLiteException {
        if (!isValidDatabaseName(name)) {
            throw new CouchbaseLiteException("Invalid database name: " + name, 400);
        }
        Database database = databases.get(name);
        if (database == null) {
            File folder = new File(directory, name.replace('/', ':'));
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new CouchbaseLiteException("Cannot create " + folder, Status.DB_ERROR);
            }
            database = new Database(folder);
            databases.put(name, database);
        }
        return database;
    }

    /** The options a manager opens with; the app uses the defaults. */
    public static class ManagerOptions {
    }
}
