package util;

public final class ChooserConstants {
    /** The file that the camera writes a picture for the page's file chooser to. */
    public static String filePath;
}
