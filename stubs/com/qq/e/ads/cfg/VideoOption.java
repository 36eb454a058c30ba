/*
 * Stand-in for the Tencent GDT ads SDK's video settings (com.qq.e.ads.cfg.VideoOption and its
 * Builder). The stand-in serves no ads, so the settings are only kept.
 */
package com.qq.e.ads.cfg;

public class VideoOption {

	private final int autoPlayPolicy;
	private final boolean autoPlayMuted;

	private VideoOption(Builder builder) {
		autoPlayPolicy = builder.autoPlayPolicy;
		autoPlayMuted = builder.autoPlayMuted;
	}

	public static final class AutoPlayPolicy {

		public static final int WIFI = 0;

		private AutoPlayPolicy() {
		}
	}

	public static class Builder {

		private int autoPlayPolicy = AutoPlayPolicy.WIFI;
		private boolean autoPlayMuted = true;

		public Builder setAutoPlayPolicy(int autoPlayPolicy) {
			this.autoPlayPolicy = autoPlayPolicy;
			return this;
		}

		public Builder setAutoPlayMuted(boolean autoPlayMuted) {
			this.autoPlayMuted = autoPlayMuted;
			return this;
		}

		public VideoOption build() {
			return new VideoOption(this);
		}
	}
}
