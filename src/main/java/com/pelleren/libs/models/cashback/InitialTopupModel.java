package com.pelleren.libs.models.cashback;

/**
 * The answer of an initial top-up check; callers only pass it on.
 */
public class InitialTopupModel {

}
