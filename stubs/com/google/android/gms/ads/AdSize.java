// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the banner size constant.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Carries no size, unlike the SDK's 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
