/*
 * Base for contact encoders that build two parallel texts. One is a machine-readable string of
 * prefix:value entries, each closed by a suffix character; the other is a display string with one
 * value per line. Subclasses implement encode, and the static helpers trim input and drop blank
 * values before appending.
 */
package com.evrelio.of.deb.whatsalethailand.util.zxing;

import java.util.Collection;
import java.util.HashSet;

/**
 * Shared base class for the contact encoder classes.
 *
 */
abstract class ContactEncoder {

  abstract String[] encode(Iterable<String> names,
                           String organization,
                           Iterable<String> addresses,
                           Iterable<String> phones,
                           Iterable<String> phoneTypes,
                           Iterable<String> emails,
                           String url);

  static String trim(String value) {
    String trimmed = value == null ? null : value.trim();
    // Maps null and whitespace-only input to null, so callers test a single condition.
    return trimmed == null || trimmed.length() == 0 ? null : trimmed;
  }

  static void doAppend(StringBuilder newContents,
                       StringBuilder newDisplayContents,
                       String prefix,
                       String value,
                       Formatter formatter,
                       char suffix) {
    String trimmed = trim(value);
    if (trimmed != null) {
      // Example: prefix ORG, value " Shop " and suffix ';' append ORG:, the formatted Shop and
      // ';', and the display gets the line Shop. The formatter must be non-null.
      newContents.append(prefix).append(':').append(formatter.format(trimmed)).append(suffix);
      newDisplayContents.append(trimmed).append('\n');
    }
  }

  static void doAppendUpToUnique(StringBuilder newContents,
                                 StringBuilder newDisplayContents,
                                 String prefix,
                                 Iterable<String> values,
                                 int max,
                                 Formatter formatter,
                                 Formatter numberValidatorAndFormatter,
                                 char suffix) {
    if (values == null) {
      return;
    }
    int i = 0;
    Collection<String> uniques = new HashSet<>(2);
    for (String value : values) {
      String trimmed = trim(value);
      // Duplicates are judged after trimming, so " a" and "a" count once. max counts appended
      // values rather than inputs, and the loop stops once max is reached.
      if (trimmed != null && trimmed.length() > 0 && !uniques.contains(trimmed)) {
        newContents.append(prefix).append(':').append(
            numberValidatorAndFormatter.format(trimmed)).append(suffix);
        // A null display formatter shows the trimmed value as is, while the number formatter is
        // always called.
        newDisplayContents.append(formatter == null ? trimmed : formatter.format(trimmed)).append('\n');
        if (++i == max) {
          break;
        }
        uniques.add(trimmed);
      }
    }
  }
}
