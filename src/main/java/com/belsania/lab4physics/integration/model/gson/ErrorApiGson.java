package com.belsania.lab4physics.integration.model.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Error of the API: the body {status, code, message} the backend answers, or an error raised by the app itself.
 * <p>
 * {@link #isError()} is true for errors of the app (no usable answer, internal failure, bad token "454");
 * it is false when the server answered with a message meant to be shown to the user.
 * <p>
 * Read and written by Gson through {@link Adapter} (Gson cannot reflect over the fields of {@link Throwable}).
 */
@JsonAdapter(ErrorApiGson.Adapter.class)
public class ErrorApiGson extends Exception {

    private static final long serialVersionUID = 1L;

    private boolean error = false;
    private String status;
    private String code;
    private String message;

    public ErrorApiGson(boolean error, String code, String message) {
        super(message);
        this.error = error;
        this.code = code;
        this.message = message;
    }

    public ErrorApiGson(String status, String code, String message) {
        super(message);
        this.error = false;
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static class Adapter extends TypeAdapter<ErrorApiGson> {

        @Override
        public void write(JsonWriter out, ErrorApiGson value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("status").value(value.status);
            out.name("code").value(value.code);
            out.name("message").value(value.message);
            out.endObject();
        }

        @Override
        public ErrorApiGson read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String status = null;
            String code = null;
            String message = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if ("status".equals(name)) {
                    status = readString(in);
                } else if ("code".equals(name)) {
                    code = readString(in);
                } else if ("message".equals(name)) {
                    message = readString(in);
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new ErrorApiGson(status, code, message);
        }

        private static String readString(JsonReader in) throws IOException {
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return String.valueOf(in.nextBoolean());
                case STRING:
                case NUMBER:
                    return in.nextString();
                default:
                    in.skipValue();
                    return null;
            }
        }
    }
}
