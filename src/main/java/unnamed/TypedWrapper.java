package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * One object serving many callback interfaces. Each method casts target to the type it needs, so
 * call only the methods that match the object this instance was built with.
 */
public class TypedWrapper implements OnUserEarnedRewardListener, MenuItemHoverListener, CardImpl, ChildViewListener, ContentInfoSource, ImageHeaderReader, SplitStrategy, RequestManagerTreeNode, VisibilityTarget, MediaViewListener, AnimationFactory, EbmlProcessor, LoaderErrorThrower, HandlerWrapper, OnApplyWindowInsetsListener, TransformationCallback, IntentSenderForResultStarter, TargetHolder {
    public static Class classRef;
    public static boolean classLookupDone;
    public static Method cachedMethod;
    public static boolean lookupDone;
    public static Method cachedSetMethod;
    public static boolean setMethodLookupDone;
    public int type;
    public Object target;

    /**
     * The caller must pair target with a matching type tag; only toString and onApplyWindowInsets
     * read the tag.
     */
    public TypedWrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 26. A null matcher throws NullPointerException here rather than at first use.
     */
    public TypedWrapper(Matcher matcher) {
        type = 26;
        target = Preconditions.checkNotNull(matcher);
    }

    /**
     * The target is built from the type alone; the second argument is never read.
     */
    public TypedWrapper(int type, int unused) {
        this.type = type;
        // type 10 keeps a pool queue, type 17 holds nothing, every other type holds a RectF
        if (type != 10) {
            if (type != 17) {
                target = new RectF();
                return;
            }
            return;
        }
        target = new ArrayDeque<>();
    }

    /**
     * Type 20 with a BoundedBuffer of capacity 5; the argument is never read.
     */
    public TypedWrapper(Object unused) {
        type = 20;
        target = new BoundedBuffer(5);
    }

    public TypedWrapper(Field field, int unused) {
        this(field);
    }

    /**
     * Type 28. Access checks are turned off once here so setField can write non-public fields.
     */
    public TypedWrapper(Field field) {
        type = 28;
        target = field;
        field.setAccessible(true);
    }

    /**
     * Type 6, the only type that toString prints in its own form. A null info throws at once.
     */
    public TypedWrapper(ContentInfo info) {
        type = 6;
        target = androidx.core.util.Preconditions.checkNotNull(info);
    }

    /**
     * Type 18, so the Matroska element callbacks forward to this extractor.
     */
    public TypedWrapper(MatroskaExtractor extractor) {
        this(extractor, 18);
    }

    @Override
    public final MatchSplitIterator split(Splitter splitter, CharSequence toSplit) {
        RegexPattern regexPattern = (RegexPattern) target;
        return new MatchSplitIterator(splitter, toSplit, new TypedWrapper(regexPattern.pattern.matcher(toSplit)));
    }

    /**
     * The card's a field must already hold a CardDrawable, which initialize stores before any
     * padding work.
     */
    public static CardDrawable unwrapDrawable(PaddedCard card) {
        return (CardDrawable) ((androidx.cardview.widget.a_2) card).a;
    }

    @Override
    public final Animation createAnimation(Context context) {
        return (Animation) target;
    }

    @Override
    public final Uri getLinkUri2() {
        return ((ContentInfo) target).getLinkUri();
    }

    @Override
    public final void onPaddingReset(PaddedCard card) {
    }

    @Override
    public final void binaryElement(int id, int contentsSize, ExtractorInput input) throws IOException {
        ((MatroskaExtractor) target).binaryElement(id, contentsSize, input);
    }

    /**
     * Minimum sizes are rounded up with ceil so the card is never smaller than its shadows need.
     */
    @Override
    public final void updatePadding(PaddedCard card) {
        Rect shadowPadding = new Rect();
        unwrapDrawable(card).getPadding(shadowPadding);
        int hPadding = (int) Math.ceil(getMinWidth(card));
        int vPadding = (int) Math.ceil(getMinHeight(card));
        ((androidx.cardview.widget.a_2) card).a(hPadding, vPadding);
        ((androidx.cardview.widget.a_2) card).b(shadowPadding.left, shadowPadding.top,
                shadowPadding.right, shadowPadding.bottom);
    }

