/*
 * Stand-in for the rating dialog library (com.codemybrainsout.rating:ratingdialog): its served
 * builds need the pre-AndroidX support library or take resource ids only. A small working
 * replacement under its names: a title, a rating bar and two buttons; a rating at or above the
 * threshold opens the play store url, a lower one shows the feedback form.
 */
package com.codemybrainsout.ratingdialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

public class RatingDialog extends AppCompatDialog implements RatingBar.OnRatingBarChangeListener, View.OnClickListener {
    private final Builder builder;
    private LinearLayout ratingPart;
    private LinearLayout formPart;
    private RatingBar ratingBar;
    private TextView formTitle;
    private EditText feedback;
    private Button submit;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        ratingPart = new LinearLayout(context);
        ratingPart.setOrientation(LinearLayout.VERTICAL);
        formPart = new LinearLayout(context);
        formPart.setOrientation(LinearLayout.VERTICAL);
        formPart.setVisibility(View.GONE);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(ContextCompat.getColor(context, builder.titleTextColor));
        ratingPart.addView(title);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, builder.ratingBarColor)));
        ratingBar.setOnRatingBarChangeListener(this);
        ratingPart.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ratingPart.addView(button(builder.positiveText, builder.positiveTextColor));
        ratingPart.addView(button(builder.negativeText, builder.negativeTextColor));
        formTitle = new TextView(context);
        formTitle.setText(builder.formTitle);
        formTitle.setTextColor(ContextCompat.getColor(context, builder.titleTextColor));
        formPart.addView(formTitle);
        feedback = new EditText(context);
        feedback.setHint(builder.feedbackFormHint);
        formPart.addView(feedback);
        submit = button(builder.submitText, builder.positiveTextColor);
        formPart.addView(submit);
        formPart.addView(button(builder.cancelText, builder.negativeTextColor));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(ratingPart);
        root.addView(formPart);
        setContentView(root);
    }

    private Button button(String text, int colorRes) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        button.setOnClickListener(this);
        return button;
    }

    /** Submit hands the feedback to the form listener; every button closes the dialog. */
    @Override
    public void onClick(View view) {
        // Unlike the library, which trims the text, shakes the field and keeps the dialog open
        // when the text is empty, and skips the call when no form listener is set, this stub
        // passes the raw text on even when it is empty and calls the listener without a null
        // check.
        if (view == submit) {
            builder.ratingDialogFormListener.onFormSubmitted(feedback.getText().toString());
        }
        dismiss();
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        if (rating >= builder.threshold) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl)));
            dismiss();
        } else {
            ratingPart.setVisibility(View.GONE);
            formPart.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private final Context context;
        private String title, positiveText, negativeText, playstoreUrl;
        private String formTitle, submitText, cancelText, feedbackFormHint;
        private int positiveTextColor, negativeTextColor, titleTextColor, ratingBarColor;
        private RatingDialogFormListener ratingDialogFormListener;
        private float threshold = 1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder positiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeButtonText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder titleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder positiveButtonTextColor(int positiveTextColor) {
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder negativeButtonTextColor(int negativeTextColor) {
            this.negativeTextColor = negativeTextColor;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener ratingDialogFormListener) {
            this.ratingDialogFormListener = ratingDialogFormListener;
            return this;
        }

        public Builder formTitle(String formTitle) {
            this.formTitle = formTitle;
            return this;
        }

        public Builder formHint(String feedbackFormHint) {
            this.feedbackFormHint = feedbackFormHint;
            return this;
        }

        public Builder formSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder formCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder ratingBarColor(int ratingBarColor) {
            this.ratingBarColor = ratingBarColor;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(context, this);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }
    }
}
