/*
 * Draws a keypad key by hand: a fill in the background color, a grey rule along the bottom, a
 * large main label and a smaller sub label beside it. A press turns the key blue with white text,
 * and any later touch event restores white with black. Each change calls invalidate, so onDraw
 * repaints from the color fields. Drawing uses the size saved by onSizeChanged, which is 0 by 0
 * until the first size change.
 */
package com.me.xapp.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class NumKeyButton extends Button {
	
	int width, height;
	String mainText = "", subText = "";
	Paint paint = new Paint();
	
	int textColor, backgroundColor;
	
	Context context;
	
	public NumKeyButton(Context context) {
		super(context);
		textColor = Color.BLACK;
		backgroundColor = Color.WHITE;
	}

	/**
	 * Each constructor sets the idle colors, so a key draws its label before the first touch.
	 */
	public NumKeyButton(Context context, AttributeSet attrs) {   
		super(context, attrs);
		textColor = Color.BLACK;
		backgroundColor = Color.WHITE;
		this.context = context;
	}
	
	public NumKeyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textColor = Color.BLACK;
		backgroundColor = Color.WHITE;
	}
	
	@Override
    public void onSizeChanged(int  w, int  h, int  oldw, int  oldh) {
		width = w;
		height = h;
	}
	
	/**
	 * Copies both labels and repaints; a null argument throws NullPointerException from the String
	 * constructor.
	 */
	public final void setTexts(String  main, String  sub) {
		 mainText = new String(main);
		 subText = new String(sub);
		 invalidate();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		final Paint rectPaint = new Paint();
		rectPaint.setColor(backgroundColor);
		rectPaint.setStyle(Paint.Style.FILL);
		canvas.drawPaint(rectPaint);
		
		rectPaint.setColor(Color.rgb(87, 87, 87));
		rectPaint.setStrokeWidth(2);
		canvas.drawLine(0, height - 2, width, height - 2, rectPaint);
		
		rectPaint.setColor(textColor);
		rectPaint.setTextSize(50);
		// The main text sits 30 px left of center and the sub text 5 px right of it, on a shared
		// baseline 20 px below center; at 200 by 100 that puts them at x 70 and x 105, both at y
		// 70.
		canvas.drawText(mainText, width / 2 - 30, height / 2 +20, rectPaint);
		
		rectPaint.setTextSize(25);
		canvas.drawText(subText, width / 2 +5, height / 2 +20, rectPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // Any action other than ACTION_DOWN resets the idle colors, including moves while the
        // finger is still down; returning true keeps the view receiving the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	textColor = Color.WHITE;
        	backgroundColor = Color.rgb(20, 80, 200);
        } else {
        	textColor = Color.BLACK;
    		backgroundColor = Color.WHITE;
        }
        invalidate();
        super.onTouchEvent(event);
		return true;
	}
	
}
