/*
 * Wraps another Retrofit Client. After the wrapped client runs a request, a response whose
 * Content-Encoding header says gzip gets a replacement body that inflates the bytes as they are
 * read. Any other response is returned as it came.
 */
package com.miritix.cms;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Requests ask for gzip themselves, so the HTTP client leaves gzip answers packed: this client
 * unpacks them before they are read.
 */
public class GzippedClient implements Client {

    private final Client client;

    public GzippedClient(Client client) {
        this.client = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        Response response = client.execute(request);
        final TypedInput body = response.getBody();
        // A response with no body has nothing to unpack, so it is returned as it came.
        if (body == null || !isGzipped(response)) return response;
        TypedInput unzipped = new TypedInput() {
            @Override
            public String mimeType() {
                return body.mimeType();
            }

            @Override
            public long length() {
                // The inflated size can't be known ahead of reading, so -1 reports it as unknown.
                return -1;
            }

            @Override
            public InputStream in() throws IOException {
                // Each call opens a new GZIPInputStream over a fresh body.in(), so nothing is
                // inflated until it is read.
                return new GZIPInputStream(body.in());
            }
        };
        // URL, status, reason and headers are kept, so Content-Encoding still says gzip on the
        // returned response.
        return new Response(response.getUrl(), response.getStatus(), response.getReason(), response.getHeaders(), unzipped);
    }

    private static boolean isGzipped(Response response) {
        for (Header header : response.getHeaders()) {
            // Header names are compared without regard to case, as HTTP requires. The value must
            // be exactly "gzip", so "gzip, deflate" is not unpacked.
            if ("Content-Encoding".equalsIgnoreCase(header.getName()) && "gzip".equalsIgnoreCase(header.getValue())) return true;
        }
        return false;
    }
}
