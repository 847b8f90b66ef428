// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): the request methods HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    private HttpRequest() {
    }

    public enum HttpMethod {
        GET("GET"), POST("POST"), PUT("PUT"), HEAD("HEAD"), DELETE("DELETE"), OPTIONS("OPTIONS"), TRACE("TRACE");

        private final String value;

        HttpMethod(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
