/*
 * Declares an empty class with no fields or methods.
 */
package com.evrelio.of.deb.whatsalethailand.toast;

public class BadgeBlinkToast {
}
