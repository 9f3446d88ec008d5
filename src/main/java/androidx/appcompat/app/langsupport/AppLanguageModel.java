/*
 * An immutable language row holding a flag drawable id, a display title and a code, which can be
 * passed through a Parcel. writeToParcel writes the icon, title and code in that order, and the
 * Parcel constructor reads them back in the same order, so the two must change together.
 */
package androidx.appcompat.app.langsupport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class AppLanguageModel implements Parcelable {
    /**
     * A value of 0 means no flag, as produced by AppLanguageFlagUtil for unknown codes.
     */
    private final int icon;
    private final String title;
    private final String code;

    public AppLanguageModel(int icon, String title, String code) {
        this.icon = icon;
        this.title = title;
        this.code = code;
    }

    /**
     * The fields are read in the same order writeToParcel writes them: int, then title, then code.
     */
    public AppLanguageModel(Parcel in) {
        icon = in.readInt();
        title = in.readString();
        code = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<AppLanguageModel> CREATOR = new Creator<AppLanguageModel>() {
        @Override
        public AppLanguageModel createFromParcel(Parcel in) {
            return new AppLanguageModel(in);
        }

        @Override
        public AppLanguageModel[] newArray(int size) {
            return new AppLanguageModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "LanguageModel{" +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeString(title);
        dest.writeString(code);
    }
}
