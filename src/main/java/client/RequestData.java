package client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The values of a request sent to a remote service. */
public class RequestData implements Parcelable {
    public final Bundle values;

    public RequestData(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(values);
    }
}
