package ws.harmonica.theharmonicaapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
