// Stands in for the animated object type of an animation library, copied by R8 into app.target.
package app.target;

public interface AnimationTarget {
}
