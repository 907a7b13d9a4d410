/*
 * Converts one contact field value into its encoded or displayed form.
 */
package com.evrelio.of.deb.whatsalethailand.util.zxing;

interface Formatter {
  String format(String value);
}
