/*
 * Shows a list of entries in a popup anchored to a view, with an arrow pointing at the anchor.
 * addAction records each entry and inflates a row for it into the tracks group; a row click
 * reports its index and the entry id to the listener. showAtAnchor applies the base layout and
 * measures the content. It then picks a position above or below the anchor, clamping the scroll
 * area to the room available, shows the matching arrow and picks an animation. actionClicked is
 * reset per show and set when a click closes the menu, which lets onDismiss tell the two kinds of
 * dismissal apart.
 */
package com.me.xapp.gui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;

import java.util.ArrayList;
import java.util.List;

public final class PopupMenu extends PopupBase implements PopupWindow.OnDismissListener
{
    private static final int ANIM_GROW_FROM_LEFT = 1;
    private static final int ANIM_GROW_FROM_RIGHT = 2;
    private static final int ANIM_GROW_FROM_CENTER = 3;
    private static final int ANIM_REFLECT = 4;
    private static final int ANIM_AUTO = 5;

	/**
	 * Position i holds the entry whose row captured index i, so getAction(index) inside a click
	 * handler returns that row's entry.
	 */
	private List<MenuEntry> actions = new ArrayList<MenuEntry>();
    private LayoutInflater inflater;
    
    private ViewGroup tracks;
    private ImageView arrowDown;
    private ImageView arrowUp;
    /**
     * Zero means not measured yet; the first show caches the measured width and later shows reuse
     * it even if rows were added since.
     */
    private int popupWidth = 0;
    private int orientation = LinearLayout.VERTICAL;
    private int animationMode;
    
    private ScrollView scroller;
    private View container;
    /**
     * Child insertion slot in tracks, counting separators as well as rows; actionCount counts rows
     * only.
     */
    private int nextChildIndex;
    private int actionCount;
    private OnItemClickListener actionListener;
    private OnPickerDismissListener dismissCallback;
    private boolean actionClicked;
    
    /**
     * Throws IndexOutOfBoundsException for a position outside the entries added so far.
     */
    public final MenuEntry getAction(int position)
    {
        return actions.get(position);
    }

    /** Constructor */
    public PopupMenu(Context context)
    {
        super(context);

        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (orientation == LinearLayout.HORIZONTAL) {
            inflateLayout(R.layout.popup_horizontal);
        }
        else {
        	inflateLayout(R.layout.popup_vertical);
        }

        // ANIM_AUTO defers the choice of animation to show time, based on where the anchor sits on
        // screen.
        animationMode = ANIM_AUTO;
        actionCount = 0;
    }

    /**
     * Inflates our main layout, and assigns resource objects
     * 
     * @param layoutId - Layout ID to inflate
     */
    private void inflateLayout(int layoutId)
    {
        // The layout is inflated without a parent, so explicit wrap-content parameters are set
        // below before it becomes the content view.
        container = inflater.inflate(layoutId, null);
        tracks = (ViewGroup)container.findViewById(R.id.tracks);
        arrowDown = (ImageView)container.findViewById(R.id.arrow_down);
        arrowUp = (ImageView)container.findViewById(R.id.arrow_up);
        scroller = (ScrollView)container.findViewById(R.id.scroller);

        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(container);
    }

    public final void setActionListener(OnItemClickListener listener)
    {
        this.actionListener = listener;
    }

