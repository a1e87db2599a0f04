package com.pridenor.batterysaverbatterydoctor;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
