/*
 * Builds a multipart/form-data body for Volley. getBody writes one part for each getParams entry,
 * then one for each getByteData entry, then the closing delimiter. The boundary is fixed per
 * instance, and getBodyContentType sends that same boundary, which lets the server split the
 * parts. Subclasses supply the maps by overriding those two methods. The unparsed NetworkResponse
 * goes to the listener, which must decode the bytes itself.
 */
package com.ev.standoutfit.others;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request whose body is multipart/form-data: one text part for each entry of getParams
 * and one file part for each entry of getByteData. The raw reply is handed to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * The boundary is derived from the creation time; a part whose content contains it would be
     * split wrongly.
     */
    private final String boundary = "volley" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /**
     * File parts keyed by form field name; none by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Returning null here sends no file parts.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Volley's default getParams returns null, which leaves the body with only file parts.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(bos, TWO_HYPHENS + boundary + LINE_END);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(bos, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    // The value is written unescaped, followed by the CRLF that ends the part.
                    write(bos, entry.getValue() + LINE_END);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    write(bos, TWO_HYPHENS + boundary + LINE_END);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                    write(bos, "Content-Type: " + part.getType() + LINE_END + LINE_END);
                    // The file bytes are copied unchanged, with no transfer encoding.
                    bos.write(part.getContent());
                    write(bos, LINE_END);
                }
            }
            // The trailing two hyphens mark the last boundary; without them the body is not
            // complete multipart.
            write(bos, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    private static void write(ByteArrayOutputStream bos, String text) throws IOException {
        bos.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Cache headers are parsed, so Volley may cache the reply as for any other request.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Runs on Volley's delivery thread with the raw status, headers and bytes.
        mListener.onResponse(response);
    }

    /**
     * One file of the body: its name, bytes and MIME type (JPEG unless given).
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content) {
            // MIME type defaults to image/jpeg when none is given.
            this(fileName, content, "image/jpeg");
        }

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
