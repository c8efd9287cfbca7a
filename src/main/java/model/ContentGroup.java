/*
 * A Parcelable group of texts: its title and then its string list are written and read back in
 * that order, so writeToParcel and CREATOR must keep the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A group of texts, each an HTML string. */
public class ContentGroup implements Parcelable {
    public String title;
    public ArrayList<String> contents;

    public ContentGroup(String title, ArrayList<String> contents) {
        this.title = title;
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeStringList(contents);
    }

    public static final Creator<ContentGroup> CREATOR = new Creator<ContentGroup>() {
        @Override
        public ContentGroup createFromParcel(Parcel in) {
            // A null list that writeStringList wrote reads back as null.
            return new ContentGroup(in.readString(), in.createStringArrayList());
        }

        @Override
        public ContentGroup[] newArray(int size) {
            return new ContentGroup[size];
        }
    };
}
