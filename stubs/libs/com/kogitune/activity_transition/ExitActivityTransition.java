// Stand-in for activity_transition ExitActivityTransition (not served): only a field type in the callers.
package com.kogitune.activity_transition;

/** Declared as a field and never used, so it has no members. */
public class ExitActivityTransition {
}
