/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.view;

public class BaseDetailViewHolder {
}
