package com.melvinor.pack;

/**
 * Conversions between numbers, bytes and text.
 */
public class ByteUtils {

	/**
	 * Big-endian: the last byte is the lowest.
	 */
	public static byte[] intToBytes(int value) {
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	/**
	 * Each byte becomes one character of the same value.
	 */
	public static String bytesToString(byte[] bytes) {
		return new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
	}
}
