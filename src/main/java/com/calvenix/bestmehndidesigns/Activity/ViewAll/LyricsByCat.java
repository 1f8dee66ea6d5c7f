/*
 * Declares an empty class with no fields or methods.
 */
package com.calvenix.bestmehndidesigns.Activity.ViewAll;

public class LyricsByCat {
}
