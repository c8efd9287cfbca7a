package typeface;

/** Reads the weight and slant of a font entry. */
public interface StyleExtractor {
    int getWeight(Object font);

    boolean isItalic(Object font);
}
