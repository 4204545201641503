/*
 * Lists SocialAuth sign-in providers, one per row, with an icon, a label button and a sign-status
 * text. The constructor picks a single provider and icon from the app variant that SessionManager
 * reports. If no variant matches, the field defaults stay. Tapping the button stores the row
 * position in CustomUI.selectedPosition, may register a callback URL, then starts authorization.
 * The status text sends a "Sign In" label through a similar authorization flow, while "Sign Out"
 * calls signOut.
 */
package com.me.xapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.xapp.gui.CustomUI;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;

public final class SocialProviderAdapter extends BaseAdapter {

    /**
     * All addCallBack, authorize and signOut calls go through this shared library adapter.
     */
    SocialAuthAdapter authAdapter;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * providers and providerIcons are parallel arrays: index i of each describes the same row, and
     * getCount uses the providers length.
     */
    private  Provider[] providers = {Provider.TWITTER};
    private  int[] providerIcons = {R.drawable.twitter};
    /**
     * Holds only the bitmap decoded most recently in getView; each bind replaces it.
     */
    private Bitmap icon;

    public SocialProviderAdapter(Context context, SocialAuthAdapter authAdapter) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.authAdapter = authAdapter;
        SessionManager sessionManger = SessionManager.getInstance(context);
        // The variant checks run in order and the first true one wins; every branch sets exactly
        // one provider.
        if (sessionManger.isTtchatVariant()) {
            providers = new  Provider[] {Provider.TWITTER};
            providerIcons = new  int[] {R.drawable.twitter};
        }
        else if (sessionManger.isInsChatVariant()) {
            providers = new  Provider[] {Provider.INSTAGRAM};
            providerIcons = new  int[] {R.drawable.instagram};
        }
        else if(sessionManger.isLinchatVariant()) {
            providers = new  Provider[] {Provider.LINKEDIN};
            providerIcons = new  int[] {R.drawable.linchat};
        }
        else if (sessionManger.isXfaceApp()) {
            providers = new  Provider[] {Provider.FACEBOOK};
            providerIcons = new  int[] {R.drawable.facebook};
        }
    }

    @Override
    public int getCount() {
        return providers.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not a Provider.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the three views of an inflated row so findViewById runs only when a new row is
     * created.
     */
    class ProviderViewHolder{
        Button providerButton;
        ImageView providerIcon;
        TextView signStatus;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProviderViewHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.providers_list, null);
            holder = new ProviderViewHolder();
            holder.providerButton = (Button) convertView.findViewById(R.id.providerText);
            holder.providerIcon = (ImageView) convertView.findViewById(R.id.provider);
            holder.signStatus = (TextView)convertView.findViewById(R.id.signstatus);
            convertView.setTag(holder);
        }else{
            holder = (ProviderViewHolder) convertView.getTag();
        }

        // A new bitmap is decoded from the resource every time a row is bound.
        icon = BitmapFactory.decodeResource(context.getResources(), providerIcons[position]);

        String showText = providers[position].toString();
        // Upper-cases only the first character of the provider name, so "abc" becomes "Abc"; an
        // empty name would make charAt(0) throw.
        showText = String.valueOf(showText.charAt(0)).toUpperCase() + showText.substring(1, showText.length());

        holder.providerIcon.setImageBitmap(icon);
        holder.providerButton.setText(showText);
        // The listener is set again on each bind, so a recycled row always acts for its current
        // position.
        holder.providerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                final int pos = position;
                CustomUI.selectedPosition = pos;
                // Of the providers the constructor can choose, only INSTAGRAM matches a branch
                // here; the others authorize without an added callback.
                if (providers[pos].equals(Provider.GOOGLE)) {
                    authAdapter.addCallBack(Provider.GOOGLE, "http://socialauth.in/socialauthdemo");
                } else if (providers[pos].equals(Provider.FOURSQUARE)) {
                    authAdapter.addCallBack(Provider.FOURSQUARE, "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do");
                } else if (providers[pos].equals(Provider.SALESFORCE)) {
                    authAdapter.addCallBack(Provider.SALESFORCE, "https://socialauth.in:8443/socialauthdemo/socialAuthSuccessAction.do");
                } else if (providers[pos].equals(Provider.YAMMER)) {
                    authAdapter.addCallBack(Provider.YAMMER, "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do");
                } else if (providers[pos].equals(Provider.FLICKR)) {
                    authAdapter.addCallBack(Provider.FLICKR, "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do");
                } else if (providers[pos].equals(Provider.INSTAGRAM)) {
                    authAdapter.addCallBack(Provider.INSTAGRAM, "http://opensource.brickred.com/socialauthdemo/socialAuthSuccessAction.do");
                }

                /*
                 * Call authorize on SocialAuthAdapter by passing the Provider enum.
                 */
                authAdapter.authorize(context, providers[pos]);
            }
        });
        // Each bind resets the label and tag, so a recycled row starts in the "Sign In" state.
        holder.signStatus.setText("Sign In");
        holder.signStatus.setTag(1);
        holder.signStatus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                TextView signTextView = (TextView)v;
                String currentSignState = (String) signTextView.getText();

                // Labels are compared without regard to case; any other text does nothing.
                if(currentSignState.equalsIgnoreCase("sign in")){

                    final int pos = position;
                    CustomUI.selectedPosition = pos;
                    // This chain covers four providers, none of which the constructor selects, so
                    // here authorize runs without an added callback.
                    if (providers[pos].equals(Provider.GOOGLE)) {
                        authAdapter.addCallBack(Provider.GOOGLE, "http://socialauth.in/socialauthdemo");
                    } else if (providers[pos].equals(Provider.FOURSQUARE)) {
                        authAdapter.addCallBack(Provider.FOURSQUARE, "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do");
                    } else if (providers[pos].equals(Provider.SALESFORCE)) {
                        authAdapter.addCallBack(Provider.SALESFORCE, "https://socialauth.in:8443/socialauthdemo/socialAuthSuccessAction.do");
                    } else if (providers[pos].equals(Provider.YAMMER)) {
                        authAdapter.addCallBack(Provider.YAMMER, "http://socialauth.in/socialauthdemo/socialAuthSuccessAction.do");
                    }

                    /*
                     * Call authorize on SocialAuthAdapter by passing the Provider enum.
                     */
                    authAdapter.authorize(context, providers[pos]);

                }
                else if(currentSignState.equalsIgnoreCase("sign out")){
                    // signOut takes the provider's string name; the label returns to "Sign In"
                    // only when it reports true.
                    boolean status = authAdapter.signOut(context, providers[position].toString());
                    Log.d("status",String.valueOf(status));
                    if(status){
                        signTextView.setText("Sign In");
                    }
                }
            }
        });
        return convertView;
    }
}
