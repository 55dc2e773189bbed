/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): RequestParams. No registry here serves xUtils 2.
 * It only collects headers and body parameters; HttpUtils turns them into an OkHttp request.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String[]> headers = new ArrayList<>();
    /** name, value pairs, in the order they were added. */
    private final List<String[]> bodyParams = new ArrayList<>();
    private final List<FileParam> fileParams = new ArrayList<>();

    public RequestParams() {
    }

    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    /** A file part; once one is added the body is sent as multipart/form-data. */
    public void addBodyParameter(String name, File file, String mimeType) {
        fileParams.add(new FileParam(name, file, mimeType));
    }

    // Read by HttpUtils (another package), so these are public.

    public List<String[]> getHeaders() {
        return headers;
    }

    public List<String[]> getBodyParams() {
        return bodyParams;
    }

    public List<FileParam> getFileParams() {
        return fileParams;
    }

    public static final class FileParam {
        public final String name;
        public final File file;
        public final String mimeType;

        FileParam(String name, File file, String mimeType) {
            this.name = name;
            this.file = file;
            this.mimeType = mimeType;
        }
    }
}
