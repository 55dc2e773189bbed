package com.qualetro.home.service.common;

/**
 * What HtmlLoad shows: 0 the mall page, 1 the bundled privacy terms, anything else the URL it is given.
 */
public class AppConfig {
    public static int contentType;
}
