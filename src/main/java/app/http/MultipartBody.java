/*
 * Streams a multipart request body made of prebuilt header buffers, each followed by its part
 * body, and then a closing boundary, reporting the bytes written to an optional callback. The
 * constructor derives a Content-Type carrying the boundary parameter and a total length that
 * includes the closing delimiter. writeTo wraps the outgoing sink in a counting forwarder, writes
 * each header buffer and then the body at the same index, appends the terminator and flushes. The
 * listener is set apart from the constructor and is read during writeTo, so it must be attached
 * before the request executes.
 */
package app.http;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.ForwardingSink;
import okio.Okio;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.List;

import com.squareup.okhttp.internal.Util;

public class MultipartBody extends RequestBody {

    private final ByteString boundary;
    private final MediaType contentType;
    private final List<Buffer> parts;
    private final List<RequestBody> bodies;
    private HttpCallback listener = null;
    private final long length;

    public MultipartBody(MediaType type, ByteString boundary,List<Buffer> parts, List<RequestBody> bodies, long length) {

        if (type == null) {
            throw new NullPointerException("type == null");
        }

        this.boundary = boundary;
        // The boundary is appended as a parameter, so the header carries the same delimiter bytes
        // that writeTo emits.
        this.contentType = MediaType.parse(type + "; boundary=" + boundary.utf8());
        this.parts = Util.immutableList(parts);
        this.bodies = Util.immutableList(bodies);
        // -1 means the size is unknown and stays -1; otherwise the closing delimiter is added so
        // the reported length matches the bytes writeTo writes.
        if(length != -1){
            // add the size of the closing boundary
            this.length = length + (MultipartBodyBuilder.CRLF.length + MultipartBodyBuilder.DASHDASH.length + boundary.size() + MultipartBodyBuilder.DASHDASH.length+ MultipartBodyBuilder.CRLF.length);
        }else {
            // Any value other than -1, including a wrong caller count, gets the terminator size
            // added unchanged.
            this.length = -1;
        }
    }

    @Override public long contentLength() {
        return length;
    }

    @Override public MediaType contentType() {
        return contentType;
    }


    @Override public void writeTo(BufferedSink origin) throws IOException {
        // wraps the sink to report upload progress
        final BufferedSink sink = Okio.buffer(new ForwardingSink(origin) {
            long bytesWritten = 0L;

            // Called as the outer buffer hands segments down, so progress arrives in chunks, not
            // per byte.
            @Override public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);

                bytesWritten += byteCount;

                if (listener != null) {
                    // The boolean returned by onProgress is ignored; returning false does not stop
                    // the upload.
                    listener.onProgress(length, bytesWritten);
                }

            }
        });
        // parts and bodies are paired by index, so bodies needs at least as many entries as parts
        // or get throws.
        for (int available = 0; available < parts.size(); available++) {
            // writeAll drains its source, so a clone is written and the stored buffer stays intact
            // if writeTo runs again.
            Buffer part = parts.get(available).clone();
            sink.writeAll(part);
            RequestBody currentBody = bodies.get(available);
            currentBody.writeTo(sink);
        }

        // The bytes CRLF, dashes, boundary, dashes, CRLF are the same ones counted in the
        // constructor's length.
        sink.write(MultipartBodyBuilder.CRLF);
        sink.write(MultipartBodyBuilder.DASHDASH);
        sink.write(boundary);
        sink.write(MultipartBodyBuilder.DASHDASH);
        sink.write(MultipartBodyBuilder.CRLF);
        // Without this flush the tail of the body can stay in the wrapper's buffer and never reach
        // origin.
        sink.flush();
    }

    public void setListener(HttpCallback callback) {
        listener = callback;
    }
}
