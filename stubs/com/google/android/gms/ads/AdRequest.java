package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves. A request carries nothing: no ad
 * is ever served.
 */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
