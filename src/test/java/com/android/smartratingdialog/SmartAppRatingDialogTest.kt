/*
 * Exercises SmartAppRatingDialog as builder() configures it: shown() takes the latest dialog and
 * advances the main-looper clock three seconds so every star has appeared, and click performs a
 * click and then runs whatever it posted. Assertions read the dialog's texts, the intents recorded
 * on the activity's shadow and the popup flag in RatingPreferences. Rating with stars ends in the
 * store page or the feedback mail, a close leaves the popup offered, and a rating turns it off.
 * The bottom-sheet variant from showAtBottom goes through the same star and button ids.
 */
package com.android.smartratingdialog

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.RatingPreferences
import java.time.Duration

/**
 * The rating dialog as the home screen's back press opens it (id 12, a feedback address and
 * subject, emoji set 1, an exit button).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartAppRatingDialogTest {
    /**
     * The theme is set on the activity before setup() creates it, so the dialog's views inflate
     * under the app's theme.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.live.wallpaper.fluidwallpaper.magic.R.style.AppTheme)
    }.setup().get()
    /**
     * Receives the dialog passed to the exit callback, one entry per call.
     */
    private val exited = mutableListOf<SmartAppRatingDialog>()

    private fun builder() = SmartAppRatingDialog.Builder(activity)
        .setId(12)
        .setEmailTo("feedback@example.com")
        .setEmojiIndex(1)
        .setSubject("Feedback subject")
        .setExitButton { exited += it }

    private fun shown(): Dialog {
        // Taken before time advances, since advancing only makes the stars appear.
        val dialog = ShadowDialog.getLatestDialog()
        // The stars appear one after another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return dialog
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Read with default true, so true also covers the case where nothing was stored.
     */
    private fun popupOffered() = RatingPreferences.isPopupRatingEnabled(activity, true)

    @Test
    fun aHighRatingLeadsToTheStorePage() {
        builder().show()
        val dialog = shown()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.smd_star_5)!!.visibility)

        dialog.click(R.id.smd_star_5)
        assertEquals(activity.getString(R.string.smd_rate_on_google_play), dialog.text(R.id.smd_btn_rate))
        dialog.click(R.id.smd_btn_rate)

        // nextStartedActivity pops the oldest intent the activity recorded, so each call returns a
        // different start.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store link is the market scheme with this app's package name.
        assertEquals("market://details?id=" + activity.packageName, intent.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aLowRatingLeadsToTheFeedbackMailAndTwoStarsShowTheirOwnText() {
        builder().show()
        val dialog = shown()

        dialog.click(R.id.smd_star_2)
        assertEquals(activity.getString(R.string.smd_rate_description_2), dialog.text(R.id.smd_desc))
        // At two stars the button reads as feedback rather than store rating.
        assertEquals(activity.getString(R.string.smd_feedback), dialog.text(R.id.smd_btn_rate))
        dialog.click(R.id.smd_btn_rate)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:feedback@example.com", intent.dataString)
        assertEquals("Feedback subject", intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun theDialogIsNotOfferedAgainOnceRatedButIsAfterAClose() {
        builder().show()
        shown().click(R.id.smd_btn_close)
        assertTrue(popupOffered())

        builder().show()
        val dialog = shown()
        // Rate with no star chosen does nothing.
        dialog.click(R.id.smd_btn_rate)
        assertTrue(dialog.isShowing)
        dialog.click(R.id.smd_star_3)
        dialog.click(R.id.smd_btn_rate)

        assertFalse(popupOffered())
        // Also false with default false, so a false value was actually stored rather than
        // defaulted.
        assertFalse(RatingPreferences.isPopupRatingEnabled(activity, false))
    }

    @Test
    fun exitClosesTheDialogAndRunsTheExitCallback() {
        builder().show()
        val dialog = shown()

        dialog.click(R.id.smd_btn_exit)

        assertFalse(dialog.isShowing)
        assertEquals(1, exited.size)
        // Exit starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theBottomSheetTwinRatesTheSameWay() {
        builder().showAtBottom()
        val dialog = shown()
        assertTrue(dialog is SmartAppRatingDialog2)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.smd_star_5)!!.visibility)

        dialog.click(R.id.smd_star_4)
        dialog.click(R.id.smd_btn_rate)

        // Four stars, like two, lead to the mail; only five stars reached the store page in the
        // first test.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        assertFalse(popupOffered())
        // assertSame holds for 4 because boxed Integers from -128 to 127 come from a shared cache.
        assertSame(4, (dialog as SmartAppRatingDialog).rating)
    }
}
