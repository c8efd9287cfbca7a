/*
 * A Parcelable category: its title and then its groups are written and read back in that order, so
 * writeToParcel and CREATOR must keep the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A category and its groups of texts. */
public class CategoryItem implements Parcelable {
    public String title;
    public ArrayList<ContentGroup> items;

    public CategoryItem(String title, ArrayList<ContentGroup> items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeTypedList(items);
    }

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            // Each group is rebuilt through ContentGroup.CREATOR, and a null list that
            // writeTypedList wrote reads back as null.
            return new CategoryItem(in.readString(), in.createTypedArrayList(ContentGroup.CREATOR));
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
}
