/*
 * Holds the fields of one native ad and carries it between components as a Parcelable. Instances
 * come from MAdDataSource's parser, from setters, or from a Parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, ten strings and then one byte for the
 * adaptive flag, so the two must change together. Each non... check returns true when its field is
 * present: cover and icon must begin with "http", while the other fields need only be non-empty.
 */
package androidx.appcompat.mad.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NativeMAdDetailsCreator;

public class NativeMAdDetails implements Parcelable {

    private String title;
    private String icon;
    private String sponsored;
    private String body;
    private String cover;
    private String cta;
    private String video;
    private String url;
    private String packageName;
    private String smallCover;
    /**
     * Raw flag as set. isAdaptive() also requires a small cover before it reports true.
     */
    private boolean isAdaptive;

    /**
     * Leaves every string null and adaptive false, so every presence check returns false until
     * setters run.
     */
    public NativeMAdDetails() {
    }

    public String getBody() {
        return body;
    }

    public String getCover() {
        return cover;
    }

    public String getCta() {
        return cta;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSmallCover() {
        return smallCover;
    }

    public String getSponsored() {
        return sponsored;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    /**
     * With the flag true but smallCover "", this returns false. With the flag true and smallCover
     * "x", it returns true.
     */
    public boolean isAdaptive() {
        return isAdaptive && nonSmallCoverUrl();
    }

    public boolean nonBody() {
        return body != null && body.length() > 0;
    }

    /**
     * Both "http" and "https" values pass. A relative path or an empty string returns false.
     */
    public boolean nonCoverUrl() {
        return cover != null && cover.startsWith("http");
    }

    public boolean nonCta() {
        return cta != null && cta.length() > 0;
    }

    public boolean nonIconUrl() {
        return icon != null && icon.startsWith("http");
    }

    /**
     * Any non-empty string passes, unlike cover and icon, which must begin with "http".
     */
    public boolean nonSmallCoverUrl() {
        return smallCover != null && smallCover.length() > 0;
    }

    public boolean nonSponsored() {
        return sponsored != null && sponsored.length() > 0;
    }

    public boolean nonTitle() {
        return title != null && title.length() > 0;
    }

    public boolean nonVideo() {
        return video != null && video.length() > 0;
    }

    public void setAdaptive(boolean adaptive) {
        isAdaptive = adaptive;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSmallCover(String smallCover) {
        this.smallCover = smallCover;
    }

    public void setSponsored(String sponsored) {
        this.sponsored = sponsored;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    @Override
    public String toString() {
        return "NativeMAdDetails{" +
                "title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", sponsored='" + sponsored + '\'' +
                ", body='" + body + '\'' +
                ", cover='" + cover + '\'' +
                ", cta='" + cta + '\'' +
                ", video='" + video + '\'' +
                ", url='" + url + '\'' +
                ", packageName='" + packageName + '\'' +
                ", smallCover='" + smallCover + '\'' +
                ", isAdaptive=" + isAdaptive +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that NativeMAdDetails(Parcel) reads back, so fields
        // cannot be reordered on one side only.
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.sponsored);
        dest.writeString(this.body);
        dest.writeString(this.cover);
        dest.writeString(this.cta);
        dest.writeString(this.video);
        dest.writeString(this.url);
        dest.writeString(this.packageName);
        dest.writeString(this.smallCover);
        // The boolean is written as one byte, 1 or 0, and read back as true when greater than 0.
        dest.writeByte((byte) (this.isAdaptive ? 1 : 0));
    }

    public NativeMAdDetails(String title, String icon, String sponsored, String body, String cover,
                            String cta, String video, String url, String packageName) {
        // This form leaves smallCover null and adaptive false, so isAdaptive() and
        // nonSmallCoverUrl() return false.
        this(title, icon, sponsored, body, cover, cta, video, url, packageName, null, false);
    }

    public NativeMAdDetails(String title, String icon, String sponsored, String body, String cover,
                            String cta, String video, String url, String packageName,
                            String smallCover, boolean isAdaptive) {
        this.title = title;
        this.icon = icon;
        this.sponsored = sponsored;
        this.body = body;
        this.cover = cover;
        this.cta = cta;
        this.video = video;
        this.url = url;
        this.packageName = packageName;
        this.smallCover = smallCover;
        this.isAdaptive = isAdaptive;
    }

    /**
     * Must mirror writeToParcel field for field. A mismatch shifts every later value into the
     * wrong field.
     */
    public NativeMAdDetails(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
        this.sponsored = in.readString();
        this.body = in.readString();
        this.cover = in.readString();
        this.cta = in.readString();
        this.video = in.readString();
        this.url = in.readString();
        this.packageName = in.readString();
        this.smallCover = in.readString();
        this.isAdaptive = in.readByte() > 0;
    }

    /**
     * Android reads the class back from a Parcel through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<NativeMAdDetails> CREATOR = new NativeMAdDetailsCreator(7);
}
