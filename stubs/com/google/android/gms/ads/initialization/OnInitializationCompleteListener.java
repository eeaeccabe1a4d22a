// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the callback that
// MobileAds.initialize calls when it is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
