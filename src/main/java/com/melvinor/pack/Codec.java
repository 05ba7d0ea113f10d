package com.melvinor.pack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Unpacks resource pack payloads: zlib streams (mode 2) or gzip streams (other modes).
 * Bytes that do not unpack come back as null.
 */
public class Codec {

	public static byte[] decodeZlib(byte[] data) {
		try {
			return readAll(new InflaterInputStream(new ByteArrayInputStream(data)));
		} catch (Exception e) {
			return failed(e);
		}
	}

	public static byte[] decodeGzip(byte[] data) {
		try {
			return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
		} catch (Exception e) {
			return failed(e);
		}
	}

	private static byte[] failed(Exception e) {
		Logger.error("decode failed: " + e);
		return null;
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) > 0) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toByteArray();
	}
}
