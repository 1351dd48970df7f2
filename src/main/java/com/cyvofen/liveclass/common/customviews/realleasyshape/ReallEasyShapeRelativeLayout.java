/*
 * Paints a chosen fill, outline, dashed outline or half-filled shape behind a RelativeLayout's
 * children. The constructor reads the shape code, colours, stroke width, corner radius and
 * half-fill side from XML attributes into fields. onDraw then picks the matching ShapeDrawer
 * routine by that code and sizes it to the measured width and height. The getters expose these
 * values, and nothing in the class changes them after construction.
 */
package com.cyvofen.liveclass.common.customviews.realleasyshape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cyvofen.liveclass.R;

public class ReallEasyShapeRelativeLayout extends RelativeLayout {
    /**
     * Shape code switched on in onDraw; it stays 0 when no attributes are given, and 0 matches no
     * case, so nothing is painted.
     */
    private int shapeType = 0;
    private int solidColor = 0;
    private int stripColor = 0;
    private float stripWidth = 0;
    private float roundRectRadius = 0;
    private int halfSolidRoundRectSide = 0;

    public ReallEasyShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getHalfSolidRoundRectSide() {
        return halfSolidRoundRectSide;
    }

    public float getRoundRectRadius() {
        return roundRectRadius;
    }

    public int getShapeType() {
        return shapeType;
    }

    /**
     * Overrides View.getSolidColor, which the framework consults when drawing fading edges, so the
     * fill colour is also reported there.
     */
    @Override
    public int getSolidColor() {
        return solidColor;
    }

    public int getStripColor() {
        return stripColor;
    }

    public float getStripWidth() {
        return stripWidth;
    }

    public ReallEasyShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fully transparent background; the shape is painted in onDraw
        setBackgroundColor(16777215);
        // ViewGroups skip onDraw by default; without this call the shape would never be painted.
        setWillNotDraw(false);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReallEasyShape);
            if (typedArray != null) {
                // A missing shape attribute yields -1, which falls to the default case and draws
                // nothing.
                shapeType = typedArray.getInt(2, -1);
                solidColor = typedArray.getColor(3, 0);
                stripColor = typedArray.getColor(4, 0);
                // Dimensions come back as whole pixels and are kept as floats for the drawing
                // calls.
                stripWidth = typedArray.getDimensionPixelSize(5, 0);
                roundRectRadius = typedArray.getDimensionPixelSize(1, 0);
                halfSolidRoundRectSide = typedArray.getInt(0, 0);
                // The values are already copied into fields, so the attribute array can go back to
                // the framework here.
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so the shape sits beneath them. Each case
        // passes the measured size plus only the fields its shape uses; for example, code 9 passes
        // stroke colour, fill colour, stroke width and corner radius.
        switch (shapeType) {
            case 1: {
                ShapeDrawer.drawRoundSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), solidColor);
                break;
            }
            case 4: {
                ShapeDrawer.drawRoundStrip(canvas, getMeasuredWidth(), getMeasuredHeight(), stripColor, stripWidth);
                break;
            }
            case 5: {
                ShapeDrawer.drawRoundDash(canvas, getMeasuredWidth(), getMeasuredHeight(), stripColor, stripWidth);
                break;
            }
            case 6: {
                ShapeDrawer.drawRoundRectStrip(canvas, getMeasuredWidth(), getMeasuredHeight(), stripColor, stripWidth, roundRectRadius);
                break;
            }
            case 3: {
                ShapeDrawer.drawRoundRectSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), solidColor, roundRectRadius);
                break;
            }
            case 7: {
                ShapeDrawer.drawRoundStripSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), stripColor, solidColor, stripWidth);
                break;
            }
            case 9: {
                ShapeDrawer.drawRoundRectStripSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), stripColor, solidColor, stripWidth, roundRectRadius);
                break;
            }
            case 12: {
                ShapeDrawer.drawRoundRectDashSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), stripColor, solidColor, stripWidth);
                break;
            }
            case 10: {
                // The half-fill side is passed exactly as read from the attribute, for ShapeDrawer
                // to interpret.
                ShapeDrawer.drawRoundRectHalfSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), solidColor, roundRectRadius, halfSolidRoundRectSide);
                break;
            }
            case 11: {
                ShapeDrawer.drawCircleSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), solidColor);
                break;
            }
            case 2: {
                ShapeDrawer.drawOvalSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), solidColor);
                break;
            }
            case 8: {
                ShapeDrawer.drawOvalStripSolid(canvas, getMeasuredWidth(), getMeasuredHeight(), stripColor, solidColor, stripWidth);
                break;
            }
            default: {
                break;
            }
        }
    }
}
