package app.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okio.Buffer;
import okio.ByteString;

/**
 * Builds a multipart/form-data {@link MultipartBody}: each part's boundary and headers go into a
 * buffer that is paired by index with the part's body.
 */
public class MultipartBodyBuilder {

    static final byte[] CRLF = {'\r', '\n'};
    static final byte[] DASHDASH = {'-', '-'};
    private static final MediaType FORM = MediaType.parse("multipart/form-data");

    /**
     * A random UUID, so the boundary is unlikely to appear inside any part's content.
     */
    private final ByteString boundary = ByteString.encodeUtf8(UUID.randomUUID().toString());
    private final List<Buffer> parts = new ArrayList<>();
    private final List<RequestBody> bodies = new ArrayList<>();

    public MultipartBodyBuilder addFormField(String name, String value) {
        // With a null media type the body has no content type, so this part gets no Content-Type
        // line. The value is encoded as UTF-8.
        return addPart("form-data; name=\"" + name + "\"", RequestBody.create(null, value));
    }

    public MultipartBodyBuilder addFilePart(String name, String fileName, RequestBody body) {
        return addPart("form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"", body);
    }

    private MultipartBodyBuilder addPart(String disposition, RequestBody body) {
        Buffer part = new Buffer();
        // the closing CRLF of the previous body starts every part after the first
        if (!parts.isEmpty()) {
            part.write(CRLF);
        }
        // For the first part this writes "--<boundary>" CRLF and the Content-Disposition line,
        // then an optional Content-Type line, then a blank line before the body.
        part.write(DASHDASH).write(boundary).write(CRLF);
        part.writeUtf8("Content-Disposition: " + disposition).write(CRLF);
        if (body.contentType() != null) {
            part.writeUtf8("Content-Type: " + body.contentType()).write(CRLF);
        }
        part.write(CRLF);
        parts.add(part);
        bodies.add(body);
        return this;
    }

    public MultipartBody build() {
        long length = 0;
        for (int i = 0; i < parts.size(); i++) {
            long bodyLength;
            try {
                bodyLength = bodies.get(i).contentLength();
            } catch (IOException e) {
                bodyLength = -1;
            }
            // A single body of unknown length makes the whole length unknown (-1).
            if (bodyLength == -1) {
                length = -1;
                break;
            }
            // Adds each part's header buffer and its body. A 100-byte header and a 20-byte body
            // add 120.
            length += parts.get(i).size() + bodyLength;
        }
        return new MultipartBody(FORM, boundary, parts, bodies, length);
    }
}
