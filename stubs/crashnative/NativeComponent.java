// Stands in for Firebase Crashlytics' CrashlyticsNativeComponent, copied by R8 into crashnative.
package crashnative;

/**
 * Declares none of the Crashlytics interface's methods.
 */
public interface NativeComponent {
}
