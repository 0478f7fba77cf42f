/*
 * Shows a modal consent dialog over an AppCompatActivity. The dialog's description holds two
 * tappable phrases that open the terms-of-service and privacy-policy screens. Agree stores consent
 * through PrivacyPolicyUtils.grantPrivacy, closes the dialog and then runs the optional agree
 * callback. Reject only closes the dialog and runs the optional reject callback. The back key and
 * outside touches cannot dismiss it: back finishes the host activity, and outside touches are
 * ignored.
 */
package com.skydoves.waterdays.privacy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;

import com.skydoves.waterdays.R;

public class PrivacyDialog extends AlertDialog {
    /**
     * The host is kept as an AppCompatActivity so that the dialog can finish it, read its strings
     * and start the link screens from it.
     */
    private final AppCompatActivity activity;
    /**
     * Either callback may be null; the click handlers check each one before running it.
     */
    private final Runnable onAgree;
    private final Runnable onReject;

    public PrivacyDialog(AppCompatActivity context, Runnable agreeRun, Runnable rejectRun) {
        super(context);
        this.activity = context;
        this.onAgree = agreeRun;
        this.onReject = rejectRun;
    }

    public PrivacyDialog(AppCompatActivity context, @StyleRes int themeResId, Runnable agreeRun, Runnable rejectRun) {
        super(context, themeResId);
        this.activity = context;
        this.onAgree = agreeRun;
        this.onReject = rejectRun;
    }

    /**
     * Read only in onCreate, so it must be changed before the dialog is first shown to take
     * effect.
     */
    @LayoutRes
    public int layoutRes = R.layout.layout_privacy_dialog_up_down;

    /**
     * Returning true consumes the back key, so the dialog's default cancel never runs; the whole
     * activity finishes instead. Every other key returns false and gets normal handling.
     */
    private boolean handleKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        setOnKeyListener(this::handleKeyEvent);
        setCanceledOnTouchOutside(false);
        // A failure to set the transparent background is only printed, and the dialog still goes
        // on to build its content.
        try {
            // transparent window background
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String appName = activity.getString(R.string.app_name);
        // The app name fills three format arguments of the description string.
        final String desc = activity.getString(R.string.privacy_dialog_description, appName, appName, appName);
        final String terms_of_service = activity.getString(R.string.privacy_dialog_terms_of_service);
        final String privacy_policy = activity.getString(R.string.privacy_dialog_privacy_policy);
        // indexOf gives the first match only, or -1 when the phrase is absent. For example, with
        // desc "Read Terms now" and phrase "Terms", start is 5 and end is 10.
        final int tos_start = desc.indexOf(terms_of_service);
        final int tos_end = tos_start + terms_of_service.length();
        final int pp_start = desc.indexOf(privacy_policy);
        final int pp_end = pp_start + privacy_policy.length();
        final SpannableStringBuilder ssb = new SpannableStringBuilder(desc);
        // A missing phrase skips its span entirely, so the text still shows but that link is not
        // clickable.
        if (tos_start >= 0) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    activity.startActivity(new Intent(activity, TermsOfServiceActivity.class));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(0xFFFF500B);
                }
            }, tos_start, tos_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (pp_start >= 0) {
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(0xFFFF500B);
                }
            }, pp_start, pp_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is what routes taps to the ClickableSpans, and the transparent
        // highlight stops the tapped range from being tinted.
        TextView descTv = findViewById(R.id.description);
        descTv.setClickable(true);
        descTv.setText(ssb);
        descTv.setMovementMethod(LinkMovementMethod.getInstance());
        descTv.setHighlightColor(Color.TRANSPARENT);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored, and any registered grant observer is run, before onAgree, so
                // the agree callback already sees isPrivacyGranted return true.
                PrivacyPolicyUtils.grantPrivacy();
                PrivacyDialog.this.dismiss();
                if (onAgree != null) onAgree.run();
            }
        });
        findViewById(R.id.reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting stores nothing, so isPrivacyGranted stays false.
                PrivacyDialog.this.dismiss();
                if (onReject != null) onReject.run();
            }
        });

    }
}
