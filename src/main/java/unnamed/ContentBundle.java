/*
 * Holds string lists, an array of parcelable items, typed item and group lists, a version and a
 * title, and writes them field by field to an Android parcel. Reading back goes through the shared
 * creator built with selector 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ContentBundle implements Parcelable {
    public static final Parcelable.Creator<ContentBundle> CREATOR = new BundleCreator(8);
    public ArrayList altTags;
    public ParcelItem[] items;
    public int version;
    public ArrayList tags;
    public String title;
    public ArrayList categories;
    public ArrayList typedItems;
    public ArrayList typedGroups;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is the wire layout: tags, alt tags, item array, version, title,
        // categories, typed items, typed groups. Any reader must consume the fields in exactly
        // this sequence.
        parcel.writeStringList(this.tags);
        parcel.writeStringList(this.altTags);
        parcel.writeTypedArray(this.items, i);
        parcel.writeInt(this.version);
        parcel.writeString(this.title);
        parcel.writeStringList(this.categories);
        parcel.writeTypedList(this.typedItems);
        parcel.writeTypedList(this.typedGroups);
    }
}
