// Stand-in for the Android Image Cropper library, which no registry serves here: an image view with
// a crop rectangle the user moves (drag inside) or resizes (drag a corner).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Shows a bitmap and a crop rectangle in bitmap pixels, at first the whole image. */
public class CropImageView extends ImageView {
    /** When the rule-of-thirds lines show. */
    public enum Guidelines { ON_TOUCH, ON }

    /**
     * Only ON_TOUCH and ON exist here; the library's Guidelines also has OFF.
     */
    public Guidelines guidelines = Guidelines.ON_TOUCH;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF crop = new RectF();
    private Bitmap bitmap;
    private int drag = -1; // 0..3: a corner (even left, odd right; 0-1 top); 4: the whole rectangle
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        // The crop starts as the whole image here; the library starts it inset by the options'
        // initial padding ratio.
        setCropRect(null);
    }

    /** The crop rectangle in bitmap pixels. */
    public Rect getCropRect() {
        Rect r = new Rect();
        crop.round(r);
        return r;
    }

    /** Sets the crop rectangle, clipped to the image; null or nothing inside means all of it. */
    public void setCropRect(Rect rect) {
        int w = bitmap == null ? 0 : bitmap.getWidth(), h = bitmap == null ? 0 : bitmap.getHeight();
        if (rect == null || !crop.setIntersect(new RectF(rect), new RectF(0, 0, w, h)) || crop.isEmpty()) {
            crop.set(0, 0, w, h);
        }
        invalidate();
    }

    /** A new bitmap of the pixels inside the crop rectangle, or null without an image. */
    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        return bitmap == null || r.isEmpty() ? bitmap : Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return false;
        Matrix inv = new Matrix();
        getImageMatrix().invert(inv);
        float[] p = {e.getX() - getPaddingLeft(), e.getY() - getPaddingTop()};
        inv.mapPoints(p);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float slop = inv.mapRadius(24 * getResources().getDisplayMetrics().density), min = Math.min(slop, Math.min(w, h) / 4f);
        int action = e.getActionMasked();
        // Only the corners and the inside act as handles here; the library also resizes by
        // dragging an edge and can hold a fixed aspect ratio.
        if (action == MotionEvent.ACTION_DOWN) {
            drag = crop.contains(p[0], p[1]) ? 4 : -1;
            for (int i = 0; i < 4; i++) {
                if (Math.hypot(p[0] - (i % 2 == 0 ? crop.left : crop.right), p[1] - (i < 2 ? crop.top : crop.bottom)) < slop) drag = i;
            }
        } else if (action == MotionEvent.ACTION_MOVE && drag == 4) {
            crop.offset(Math.max(-crop.left, Math.min(w - crop.right, p[0] - lastX)),
                    Math.max(-crop.top, Math.min(h - crop.bottom, p[1] - lastY)));
        } else if (action == MotionEvent.ACTION_MOVE && drag >= 0) {
            if (drag % 2 == 0) crop.left = Math.max(0, Math.min(crop.right - min, p[0]));
            else crop.right = Math.min(w, Math.max(crop.left + min, p[0]));
            if (drag < 2) crop.top = Math.max(0, Math.min(crop.bottom - min, p[1]));
            else crop.bottom = Math.min(h, Math.max(crop.top + min, p[1]));
        } else if (action != MotionEvent.ACTION_MOVE) {
            drag = -1;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF v = new RectF();
        getImageMatrix().mapRect(v, crop);
        v.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(v, paint);
        for (int i = 1; i < 3 && (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && drag >= 0)); i++) {
            float x = v.left + v.width() * i / 3, y = v.top + v.height() * i / 3;
            canvas.drawLine(x, v.top, x, v.bottom, paint);
            canvas.drawLine(v.left, y, v.right, y, paint);
        }
    }
}
