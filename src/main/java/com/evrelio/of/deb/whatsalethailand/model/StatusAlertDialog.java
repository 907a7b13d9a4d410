/*
 * Declares two constants, MISSION then BADGE, with ordinals 0 and 1.
 */
package com.evrelio.of.deb.whatsalethailand.model;

public enum  StatusAlertDialog {
    MISSION,BADGE
}
