package app.http;

import c7.h_2;
import c7.m_2;

import com.squareup.okhttp.r_2;
import com.squareup.okhttp.u_2;

import java.io.FileNotFoundException;
import java.util.List;

import n6.j_2;

/**
 * A multipart request body that reports each chunk written through the listener and adds the
 * closing boundary after the last part.
 */
public class MultipartBody extends u_2 {

    private final c7.f_2 boundary;
    private final r_2 contentType;
    private final List<c7.c_2> parts;
    private final List<u_2> bodies;
    private HttpCallback listener = null;
    private final long length;

    public MultipartBody(r_2 type, c7.f_2 boundary,List<c7.c_2> parts, List<u_2> bodies, long length) {

        if (type == null) {
            throw new NullPointerException("type == null");
        }

        this.boundary = boundary;
        this.contentType = r_2.c(type + "; boundary=" + boundary.r());
        this.parts = j_2.j(parts);
        this.bodies = j_2.j(bodies);
        // -1 means the size is unknown and stays -1; otherwise the closing delimiter is added so
        // the reported length matches the bytes h writes.
        if(length != -1){
            // add the size of the closing boundary
            this.length = length + (MultipartBodyBuilder.CRLF.length + MultipartBodyBuilder.DASHDASH.length + boundary.o() + MultipartBodyBuilder.DASHDASH.length+ MultipartBodyBuilder.CRLF.length);
        }else {
            this.length = -1;
        }
    }

    @Override public long a() {
        return length;
    }

    @Override public r_2 b() {
        return contentType;
    }


    @Override public void h(c7.d_2 origin) throws FileNotFoundException {
        // wraps the sink to report upload progress
        final c7.d_2 sink = m_2.c(new h_2(origin) {
            long bytesWritten = 0L;

            @Override public void N(c7.c_2 source, long byteCount) {
                super.N(source, byteCount);

                bytesWritten += byteCount;

                if (listener != null) {
                    listener.onProgress(length, bytesWritten);
                }

            }
        });
        // parts and bodies are paired by index, so both lists must have the same size.
        for (int available = 0; available < parts.size(); available++) {
            // Cloned because writing consumes the buffer, and the original must stay intact if the
            // body is written again, for example on a retry.
            c7.c_2 part = parts.get(available).clone();
            sink.L(part);
            u_2 currentBody = bodies.get(available);
            currentBody.h(sink);
        }

        // Writes CRLF, "--", boundary, "--", CRLF: the same five pieces counted in the
        // constructor's length.
        sink.write(MultipartBodyBuilder.CRLF);
        sink.write(MultipartBodyBuilder.DASHDASH);
        sink.x(boundary);
        sink.write(MultipartBodyBuilder.DASHDASH);
        sink.write(MultipartBodyBuilder.CRLF);
        sink.flush();
    }

    public void setListener(HttpCallback callback) {
        listener = callback;
    }
}
