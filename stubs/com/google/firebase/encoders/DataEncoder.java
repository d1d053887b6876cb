// Stands in for the data encoder of Firebase's encoders library (not served).
package com.google.firebase.encoders;

/**
 * Empty here; the library's DataEncoder declares encode methods.
 */
public interface DataEncoder {
}
