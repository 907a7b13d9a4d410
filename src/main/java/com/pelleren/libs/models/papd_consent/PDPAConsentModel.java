package com.pelleren.libs.models.papd_consent;

/**
 * The user's consent answer; callers only pass it on.
 */
public class PDPAConsentModel {

}
