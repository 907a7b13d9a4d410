/*
 * Streams a file as an OkHttp request body in chunks of up to 2048 bytes and tells the listener
 * the running byte total after each chunk is flushed.
 */
package com.pelleren.libs.v2.http.okhttp;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file body that reports the bytes written so far after each chunk.
 */
public class CountingFileRequestBody extends RequestBody {

    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public CountingFileRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse gives null for a malformed type string, and the body then has no content
        // type.
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            long total = 0;
            long read;
            // A 5000-byte file reports 2048, 4096, then 5000; each writeTo call opens the file
            // anew, so a repeated write counts from zero again.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                sink.flush();
                listener.transferred(total);
            }
        }
    }

    public interface ProgressListener {
        void transferred(long num);
    }
}
