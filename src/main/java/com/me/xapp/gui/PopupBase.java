/*
 * Wraps one PopupWindow for subclasses. The constructor creates the window and a touch interceptor
 * that dismisses it when a touch lands outside. Subclasses supply a view through setContentView
 * and must call applyLayout before showing. applyLayout fails if no view was set, then fixes size,
 * touch and focus flags and a background.
 */
package com.me.xapp.gui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupBase
{
	protected Context context;
	protected PopupWindow popupWindow;
	protected WindowManager windowManager;
	protected View contentView;
	protected Drawable background = null;

	/**
	 * No-op hook; PopupBase itself never calls it.
	 */
	protected void onDismiss()
	{
	}

	protected final void applyLayout()
	{
		// Precondition: setContentView must have run first, or showing is refused with
		// IllegalStateException.
		if (contentView == null) {
			throw new IllegalStateException("setContentView was not called with a view to display.");
		}
		// Either way a non-null background drawable is set; an empty bitmap drawable stands in
		// when none is given.
		if (background == null) {
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setBackgroundDrawable(background);
		}
		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// Outside-touchable lets ACTION_OUTSIDE events reach the interceptor installed in the
		// constructor.
		popupWindow.setOutsideTouchable(true);
		
		popupWindow.setContentView(contentView);
	}
	
	public PopupBase(Context context)
	{
		this.context = context;
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the outside touch after dismissing. Any other event
				// returns false and gets the window's normal handling.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					popupWindow.dismiss();
					return true;
				}
				return false;
			}
		});
		windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	public final void setContentView(View root)
	{
		contentView = root;
		popupWindow.setContentView(contentView);
	}

	public final void setOnDismissListener(PopupWindow.OnDismissListener listener)
	{
		popupWindow.setOnDismissListener(listener);
	}
	
	public final void dismiss()
	{
		popupWindow.dismiss();
	}

}
