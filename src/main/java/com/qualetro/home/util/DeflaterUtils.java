/*
 * Compresses strings with Deflate at best compression and carries the bytes as unpadded, unwrapped
 * Base64; unzipString reverses both steps and returns null on corrupt or incomplete input.
 */
package com.qualetro.home.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class DeflaterUtils {

	/**
	 * 压缩
	 */
	public static String zipString(String unzip) {
		Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
		// getBytes here and toString in unzipString both use the platform default charset, so both
		// sides must share it.
		deflater.setInput(unzip.getBytes());
		deflater.finish();
		final byte[] bytes = new byte[256];
		ByteArrayOutputStream baos = new ByteArrayOutputStream(256);
		// Output is drained in 256-byte chunks until the stream is finished, and end then releases
		// native memory.
		while (!deflater.finished()) {
			int b = deflater.deflate(bytes);
			baos.write(bytes, 0, b);
		}
		deflater.end();
		return Base64.encodeToString(baos.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP);
	}

	/**
	 * 解压
	 */
	public static String unzipString(String zip) {
		byte[] data = Base64.decode(zip, Base64.NO_PADDING | Base64.NO_WRAP);
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		final byte[] bytes = new byte[256];
		ByteArrayOutputStream baos = new ByteArrayOutputStream(256);
		try {
			while (!inflater.finished()) {
				int b = inflater.inflate(bytes);
				// A zero-byte inflate that needs more input means truncated data, and one that
				// needs a dictionary cannot continue; either way null is returned rather than
				// looping forever.
				if (b == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					return null;
				}
				baos.write(bytes, 0, b);
			}
		} catch (DataFormatException e) {
			e.printStackTrace();
			return null;
		} finally {
			inflater.end();
		}
		return baos.toString();
	}

}
