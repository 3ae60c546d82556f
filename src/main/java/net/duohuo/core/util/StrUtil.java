/*
 * String helpers: an MD5 hex digest and a separator join.
 */
package net.duohuo.core.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StrUtil {

	//32位小写十六进制,取UTF-8字节
	public static String md5(String text){
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder(32);
			for (byte b : digest) {
				// Masking turns a negative byte into its unsigned value, e.g. -1 becomes 255 and
				// prints as ff; zero padding keeps 16 bytes at exactly 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String join(String[] parts, String separator){
		return String.join(separator, parts);
	}
}
