package codec;

public final class ParcelHelper {
    /** The version of the parcel layout that requests are written in. */
    public static int version = 1;
}
