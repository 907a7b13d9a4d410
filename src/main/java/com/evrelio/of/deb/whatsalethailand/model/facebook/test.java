/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.evrelio.of.deb.whatsalethailand.model.facebook;

public class test {
}