    public final void addAction(MenuEntry action)
    {
        actions.add(action);

        String title = action.getLabel();
        Drawable icon = action.getIcon();
 
        View container;
        if (orientation == LinearLayout.HORIZONTAL) {
        	container = inflater.inflate(R.layout.action_item_horizontal, null);
        }
        else {
        	container = inflater.inflate(R.layout.action_item_vertical, null);
        }

        ImageView img = (ImageView)container.findViewById(R.id.iv_icon);
        TextView text = (TextView)container.findViewById(R.id.tv_title);
        // A null icon or null label hides that view, so a row can be text-only or icon-only.
        if (icon != null) {
            img.setImageDrawable(icon);
        }
        else {
        	img.setVisibility(View.GONE);
        }

        if (title != null) {
            text.setText(title);
        }
        else {
        	text.setVisibility(View.GONE);
        }
        
        // Captured before actionCount is incremented at the end, so the first row gets index 0 and
        // matches its slot in actions.
        final int index = actionCount;
        final int actionId = action.getId();
        container.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onActionClick(index, actionId);
				}
				// The listener is told first. The menu closes, and records that a click closed it,
				// only when the entry reports not enabled; otherwise it stays open.
				if (!getAction(index).isEnabled()) {
					actionClicked = true;
					dismiss();
				}
			}
		});
        container.setFocusable(true);
        container.setClickable(true);

        // In horizontal mode a separator goes in before every row but the first, taking its own
        // child slot. Example: rows land at slots 0, 2 and 4, with separators at 1 and 3.
        if (orientation == LinearLayout.HORIZONTAL && actionCount != 0) {
            View separator = inflater.inflate(R.layout.horiz_separator, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            separator.setLayoutParams(params);
            separator.setPadding(5, 0, 5, 0);
            tracks.addView(separator, nextChildIndex);
            ++nextChildIndex;
        }

        tracks.addView(container, nextChildIndex);
        ++actionCount;
        ++nextChildIndex;
    }
    
    public final void showAtAnchor(View anchorView)
    {
    	applyLayout();
        
        // Cleared on every show, so a click flag from an earlier showing cannot suppress this
        // one's dismissal handling.
        actionClicked = false;
        int[] location = new int[2];

        anchorView.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(), location[1]
                + anchorView.getHeight());

        container.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int rootHeight = container.getMeasuredHeight();
        if (popupWidth == 0) {
        	popupWidth = container.getMeasuredWidth();
        }

        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();

        int xPos;
        // Overflowing the right edge aligns the popup's right edge with the anchor's, clamped at
        // 0. Example: screen 720, anchor left 600, width 100, popup 300 gives 400, so the popup
        // spans 400 to 700.
        if ((anchorRect.left + popupWidth) > screenWidth) {
            xPos = anchorRect.left - (popupWidth - anchorView.getWidth());
            xPos = (xPos < 0) ? 0 : xPos;
        }
        else {
            // If the anchor is wider than the popup, the popup is centred on it; otherwise it is
            // left-aligned with it.
            if (anchorView.getWidth() > popupWidth)
            {
                xPos = anchorRect.centerX() - (popupWidth / 2);
            }
            else
            {
                xPos = anchorRect.left;
            }
        }

        // Arrow position relative to the popup's left edge; in the example above, anchor centre
        // 650 minus 400 gives 250.
        int arrowPos = anchorRect.centerX() - xPos;

        int dyTop = anchorRect.top;
        int dyBottom = screenHeight - anchorRect.bottom;

        // The popup goes above only when there is strictly more room above than below; a tie
        // places it below.
        boolean onTop = (dyTop > dyBottom) ? true : false;

        int yPos;
        if (onTop) {
            // If the content is too tall for the room above, the popup is pinned 15 px from the
            // top and the scroller is cut to the room above minus the anchor's height. Otherwise
            // the popup's bottom meets the anchor's top.
            if (rootHeight > dyTop) {
                yPos = 15;
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyTop - anchorView.getHeight();
            }
            else {
                yPos = anchorRect.top - rootHeight;
            }
        }
        else {
            // Below the anchor the popup starts at the anchor's bottom, and the scroller is capped
            // to the room left under it.
            yPos = anchorRect.bottom;

            if (rootHeight > dyBottom) {
                ViewGroup.LayoutParams l = scroller.getLayoutParams();
                l.height = dyBottom;
            }
        }

        int arrowId;
        // The popup above the anchor uses the down arrow, and one below uses the up arrow, so the
        // arrow always faces the anchor.
        if (onTop) {
            arrowId = R.id.arrow_down;
        }
        else {
            arrowId = R.id.arrow_up;
        }

        View showArrow;
        if (arrowId == R.id.arrow_up) {
            showArrow = arrowUp;
        }
        else {
        	showArrow = arrowDown;
        }

        View hideArrow;
        if (arrowId == R.id.arrow_up) {
            hideArrow = arrowDown;
        }
        else {
        	hideArrow = arrowUp;
        }

        // Both arrows are positioned using the up arrow's measured width.
        int arrowWidth = arrowUp.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)showArrow.getLayoutParams();
        // The left margin centres the shown arrow on arrowPos; for example, 250 with a 20 px arrow
        // gives 240.
        param.leftMargin = arrowPos - (arrowWidth / 2);

        // INVISIBLE rather than GONE keeps the hidden arrow's space, so the content sits at the
        // same height in either case.
        hideArrow.setVisibility(View.INVISIBLE);

        // The arrow's screen x, used only by ANIM_AUTO below.
        int arrowLeft = anchorRect.centerX() - arrowUp.getMeasuredWidth() / 2;
        
        switch (animationMode) {
            case ANIM_GROW_FROM_LEFT:
                popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
                        : R.style.Animations_PopDownMenu_Left);
                break;


            case ANIM_GROW_FROM_RIGHT:
                popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
                        : R.style.Animations_PopDownMenu_Right);

                break;


            case ANIM_GROW_FROM_CENTER:
                popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
                        : R.style.Animations_PopDownMenu_Center);
                break;

            case ANIM_REFLECT:
                popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect
                        : R.style.Animations_PopDownMenu_Reflect);
                break;

            case ANIM_AUTO:
                // Screen quarters choose the animation: left quarter grows from the left, the
                // middle half from the centre, the rest from the right. Example: screen 720 makes
                // the quarter 180; 150 gives left, 400 gives centre, 540 gives right.
                int quarterWidth = screenWidth / 4;
                if (arrowLeft <= quarterWidth)
                {
                    popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left
                            : R.style.Animations_PopDownMenu_Left);
                }
                else if ((arrowLeft > quarterWidth) && (arrowLeft < quarterWidth * 3))
                {
                    popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
                            : R.style.Animations_PopDownMenu_Center);
                }
                else
                {
                    popupWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right
                            : R.style.Animations_PopDownMenu_Right);
                }

                break;
        }

        // NO_GRAVITY makes xPos and yPos offsets from the screen's top-left corner.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, yPos);
    }
    

    public final void setDismissCallback(OnPickerDismissListener listener)
    {
    	// Registers this menu as the window's dismiss listener, which routes dismissals to
    	// onDismiss below.
    	setOnDismissListener(this);
        this.dismissCallback = listener;
    }

   	public interface OnItemClickListener
   	{
   		public abstract void onActionClick(int position, int actionId);
   	}

    /**
     * Declares no methods, so holding an instance gives nothing to call.
     */
    public interface OnPickerDismissListener
    {
    	
    }

	@Override
	public final void onDismiss()
	{
        // actionClicked is true only when a row click closed the menu, so this branch covers
        // outside touches and other dismiss calls.
        if (!actionClicked && dismissCallback != null) {
            // the dismiss callback declares no method to notify
        }
	}

}
