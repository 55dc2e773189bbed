/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): HttpRequest, of which the project uses only the
 * HttpMethod enum. No registry here serves xUtils 2.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET,
        POST
    }
}
