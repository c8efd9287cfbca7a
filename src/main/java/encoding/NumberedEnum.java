package encoding;

/** An enum whose constants carry a fixed numeric code. */
public interface NumberedEnum {
    int getValue();
}
