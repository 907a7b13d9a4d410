package com.evrelio.of.deb.whatsalethailand.util;

/**
 * The app's name for the library's launcher icon badge, com.pelleren.libs.utils.AppIconNotiUtil.
 */
public class AppIconNotiUtil extends com.pelleren.libs.utils.AppIconNotiUtil {
}
