/*
 * Reads two site domains from string resources into public fields; built before
 * MagApplication.onCreate runs, the null context would throw here.
 */
package net.duohuo.magappx;

import android.content.Context;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;

/**
 * The site's domains, from the string resources of the same names. Made once by Ioc.get.
 */
public class SiteConfig {

	public String make_friends_domain;

	public String pay_column_domain;

	public SiteConfig(){
		Context context = Ioc.getApplicationContext();
		make_friends_domain = context.getString(R.string.make_friends_domain);
		pay_column_domain = context.getString(R.string.pay_column_domain);
	}
}
