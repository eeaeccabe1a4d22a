// Stand-in for Google's Mobile Ads SDK, which no registry here serves: an empty view in the
// banner's place. No ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Empty here; the SDK fetches and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
