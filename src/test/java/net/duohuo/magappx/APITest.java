/*
 * Robolectric tests that pin down API: how fixUrl prefixes relative paths, the field layout and
 * MD5 signatures of the user-agent string, and how endpoint constants are built from the
 * configured domains. Expected values are recomputed from string resources rather than hard-coded.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.duohuo.magapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/** Robolectric starts MagApplication from the manifest before each test, as a phone would. */
@RunWith(RobolectricTestRunner.class)
public class APITest {

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		// Signum 1 reads the digest as unsigned and %032x restores leading zeros, giving the same
		// form as StrUtil.md5 without calling it.
		return String.format("%032x", new BigInteger(1, digest));
	}

	@Test
	public void fixUrlPutsTheSiteHostBeforeRelativeAddressesOnly() {
		// Only a leading slash gets the host; mag/x stays unchanged, and both empty and null come
		// back empty.
		assertEquals("https://app.site.example/mag/x", API.fixUrl("/mag/x"));
		assertEquals("https://other.example/a", API.fixUrl("https://other.example/a"));
		assertEquals("mag/x", API.fixUrl("mag/x"));
		assertEquals("", API.fixUrl(""));
		assertEquals("", API.fixUrl(null));
	}

	@Test
	public void userAgentIsSignedWithTheAppCodeAndDeviceId() throws Exception {
		// Limit -1 keeps trailing empty fields, so a blank last field would still be counted.
		String[] fields = API.getUserAgent("abc").split("\\|", -1);
		assertEquals(8, fields.length);
		assertEquals("MAGAPPX", fields[0]);
		assertEquals(string(R.string.build_version) + "-5.9.2-85", fields[1]);
		assertTrue(fields[2].startsWith("Android "));
		String appCode = string(R.string.app_code);
		assertEquals(appCode, fields[3]);
		String deviceId = fields[4];
		// Fields 5 and 6 both hash app code, the literal magapp, the device id and a secret,
		// differing only in the secret.
		assertEquals(md5(appCode + "magapp" + deviceId + string(R.string.app_sign_secret)), fields[5]);
		assertEquals(md5(appCode + "magapp" + deviceId + "YOUR_SIGN_SALT"), fields[6]);
		assertEquals("abc", fields[7]);
		// name1 and name2 are checked only after getUserAgent has run above.
		assertEquals(md5(fields[5]), API.name1);
		assertEquals(md5(fields[6]), API.name2);

		// An empty, "null" or null extra drops the eighth field entirely, leaving seven fields
		// with no trailing bar.
		String withoutExtra = API.getUserAgent("");
		assertEquals(String.join("|", Arrays.copyOf(fields, 7)), withoutExtra);
		assertEquals(withoutExtra, API.getUserAgent("null"));
		assertEquals(withoutExtra, API.getUserAgent(null));
	}

	@Test
	public void endpointsPointAtTheirOwnPaths() {
		String meet = string(R.string.make_friends_domain);
		String column = string(R.string.pay_column_domain);
		assertEquals(meet, API.METT);
		// Paths are appended straight onto the domain resources with no separator added.
		assertEquals(meet + "api/meet/v1/cardList", API.MemberMakeFriends.cardList);
		assertEquals(column + "api/v2/column/getColumnInfo", API.SpecialColumn.getColumnInfo);
		// Recharge uses basePre rather than the column domain, though it sits under SpecialColumn.
		assertEquals(API.basePre + "mag/user/v1/virtualCurrency/budgetRecharge", API.SpecialColumn.recharge);
		// Chat URLs put the app code in as a subdomain, over plain http.
		assertEquals("http://" + string(R.string.app_code) + ".chat.cloud.example/msg/sendMsg", API.Chat.sendMsg);
		assertEquals(API.basePre + "mag/info/v1/pics/contentCancelApplaud", API.Gallery.contentCancelApplaud);
	}
}
