/*
 * Reads a Parcelable class's static CREATOR by reflection; reified T supplies the class, and a
 * non-Creator value throws.
 */
package parcel

import android.os.Parcelable

inline fun <reified T : Parcelable> getParcelCreator(): Parcelable.Creator<T> {
    val creatorField = T::class.java.getDeclaredField("CREATOR")
    return creatorField.get(null) as? Parcelable.Creator<T>
        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.simpleName}")
}
