package nav;

public final class WorkData {
    public static final String TAG = "WorkData";
}
