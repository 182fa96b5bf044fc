package com.fendalin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed gauge: an arc from the start number to the max number with the tick labels along it, a
 * sweep up to the percent, and in the middle the value with its unit, then the title text.
 */
public class DashboardView extends View {

    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int startNum;
    private int maxNum = 100;
    private int percent;
    private String value = "";
    private String text = "";
    private String unit = "";
    private int textColor = Color.BLACK;
    private float textSize = 40;
    private String[] tikeStrArray = new String[0];

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
        invalidate();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        invalidate();
    }

    /** Moves the sweep to percent (between the start and max numbers) and shows value as text. */
    public void setPercent(int percent, String value) {
        this.percent = percent;
        this.value = value;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }

    /** Labels spread evenly along the arc, the first at its start and the last at its end. */
    public void setTikeStrArray(String[] tikeStrArray) {
        this.tikeStrArray = tikeStrArray;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float stroke = Math.min(getWidth(), getHeight()) / 20f;
        float radius = Math.min(centerX, centerY) - stroke;
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        float fraction = Math.min(1f, (percent - startNum) / (float) (maxNum - startNum));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * fraction, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize * 0.8f);
        float labelRadius = radius - stroke * 2;
        for (int i = 0; i < tikeStrArray.length; i++) {
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / (tikeStrArray.length - 1));
            canvas.drawText(tikeStrArray[i], centerX + (float) (labelRadius * Math.cos(angle)),
                    centerY + (float) (labelRadius * Math.sin(angle)), paint);
        }
        paint.setTextSize(textSize * 2);
        canvas.drawText(value, centerX, centerY, paint);
        paint.setTextSize(textSize);
        canvas.drawText(unit, centerX, centerY + textSize * 1.5f, paint);
        canvas.drawText(text, centerX, centerY + radius * 0.75f, paint);
    }
}
