/*
 * Empty subclass of BaseDetailViewHolder that adds no fields or methods.
 */
package com.evrelio.of.deb.whatsalethailand.pages.promotion.view;

public class DetailViewHolder extends BaseDetailViewHolder {
}
