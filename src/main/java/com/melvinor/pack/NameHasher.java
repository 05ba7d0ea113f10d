/*
 * Produces lowercase hexadecimal MD5 strings for files, strings and byte arrays through one shared
 * MessageDigest created in the static block. Every path ends in digest(), which returns the hash
 * and resets the shared instance for the next call. If MD5 were unavailable the field would stay
 * null, and each call would then throw.
 */
package com.melvinor.pack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NameHasher {
	
	protected  static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	protected static MessageDigest digest = null;

	static {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			System.err.println(NameHasher.class.getName() + "初始化失败，MessageDigest不支持MD5Util。");
			e.printStackTrace();
		}
	}

	public NameHasher() {
	}

	/**
	 * Times one digestFile call on a fixed path. The integer division reports whole seconds, so a
	 * run under one second prints 0s.
	 */
	public static void main(String[] args) throws IOException {
		long begin = System.currentTimeMillis();
		File file = new File("d:/downloads/DNS.txt");
		String md5 = digestFile(file);
		long end = System.currentTimeMillis();
		System.out.println("md5:" + md5 + " time:" + ((end - begin) / 1000) + "s");
	}

	public static String digestFile(File f) throws IOException {
		FileInputStream in = new FileInputStream(f);
		byte[] buffer = new byte[1024 * 1024 * 10];
		int len;
		// Reads in blocks of up to 10 MB and feeds only the len bytes actually read into the
		// digest; a failed read clears the shared digest for the next call.
		try {
			while ((len = in.read(buffer)) > 0)
				digest.update(buffer, 0, len);
		} catch (IOException e) {
			digest.reset();
			throw e;
		} finally {
			in.close();
		}
		return toHex(digest.digest());
	}

	/**
	 * 获取字符串的数字签名
	 * @return 32 个字符的十六进制字符串
	 */
	public static String digestString(String message) {
		// getBytes() uses the platform default charset, so the same text can hash differently
		// where that charset differs.
		return digestBytes(message.getBytes());
	}
	
	/**
	 * 获取字节数组的数字签名
	 * @return 32 个字符的十六进制字符串
	 */
	public static String digestBytes(byte[] bytes) {
		digest.update(bytes);
		return toHex(digest.digest());
	}
	
	private static String toHex(byte bytes[]) {
		return toHexRange(bytes, 0, bytes.length);
	}

	private static String toHexRange(byte[] bytes, int offset, int length) {
		StringBuffer buf = new StringBuffer(length * 2);
		for (int i = offset; i < offset + length; i++)
			appendHexByte(bytes[i], buf);
		return buf.toString();
	}

	private static void appendHexByte(byte b, StringBuffer buf) {
		// Masking with 0xf0 before the shift drops the sign bits added when the byte widens to
		// int. Example: byte -1 gives 15 and 15, appending "ff"; byte 10 appends "0a".
		char high = hexDigits[(b & 0xf0) >> 4];
		char low = hexDigits[b & 0xf];
		buf.append(high);
		buf.append(low);
	}

	public static boolean verifyDigest(String message, String digest) {
		String newDigest = digestString(message);
		// The comparison is case-sensitive and the computed digest is lowercase, so an uppercase
		// digest never matches.
		return newDigest.equals(digest);
	}
}
