package viewcompat;

/** Builds window insets on API 30 and up. */
public class InsetsBuilder30 extends InsetsBuilder29 {
}
