// Stands in for Firebase components' Provider (com.google.firebase.inject.Provider), copied by R8 into inject.
package inject;

public interface ValueProvider {
    Object get();
}
