/*
 * Mutable pair of a public name and int value.
 */
package app.core;

public class NameValue{
    public String name;
    public int value;

    public NameValue(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
