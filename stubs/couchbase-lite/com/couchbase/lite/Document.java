// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.Document), written from Lab4Physics's calls; not the library's code.
package com.couchbase.lite;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A JSON document of a {@link Database}. Its properties hold its id as "_id" and its current revision as "_rev"; an
 * update must name the current revision (read it with {@link #getProperties()}), else it conflicts.
 */
public class Document {

    private static final Gson GSON = new Gson();
    private static final Type PROPERTIES = new TypeToken<Map<String, Object>>() {
    }.getType();

    private final Database database;
    private final String documentId;

    Document(Database database, String documentId) {
        this.database = database;
        this.documentId = documentId;
    }

    public String getId() {
        return documentId;
    }

    /** The stored properties, or null while the document has never been saved (or was deleted). */
    public Map<String, Object> getProperties() {
        File file = database.fileOf(documentId);
        if (!file.isFile()) {
            return null;
        }
        try {
            return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), PROPERTIES);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the properties as the document's new revision. */
    public synchronized void putProperties(Map<String, Object> properties) throws CouchbaseLiteException {
        Map<String, Object> current = getProperties();
        Object currentRevision = current == null ? null : current.get("_rev");
        Object givenRevision = properties.get("_rev");
        if (currentRevision == null ? givenRevision != null : !currentRevision.equals(givenRevision)) {
            throw new CouchbaseLiteException("Document update conflict: " + documentId, Status.CONFLICT);
        }
        int generation = currentRevision == null ? 1 : Integer.parseInt(currentRevision.toString().split("-")[0]) + 1;
        Map<String, Object> stored = new HashMap<>(properties);
        stored.put("_id", documentId);
        stored.put("_rev", generation + "-" + UUID.randomUUID().toString().replace("-", ""));
        try {
            Files.write(database.fileOf(documentId).toPath(), GSON.toJson(stored).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new CouchbaseLiteException("Cannot save " + documentId, e);
        }
    }

    /** Deletes the document; getting its id again gives an empty new document. */
    public boolean delete() throws CouchbaseLiteException {
        File file = database.fileOf(documentId);
        if (!file.isFile()) {
            throw new CouchbaseLiteException("Document not found: " + documentId, 404);
        }
        if (!file.delete()) {
            throw new CouchbaseLiteException("Cannot delete " + documentId, Status.DB_ERROR);
        }
        return true;
    }
}
