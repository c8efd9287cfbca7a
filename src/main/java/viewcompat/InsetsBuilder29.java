package viewcompat;

/** Builds window insets on API 29. */
public class InsetsBuilder29 extends InsetsBuilder {
}