    /**
     * Access checks were turned off in the constructor, so an IllegalAccessException here is not
     * expected and becomes an AssertionError.
     */
    public final void setField(Object obj, Object value) {
        try {
            ((Field) target).set(obj, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int readUInt16() throws IOException {
        // Big-endian: Java evaluates the left read first, so it is the high byte. Bytes 0x12, 0x34
        // give 0x1234 = 4660.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    /**
     * The loader's own error is raised first; a fatal manifest error kept on the source is raised
     * only if the loader has none.
     */
    @Override
    public final void maybeThrowError() throws IOException {
        ((DashMediaSource) target).loader.maybeThrowError();
        if (((DashMediaSource) target).manifestFatalError != null) {
            throw ((DashMediaSource) target).manifestFatalError;
        }
    }

    /**
     * Keeps the first shadow argument at the current shadowSize and replaces the second. Padding
     * is recomputed because it depends on maxShadowSize.
     */
    @Override
    public final void setElevation(PaddedCard card, float elevation) {
        CardDrawable drawable = unwrapDrawable(card);
        drawable.setShadowSize(drawable.shadowSize, elevation);
        updatePadding(card);
    }

    @Override
    public final void maybeThrowError(int loadErrorHandlingPolicy) throws IOException {
        ((DashMediaSource) target).loader.maybeThrowError(loadErrorHandlingPolicy);
        if (((DashMediaSource) target).manifestFatalError != null) {
            throw ((DashMediaSource) target).manifestFatalError;
        }
    }

    @Override
    public final Bundle getExtras() {
        return ((ContentInfo) target).getExtras();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public final void removeCallbacksAndMessages(Object token) {
        ((Handler) target).removeCallbacksAndMessages(token);
    }

    @Override
    public final void endMasterElement(int id) throws ParserException {
        ((MatroskaExtractor) target).endMasterElement(id);
    }

    @Override
    public final ColorStateList getBackgroundColor(PaddedCard card) {
        return unwrapDrawable(card).background;
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        ((androidx.appcompat.view.menu.c) target).g_3.removeCallbacksAndMessages(null);
        int menuIndex = -1;
        for (int i = 0, count = ((androidx.appcompat.view.menu.c) target).i.size(); i < count; i++) {
            if (menu == ((MenuEntry) ((androidx.appcompat.view.menu.c) target).i.get(i)).menu) {
                menuIndex = i;
                break;
            }
        }
        // A menu that is not in the list gets no delayed task.
        if (menuIndex == -1) {
            return;
        }
        // nextEntry stays null when the hovered menu is the last entry.
        int nextIndex = menuIndex + 1;
        MenuEntry nextEntry = nextIndex < ((androidx.appcompat.view.menu.c) target).i.size() ? (MenuEntry) ((androidx.appcompat.view.menu.c) target).i.get(nextIndex) : null;
        MenuHoverTask runnable = new MenuHoverTask(1, this, nextEntry, item, menu);
        // the hover action runs after a short delay, keyed by the hovered menu
        long time = SystemClock.uptimeMillis() + 200;
        ((androidx.appcompat.view.menu.c) target).g_3.postAtTime(runnable, menu, time);
    }

    /**
     * Cancels only the tasks posted with this menu as their token.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        ((androidx.appcompat.view.menu.c) target).g_3.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onComplete(MediaView mediaView) {
        // The callback may be absent; it is checked before the call.
        if (FacebookRtbNativeAd.b((FacebookRtbNativeAd) target) != null) {
            FacebookRtbNativeAd.b((FacebookRtbNativeAd) target).onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void setColor(PaddedCard card, ColorStateList color) {
        CardDrawable drawable = unwrapDrawable(card);
        drawable.setBackground(color);
        drawable.invalidateSelf();
    }

    @Override
    public final void onScaleChanged(View view) {
        FloatingActionButton fab = (FloatingActionButton) view;
        ((BottomAppBar) target).materialShapeDrawable.setInterpolation(fab.getVisibility() == 0 && ((BottomAppBar) target).fabAnchorMode == 1 ? fab.getScaleY() : 0.0F);
    }

    @Override
    public final void integerElement(int id, long value) throws ParserException {
        ((MatroskaExtractor) target).integerElement(id, value);
    }

    @Override
    public final boolean isLevel1Element(int id) {
        return ((MatroskaExtractor) target).isLevel1Element(id);
    }

    @Override
    public final void onTranslationChanged(View view) {
        FloatingActionButton fab = (FloatingActionButton) view;
        // Translation is tracked only in anchor mode 1.
        if (((BottomAppBar) target).fabAnchorMode != 1) {
            return;
        }
        float fabTranslationX = fab.getTranslationX();
        // The shape is invalidated only when an offset really changes, which avoids redraws on
        // every callback.
        if (((BottomAppBar) target).getTopEdgeTreatment().getHorizontalOffset() != fabTranslationX) {
            ((BottomAppBar) target).getTopEdgeTreatment().setHorizontalOffset(fabTranslationX);
            ((BottomAppBar) target).materialShapeDrawable.invalidateSelf();
        }
        float fabTranslationY = -fab.getTranslationY();
        // Upward movement is a negative translationY and becomes a positive offset; downward
        // movement clamps to 0. For example, -12 gives 12 and 8 gives 0.
        float cradleVerticalOffset = Math.max(0.0F, fabTranslationY);
        if (((BottomAppBar) target).getTopEdgeTreatment().getCradleVerticalOffset() != cradleVerticalOffset) {
            ((BottomAppBar) target).getTopEdgeTreatment().setCradleVerticalOffset(cradleVerticalOffset);
            ((BottomAppBar) target).materialShapeDrawable.invalidateSelf();
        }
        ((BottomAppBar) target).materialShapeDrawable.setInterpolation(fab.getVisibility() == 0 ? fab.getScaleY() : 0.0F);
    }

    @Override
    public final Looper getLooper() {
        return ((Handler) target).getLooper();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Negative radii throw. Others round half up to whole pixels: 3.4 becomes 3 and 3.5 becomes 4.
     */
    @Override
    public final void setRadius(PaddedCard card, float radius) {
        CardDrawable drawable = unwrapDrawable(card);
        if (radius < 0) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        float newRadius = (int) (radius + 0.5f);
        // The drawable is marked dirty only on a real change, but padding is recomputed on every
        // call.
        if (drawable.cornerRadius != newRadius) {
            drawable.cornerRadius = newRadius;
            drawable.dirty = true;
            drawable.invalidateSelf();
        }
        updatePadding(card);
    }

    /**
     * The vertical form counts 1.5 times the shadow size. With shadow 4, corner 8 and inset 1:
     * max(4, 8+1+3)*2 + (1+6)*2 = 24+14 = 38.
     */
    @Override
    public final float getMinHeight(PaddedCard card) {
        CardDrawable drawable = unwrapDrawable(card);
        float borderWidth = drawable.maxShadowSize;
        float cornerRadius = drawable.cornerRadius;
        float verticalEdgePadding = drawable.insetShadow;
        return Math.max(borderWidth, cornerRadius + verticalEdgePadding + ((borderWidth * 1.5f) / 2f)) * 2f + (verticalEdgePadding + (drawable.maxShadowSize * 1.5f)) * 2f;
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {
    }

    /**
     * This node has no descendants; the set is empty and cannot be modified.
     */
    @Override
    public final Set getDescendants() {
        return Collections.emptySet();
    }

    /**
     * The target must be a SimpleRewardedAdManager whose tempAdListener is set; the listener's
     * manager does the counting and gets the callback.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        RewardedAdListener listener = ((SimpleRewardedAdManager) target).tempAdListener;
        AdEnum adEnum = AdEnum.ADM;
        String rewardType = rewardItem.getType();
        String amount = String.valueOf(rewardItem.getAmount());
        int maxRewarded = AdUnitID.MAX_REWARDED;
        SimpleRewardedAdManager manager = listener.manager;
        int rewardCount;
        // Rewards are counted and logged per placement only when MAX_REWARDED is positive;
        // otherwise the log reports 0.
        if (maxRewarded > 0) {
            String placementId = manager.getPlacementId(adEnum);
            rewardCount = manager.mRewardedTracking.incrementAndGetAdClick(manager.context(), placementId);
            manager.mRewardedTracking.logClicks(manager.context(), placementId, rewardCount);
        } else {
            rewardCount = 0;
        }
        if (AdLogUtil.isDebug()) {
            AdLogUtil.log(adEnum.name() + ", RewardedVideo rewarded. (type: " + rewardType + ", amount: " + amount + "). "
                    + rewardCount + " times rewarded per day");
        }
        manager.setCallbackAAdRewarded(adEnum, rewardType, amount);
    }

    @Override
    public final String toString() {
        // Only the ContentInfo type (6) has its own text form.
        switch (type) {
            case 6:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * With shadow 4, corner 8 and inset 1: max(4, 8+1+2)*2 + (4+1)*2 = 22+10 = 32, narrower than
     * the height form.
     */
    @Override
    public final float getMinWidth(PaddedCard card) {
        CardDrawable drawable = unwrapDrawable(card);
        float borderWidth = drawable.maxShadowSize;
        float cornerRadius = drawable.cornerRadius;
        float verticalEdgePadding = drawable.insetShadow;
        return Math.max(borderWidth, cornerRadius + verticalEdgePadding + (borderWidth / 2f)) * 2f + (drawable.maxShadowSize + verticalEdgePadding) * 2f;
    }

    @Override
    public final boolean hasMessages(int what) {
        return ((Handler) target).hasMessages(what);
    }

    @Override
    public final Message obtainMessage(int what) {
        return ((Handler) target).obtainMessage(what);
    }

    @Override
    public final Message obtainMessage(int what, int arg1, int arg2) {
        return ((Handler) target).obtainMessage(what, arg1, arg2);
    }

    @Override
    public final void floatElement(int id, double value) throws ParserException {
        ((MatroskaExtractor) target).floatElement(id, value);
    }

    @Override
    public final Message obtainMessage(int what, Object obj) {
        return ((Handler) target).obtainMessage(what, obj);
    }

    @Override
    public final void refreshPreventCornerOverlap(PaddedCard card) {
        // The flag is copied from the card again, then padding follows, because corner padding
        // depends on it.
        CardDrawable drawable = unwrapDrawable(card);
        drawable.addPaddingForCorners = ((androidx.cardview.widget.a_2) card).b.getPreventCornerOverlap();
        drawable.invalidateSelf();
        updatePadding(card);
    }

    @Override
    public final int getElementType(int id) {
        return ((MatroskaExtractor) target).getElementType(id);
    }

    @Override
    public final Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return ((Handler) target).obtainMessage(what, arg1, arg2, obj);
    }

    @Override
    public final boolean post(Runnable runnable) {
        return ((Handler) target).post(runnable);
    }

    @Override
    public final void removeMessages(int what) {
        ((Handler) target).removeMessages(what);
    }

    @Override
    public final boolean sendEmptyMessage(int what) {
        return ((Handler) target).sendEmptyMessage(what);
    }

    @Override
    public final void setVisibility(int visibility) {
        ((View) target).setVisibility(visibility);
    }

    @Override
    public final void onChildAttached(ViewGroup viewGroup, View view) {
    }

    @Override
    public final void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException {
        ((MatroskaExtractor) target).startMasterElement(id, contentPosition, contentSize);
    }

    @Override
    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return ((Handler) target).sendEmptyMessageAtTime(what, uptimeMillis);
    }

    @Override
    public final boolean sendEmptyMessageDelayed(int what, int delayMillis) {
        return ((Handler) target).sendEmptyMessageDelayed(what, delayMillis);
    }

    @Override
    public final void stringElement(int id, String value) throws ParserException {
        ((MatroskaExtractor) target).stringElement(id, value);
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        ((Activity) target).startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type 22 means an AppBarLayout; any other type is cast to CollapsingToolbarLayout.
        switch (type) {
            case 22:
                return ((AppBarLayout) target).onWindowInsetChanged(insets);
            default:
                return ((CollapsingToolbarLayout) target).onWindowInsetChanged(insets);
        }
    }

    /**
     * Loops because a single read may return fewer bytes than asked. Returns a short count at end
     * of stream and throws only when nothing was read. A length of 0 returns 0 without touching
     * the stream.
     */
    @Override
    public final int readFully(int length, byte[] buffer) throws IOException {
        int toRead = length;
        int offset = 0;
        int read = 0;
        while (offset < toRead && (read = ((InputStream) target).read(buffer, offset, toRead - offset)) != -1) {
            offset += read;
        }
        if (offset == 0 && read == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return offset;
    }

    /**
     * A negative count skips nothing. Returns the bytes actually passed, fewer than total when the
     * stream ends first.
     */
    @Override
    public final long skip(long total) throws IOException {
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = ((InputStream) target).skip(remaining);
            if (skipped <= 0L) {
                // skip() made no progress; read a single byte to tell end of stream apart
                if (((InputStream) target).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return total - remaining;
    }

    @Override
    public final short readUnsignedByte() throws IOException {
        // Returns 0..255; end of stream throws instead of returning -1.
        int value = ((InputStream) target).read();
        if (value == -1) {
            throw new DefaultImageHeaderParser.Reader.EndOfFileException();
        }
        return (short) value;
    }

    @Override
    public final float getMaxElevation(PaddedCard card) {
        return unwrapDrawable(card).shadowSize;
    }

    /**
     * Replaces only the first shadow argument and keeps maxShadowSize.
     */
    @Override
    public final void setMinimumWidth(PaddedCard card, float minimumWidth) {
        CardDrawable drawable = unwrapDrawable(card);
        drawable.setShadowSize(minimumWidth, drawable.maxShadowSize);
    }

    /**
     * The drawable must be stored on the card before updatePadding, which reads it back through
     * unwrapDrawable.
     */
    @Override
    public final void initialize(androidx.cardview.widget.a_2 cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        CardDrawable drawable = new CardDrawable(context.getResources(), backgroundColor, radius, elevation, maxElevation);
        drawable.addPaddingForCorners = ((androidx.cardview.widget.a_2) cardView).b.getPreventCornerOverlap();
        drawable.invalidateSelf();
        ((androidx.cardview.widget.a_2) cardView).a = drawable;
        ((androidx.cardview.widget.a_2) cardView).b.setBackgroundDrawable(drawable);
        updatePadding(cardView);
    }

    @Override
    public final float getPaddingBase(PaddedCard card) {
        return unwrapDrawable(card).maxShadowSize;
    }

    @Override
    public final float getCornerRadius(PaddedCard card) {
        return unwrapDrawable(card).cornerRadius;
    }

    @Override
    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return ((Handler) target).postDelayed(runnable, delayMillis);
    }

    /**
     * Valid only for type 10, whose target is the pool queue. The queue is locked because callers
     * may share it across threads; an empty pool yields a new item.
     */
    public final PooledItem obtainItem() {
        PooledItem item;
        synchronized ((Queue) target) {
            item = (PooledItem) ((Queue) target).poll();
        }
        return item == null ? new PooledItem() : item;
    }

    /**
     * Items offered while the pool is full are dropped, not queued.
     */
    public final void recycleItem(PooledItem item) {
        synchronized ((Queue) target) {
            // keep at most 10 pooled items
            if (((Queue) target).size() < 10) {
                ((Queue) target).offer(item);
            }
        }
    }
}
