// Stands in for a Kotlin stdlib facade class (kotlin.sequences.SequencesKt__*) that R8 made the base of Sequences.
package app.locale;

public class SequencesFacade {
}
