/*
 * Wraps PropertyMapper and ShortcutInfo.Builder calls in static helpers. Each mapping helper
 * registers one view attribute name with the inspector's mapper and returns the integer id the
 * mapper assigns. An inspection companion normally keeps that id for reading the property's value
 * later. Most helpers take the attribute id from the caller as n; textOff, textOn and thumb use
 * fixed framework attribute ids instead. The three ShortcutInfo helpers return nothing and only
 * set one field on the given builder.
 */
package unnamed;

import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

/**
 * Has only static members, so it is never instantiated. PropertyMapper and these
 * ShortcutInfo.Builder setters require API level 29, so callers need an SDK check before using
 * them on older devices.
 */
public abstract class PropertyMapperAttributes {
    public static int showText(PropertyMapper propertyMapper, int n) {
        // mapBoolean, mapInt and mapObject set the value kind the inspector expects, so each name
        // must be paired with the mapper method that matches the attribute's real type.
        return propertyMapper.mapBoolean("showText", n);
    }

    public static int splitTrack(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapBoolean("splitTrack", n);
    }

    public static int switchMinWidth(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("switchMinWidth", n);
    }

    public static int switchPadding(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("switchPadding", n);
    }

    public static int textOff(PropertyMapper propertyMapper) {
        // Passes the framework id android.R.attr.textOff rather than a caller value; textOn and
        // thumb do the same with their own ids.
        return propertyMapper.mapObject("textOff", android.R.attr.textOff);
    }

    public static int thumbTextPadding(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("thumbTextPadding", n);
    }

    public static void applyLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        // Mutates the caller's builder in place; the locus id takes effect only when the builder
        // is later built.
        builder.setLocusId(locusId);
    }

    public static void applyLongLived(ShortcutInfo.Builder builder, boolean bl) {
        builder.setLongLived(bl);
    }

    public static void applyPersons(ShortcutInfo.Builder builder, Person[] personArray) {
        builder.setPersons(personArray);
    }

    public static int textOn(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("textOn", android.R.attr.textOn);
    }

    public static int thumbTint(PropertyMapper propertyMapper, int n) {
        // Tints and tint modes are not primitives, so they go through mapObject. The thumb pair
        // here mirrors the track pair further down.
        return propertyMapper.mapObject("thumbTint", n);
    }

    public static int collapseContentDescription(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("collapseContentDescription", n);
    }

    public static int titleMarginTop(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("titleMarginTop", n);
    }

    public static int collapseIcon(PropertyMapper propertyMapper, int n) {
        // Drawables such as collapseIcon, logo and track are likewise mapped as objects, whereas
        // the inset and margin sizes use mapInt.
        return propertyMapper.mapObject("collapseIcon", n);
    }

    public static int contentInsetEnd(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetEnd", n);
    }

    public static int contentInsetEndWithActions(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetEndWithActions", n);
    }

    public static int contentInsetLeft(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetLeft", n);
    }

    public static int contentInsetRight(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetRight", n);
    }

    public static int contentInsetStart(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetStart", n);
    }

    public static int contentInsetStartWithNavigation(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapInt("contentInsetStartWithNavigation", n);
    }

    public static int logo(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("logo", n);
    }

    public static int thumb(PropertyMapper propertyMapper) {
        return propertyMapper.mapObject("thumb", android.R.attr.thumb);
    }

    public static int thumbTintMode(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("thumbTintMode", n);
    }

    public static int logoDescription(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("logoDescription", n);
    }

    public static int menu(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("menu", n);
    }

    public static int track(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("track", n);
    }

    public static int trackTint(PropertyMapper propertyMapper, int n) {
        return propertyMapper.mapObject("trackTint", n);
    }

    public static int trackTintMode(PropertyMapper propertyMapper, int n) {
        // Last of the track group. It mirrors thumbTintMode but registers its own name, so the two
        // receive separate ids.
        return propertyMapper.mapObject("trackTintMode", n);
    }
}
