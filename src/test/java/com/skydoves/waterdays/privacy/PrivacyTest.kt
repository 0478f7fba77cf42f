/*
 * Runs StartActivity under Robolectric to test privacy consent: the dialog shown at launch, its
 * links to the terms and policy pages, what agree, reject and back do, and each policy and terms
 * page's title, loaded URL and up button. start() builds a fresh StartActivity and returns it with
 * the latest shown dialog, which the first two tests then drive.
 */
package com.skydoves.waterdays.privacy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.skydoves.waterdays.R
import com.skydoves.waterdays.intro.StartActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {

  private fun start(): Pair<StartActivity, Dialog> {
    val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
    return activity to ShadowDialog.getLatestDialog()
  }

  private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!

  @Test
  fun consentDialogAtTheStart() {
    assertFalse(PrivacyPolicyUtils.isPrivacyGranted())
    val (activity, dialog) = start()
    assertTrue(dialog is PrivacyDialog && dialog.isShowing)

    val description = dialog.text(R.id.description)
    val text = description.text as Spanned
    val app = RuntimeEnvironment.getApplication()
    assertTrue(text.contains(app.getString(R.string.app_name)))
    for ((link, page) in listOf(
        R.string.privacy_dialog_terms_of_service to TermsOfServiceActivity::class.java,
        R.string.privacy_dialog_privacy_policy to PrivacyPolicyActivity::class.java)) {
      // Each link is found by its text, the single ClickableSpan over its first character is
      // taken, and that span must begin exactly there.
      val start = text.indexOf(app.getString(link))
      val span = text.getSpans(start, start + 1, ClickableSpan::class.java).single()
      assertEquals(start, text.getSpanStart(span))
      span.onClick(description)
      // nextStartedActivity takes the intent off Robolectric's queue, so each pass checks only the
      // page its own click started.
      assertEquals(page.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // observed must end at one across the agree click and the repeated grantPrivacy call, so the
    // two grants together notify the observer once.
    var observed = 0
    PrivacyPolicyUtils.registerGrantObserver { observed++ }
    dialog.findViewById<TextView>(R.id.agree)!!.performClick()
    assertTrue(PrivacyPolicyUtils.isPrivacyGranted())
    assertFalse(dialog.isShowing)
    assertFalse(activity.isFinishing)
    PrivacyPolicyUtils.grantPrivacy()
    assertEquals(1, observed)

    // getLatestDialog would still return the earlier dialog, so the count of shown dialogs is
    // compared instead: after consent, a new StartActivity must show none.
    val shown = ShadowDialog.getShownDialogs().size
    start()
    assertEquals(shown, ShadowDialog.getShownDialogs().size)
  }

  @Test
  fun rejectOrBackLeaves() {
    val (rejected, dialog) = start()
    dialog.findViewById<TextView>(R.id.reject)!!.performClick()
    assertFalse(dialog.isShowing)
    assertTrue(rejected.isFinishing)
    assertFalse(PrivacyPolicyUtils.isPrivacyGranted())

    val (backed, second) = start()
    // The back key goes to the dialog's own dispatchKeyEvent, and like reject it must finish the
    // activity without granting.
    second.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    assertTrue(backed.isFinishing)
    assertFalse(PrivacyPolicyUtils.isPrivacyGranted())
  }

  @Test
  fun policyAndTermsPages() {
    val pages = listOf(
        Triple(PrivacyPolicyActivity::class.java, "隐私政策", "https://policy.example/privacy/index.html"),
        Triple(TermsOfServiceActivity::class.java, "用户服务协议", "https://policy.example/terms/index.html"),
        Triple(PrivacyPolicyMainProcessActivity::class.java, "隐私政策", ""),
        Triple(TermsOfServiceMainProcessActivity::class.java, "用户服务协议", ""))
    for ((page, title, url) in pages) {
      val intent = Intent(RuntimeEnvironment.getApplication(), page)
      val activity: Activity = Robolectric.buildActivity(page, intent).setup().get()
      val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
      assertEquals(title, toolbar.title)
      assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
      (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
      assertTrue(page.name, activity.isFinishing)
    }
  }
}
