package com.prirador;

public final class BuildConfig {
}
