package ch.brivetro.fuw;

/** Build constants (no Gradle here, so written by hand). */
public final class BuildConfig {
  public static final boolean SHOW_DAY_PASS = true;
}
