package fenrato.gpslocation;

/** What the Android Gradle plugin would generate; this build has no Gradle. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "fenrato.gpslocation";
}
