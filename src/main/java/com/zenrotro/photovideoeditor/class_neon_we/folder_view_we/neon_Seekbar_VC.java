/*
 * A seek bar that, on each progress change, turns its value into a hue rotation and builds a
 * ColorMatrix filter for the neon editor's front image and its static back image. Contrast,
 * brightness and saturation stages follow the hue stage in the same chain, and each is
 * post-concatenated only when its clamped amount is nonzero. Progress maps to a value through
 * minValue and step, and setProgressValue does the reverse. Nothing is applied until a listener is
 * set, and that listener must be an ActivityEditNeonWe.EditNeonChangeListener.
 */
package com.zenrotro.photovideoeditor.class_neon_we.folder_view_we;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;

import app.editor.core.color.MathUtils;
import app.common.util.math.Interpolator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class neon_Seekbar_VC extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public NeonSeekBarListener listener;
    public float maxValue = 100;
    public float minValue = 0;
    public float step = 1;


    public neon_Seekbar_VC(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.maxValue = 100.0f;
        // The bar's max is the value range, 100 - 0 = 100. With step 1, each progress unit is one
        // value unit.
        setMax((int) (this.maxValue - this.minValue));
        setOnSeekBarChangeListener(this);
    }

    public void setProgressValue(float value) {
        // The inverse of the mapping in onProgressChanged: (value - minValue) / step, truncated to
        // an int, so 45.7 becomes progress 45.
        super.setProgress((int) ((value - this.minValue) / this.step));
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.listener != null) {
            // The value is rounded to one decimal place and then truncated to an int. For example,
            // progress 45 becomes 45.0 and then 45.
            float floatValue = BigDecimal.valueOf((progress * this.step) + this.minValue).setScale(1, RoundingMode.HALF_UP).floatValue();
            // Any other listener type makes this cast throw ClassCastException.
            ActivityEditNeonWe.EditNeonChangeListener neonSeekBarListener = (ActivityEditNeonWe.EditNeonChangeListener) this.listener;
            int hue = (int) floatValue;

            ColorMatrix colorMatrix = new ColorMatrix();

            // hue rotation from the seek bar value
            float a_hue = hue;
            // The clamped value over 180, times pi, is the rotation angle in radians, so a clamped
            // 90 gives pi/2.
            float a = MathUtils.clamp(a_hue, 180.0F) / 180.0F;
            float f = a * (float) Math.PI;
            // An angle of zero would give the identity matrix, so the hue stage is skipped.
            if (f != 0.0F) {
                float f_cos = (float) Math.cos(f);
                float f_sin = (float) Math.sin(f);
                float f_0_715 = f_cos * -0.715F + 0.715F;
                float f_0_072 = -0.072F * f_cos + 0.072F;
                float f_0_213 = f_cos * -0.213F + 0.213F;
                // Uses the 0.213, 0.715 and 0.072 luminance weights. Each RGB row sums to 1 for
                // any angle, so grays stay gray, and alpha and the offsets are left unchanged.
                colorMatrix.postConcat(new ColorMatrix(new float[]{-0.213F * f_sin + (0.787F * f_cos + 0.213F), -0.715F * f_sin + f_0_715, f_sin * 0.928F + f_0_072, 0.0f, 0.0f, 0.143F * f_sin + f_0_213, 0.14F * f_sin + (0.28500003F * f_cos + 0.715F), -0.283F * f_sin + f_0_072, 0.0f, 0.0f, -0.787F * f_sin + f_0_213, 0.715F * f_sin + f_0_715, f_sin * 0.072F + (f_cos * 0.928F + 0.072F), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f}));
            }

            // contrast
            double[] dArr = MathUtils.contrastLevels;
            int a_contrast = (int) MathUtils.clamp(0, 100.0f);
            if (a_contrast != 0) {
                float f_pow;
                if (a_contrast < 0) {
                    // A negative contrast is used directly as a fraction; for example, -50 gives
                    // -0.5.
                    f_pow = a_contrast / 100.0f;
                } else {
                    float f_frac = a_contrast % 1;
                    if (f_frac == 0.0F) {
                        // A positive whole contrast is looked up in contrastLevels, so it must be
                        // a valid index into that array.
                        f_pow = (float) dArr[a_contrast];
                    } else {
                        int index = a_contrast;
                        float f_next = (float) dArr[index + 1] * f_frac;
                        f_pow = Interpolator.interpolate(1.0f, f_frac, (float) dArr[index], f_next);
                    }
                }
                // The scale works out to f_pow + 1 and the offset to -63.5 * f_pow, so f_pow 1
                // gives scale 2 and offset -63.5.
                float f_scaled = (f_pow * 127.0F) + 127.0f;
                float f_0_5 = f_scaled / 127.0F;
                float f_0_6 = (127.0F - f_scaled) * 0.5F;

                ColorMatrix colorMatrix2 = new ColorMatrix(new float[]{f_0_5, 0.0f, 0.0f, 0.0f, f_0_6, 0.0f, f_0_5, 0.0f, 0.0f, f_0_6, 0.0f, 0.0f, f_0_5, 0.0f, f_0_6, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                colorMatrix.postConcat(colorMatrix2);
            }

            // brightness
            float a2 = MathUtils.clamp(0, 100.0f);
            if (a2 != 0.0F) {
                // Adds a2 to the red, green and blue offsets, shifting every pixel's color
                // channels by the same amount.
                ColorMatrix colorMatrix2 = new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, a2, 0.0F, 1.0F, 0.0F, 0.0F, a2, 0.0F, 0.0F, 1.0F, 0.0F, a2, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F});
                colorMatrix.postConcat(colorMatrix2);
            }

            // saturation
            float a_saturation = MathUtils.clamp(0, 100.0f);
            if (a_saturation != 0.0F) {
                // Positive amounts are tripled before scaling, so 10 gives 1.3 and -50 gives 0.5;
                // a value of 1 would leave colors unchanged.
                float f_sat = (a_saturation > 0.0F ? a_saturation * 3 : a_saturation) / 100.0F + 1.0f;
                float f_1_0 = 1.0F - f_sat;
                float f_0_3086 = 0.3086F * f_1_0;
                float f_0_6094 = 0.6094F * f_1_0;
                float f_0_082 = 0.082F * f_1_0;

                // Blends each channel toward luminance using the weights 0.3086, 0.6094 and 0.082.
                // Those weights sum to 1, so each RGB row also sums to 1 and grays are unchanged.
                ColorMatrix colorMatrix2 = new ColorMatrix(new float[]{f_0_3086 + f_sat, f_0_6094, f_0_082, 0.0F, 0.0F, f_0_3086, f_0_6094 + f_sat, f_0_082, 0.0F, 0.0F, f_0_3086, f_0_6094, f_0_082 + f_sat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F});
                colorMatrix.postConcat(colorMatrix2);
            }

            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
            // The same filter object goes to the activity's front image and to the static back
            // image, so both get one color treatment.
            neonSeekBarListener.activity.frontImage.setColorFilter(colorMatrixColorFilter);
            ActivityEditNeonWe.backImage.setColorFilter(colorMatrixColorFilter);
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setNewOnSeekBarNeonChangeListener(NeonSeekBarListener neonSeekBarListener) {
        this.listener = neonSeekBarListener;
    }

    /**
     * Declares no methods and only marks the listener type, which onProgressChanged casts to the
     * editor's change listener.
     */
    public static interface NeonSeekBarListener {
    }
}
