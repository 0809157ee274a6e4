// Stand-in for the old AdMob SDK's ad size, in dp.
package com.google.ads;

public enum AdSize {
	BANNER(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
