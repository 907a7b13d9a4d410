package com.evrelio.of.deb.whatsalethailand;

/**
 * Build constants: the build's variant.
 */
public final class BuildConfig {
    public static final AppSetting.Variants variant = AppSetting.Variants.STAGING;
}
