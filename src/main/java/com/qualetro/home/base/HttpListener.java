package com.qualetro.home.base;

/**
 * Receives a raw response body, or null on failure, together with the caller's request type.
 */
public interface HttpListener {
	void OnResponse(String result, int type);
}
