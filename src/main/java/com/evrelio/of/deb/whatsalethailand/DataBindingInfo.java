/*
 * An empty public class with only a no-argument constructor and no state.
 */
package com.evrelio.of.deb.whatsalethailand;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
