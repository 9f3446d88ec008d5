/*
 * A Room entity for table tbl_preset that is also Parcelable, so a preset can be put into an
 * Intent or Bundle. Room builds rows through the no-argument constructor, since both secondary
 * constructors carry @Ignore. copyTo and the Parcel write/read pair each handle all six fields,
 * including isLocked, which is never stored.
 */
package com.live.wallpaper.fluidwallpaper.magic.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A fluid preset: its thumbnail, its config string (the Config.toText() format) and its flag from
 * utils/Constants (1 trending, 2 premium, 3 new, 5 created by the user, 0 none of these).
 */
@Entity(tableName = "tbl_preset")
open class PresetModel() : Parcelable {
    /**
     * An id of 0 means the row is not inserted yet; with autoGenerate, Room assigns a new row id
     * on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0

    @ColumnInfo(name = "_flag")
    var flag: Int = 0

    @ColumnInfo(name = "_favourite")
    var isFavourite: Boolean = false

    @ColumnInfo(name = "_icon")
    var icon: String? = null

    @ColumnInfo(name = "_config")
    var config: String? = null

    // Worked out by MainViewModel.filterPreset, never stored.
    @Ignore
    var isLocked: Boolean = false

    @Ignore
    constructor(id: Long) : this() {
        this.id = id
    }

    /**
     * Leaves id at 0, so inserting this instance makes Room generate its id.
     */
    @Ignore
    constructor(flag: Int, icon: String?, config: String?) : this() {
        this.flag = flag
        this.icon = icon
        this.config = config
    }

    /**
     * Overwrites all six fields of target, including isLocked and id, so target afterwards matches
     * this preset field by field.
     */
    fun copyTo(target: PresetModel) {
        target.id = id
        target.flag = flag
        target.isFavourite = isFavourite
        target.icon = icon
        target.config = config
        target.isLocked = isLocked
    }

    /**
     * The write order here must match the read order in createFromParcel exactly: long, int, int,
     * string, string, int. Booleans travel as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(flag)
        dest.writeInt(if (isFavourite) 1 else 0)
        dest.writeString(icon)
        dest.writeString(config)
        dest.writeInt(if (isLocked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PresetModel> {
            // Reads the fields in the same order as writeToParcel; any non-zero int reads back as
            // true.
            override fun createFromParcel(source: Parcel): PresetModel = PresetModel().apply {
                id = source.readLong()
                flag = source.readInt()
                isFavourite = source.readInt() != 0
                icon = source.readString()
                config = source.readString()
                isLocked = source.readInt() != 0
            }

            override fun newArray(size: Int): Array<PresetModel?> = arrayOfNulls(size)
        }
    }
}
