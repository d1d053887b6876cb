// Stands in for the JSON data encoder of Firebase's encoders library, under its obfuscated name.
package gb;

public final class a_2 {
}
