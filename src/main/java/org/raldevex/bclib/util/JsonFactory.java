/*
 * Reads a JSON tree from a file and writes one back, both in UTF-8, the writer pretty-printing.
 */
package org.raldevex.bclib.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class JsonFactory {
    private JsonFactory() {
    }

    public static JsonElement loadJson(File file) throws IOException {
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            // Open and read failures reach the caller as IOException; malformed JSON comes out of
            // Gson as an unchecked JsonParseException.
            return JsonParser.parseReader(reader);
        }
    }

    public static void storeJson(File file, JsonElement json) {
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            new GsonBuilder().setPrettyPrinting().create().toJson(json, writer);
        } catch (IOException e) {
            // Write failures are rethrown unchecked; an existing file is truncated and
            // overwritten.
            throw new UncheckedIOException(e);
        }
    }
}
