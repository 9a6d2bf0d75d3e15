// Stand-in for zhy OkHttpUtils (not served): collects the URL, headers and form fields of a POST.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * Unlike the library builder, it has no tag, id or file methods.
 */
public class PostFormBuilder {

    private final OkHttpClient client;
    private final Request.Builder request = new Request.Builder();
    private final FormEncodingBuilder form = new FormEncodingBuilder();

    public PostFormBuilder(OkHttpClient client) {
        this.client = client;
    }

    public PostFormBuilder url(String url) {
        request.url(url);
        return this;
    }

    public PostFormBuilder addHeader(String name, String value) {
        request.addHeader(name, value);
        return this;
    }

    public PostFormBuilder addParams(String name, String value) {
        form.add(name, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(client, request.post(form.build()).build());
    }
}
