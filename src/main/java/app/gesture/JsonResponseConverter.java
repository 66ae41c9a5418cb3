/*
 * Converts an HTTP response body into a value of type T with a Gson type adapter. It reuses the
 * body's cached reader or builds one from the byte source, reads one value, checks that the whole
 * document was consumed, and closes the body in every case.
 */
package app.gesture;

import java.io.Reader;
import java.nio.charset.Charset;

public final class JsonResponseConverter<T> implements ResponseCall {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object obj) {
        ResponseBody responseBody = (ResponseBody) obj;
        Gson gson = this.gson;
        Reader reader = responseBody.charStream;
        if (reader == null) {
            BufferedSource source = responseBody.source();
            ByteSource contentType = responseBody.contentType();
            // UTF-8 is the fallback when there is no content type, no charset in it, or a charset
            // name that Charset.forName rejects.
            Charset charset = Charsets.UTF_8;
            if (contentType != null) {
                try {
                    String str = contentType.charset;
                    if (str != null) {
                        charset = Charset.forName(str);
                    }
                } catch (IllegalArgumentException e) {
                }
            }
            reader = new BomAwareReader(source, charset);
            // Caching the reader on the body lets a later read reuse it instead of wrapping the
            // source again.
            responseBody.charStream = reader;
        }
        JsonReader newJsonReader = gson.newJsonReader(reader);
        try {
            Object read = this.adapter.read(newJsonReader);
            // Any token left after the value makes this throw instead of returning what was read.
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonDocumentException("JSON document was not fully consumed.");
        } finally {
            responseBody.close();
        }
    }
}
