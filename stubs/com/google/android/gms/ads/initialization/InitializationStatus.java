// Stand-in for Google's Mobile Ads SDK, which no registry here serves: the status handed to the
// initialization listener.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
