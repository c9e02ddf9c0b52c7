// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.Database), written from Lab4Physics's calls; not the library's code.
package com.couchbase.lite;

import java.io.File;
import java.util.UUID;

/** A folder of documents, one JSON file each, named by the document's id. */
public class Database {

    private final File folder;

    Database(File folder) {
        this.folder = folder;
    }

    /** A new document with a unique id; it is stored at its first {@link Document#putProperties}. */
    public Document createDocument() {
        return new Document(this, UUID.randomUUID().toString().replace("-", ""));
    }

    /** The document of that id, as it is stored, or a new one if none is; null for no id. */
    public Document getDocument(String documentId) {
        if (documentId == null || documentId.isEmpty()) {
            return null;
        }
        // New object each call, unlike Couchbase Lite's per-id cache.
        return new Document(this, documentId);
    }

    File fileOf(String documentId) {
        return new File(folder, documentId.replace('/', ':') + ".json");
    }
}
