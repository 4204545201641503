/*
 * Runs the screen for a single voice or video call, found in the call registry by the key in the
 * launching intent. onCreate resolves the call and the remote contact, binds the views, and wires
 * the controls. The dialpad keys insert a character at the cursor and send a DTMF tone, and there
 * are toggles for speaker, mute and keypad. SIP events come in through a SipEventForwarder
 * registered with the core API and are handled by CallEventHandler. That handler refreshes
 * presence, or calls updateUi for events of this call; updateUi sets the status message, reveals
 * the controls once media is up and finishes on disconnect. onDestroy undoes onCreate: it hangs
 * up, unregisters, restores the audio mode and clears the running flag.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.me.sipstack.CoreApi;
import com.me.sipstack.media.AvatarManager;
import com.me.sipstack.media.FacebookAvatarFetcher;
import com.me.sipstack.model.CallInfo;
import com.me.sipstack.model.Contact2;
import com.me.xapp.event.EventKeys;
import com.me.xapp.event.SipEventForwarder;
import com.me.xapp.gui.camera.CameraFrameController;
import com.me.xapp.gui.camera.GlPreviewView;
import com.me.xapp.notification.NotificationHelper;
import com.me.xapp.presence.PresenceIcons;
import com.me.xapp.product.xface2.R;
import com.me.xapp.ringtone.RingtonePlayer;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import org.apache.log4j.Logger;

/**
 * Each instance serves the one call fixed in onCreate; callEvent is the reference that every later
 * event is matched against and that onDestroy hangs up.
 */
public class VoiceCallActivity extends Activity {
    private static Logger logger = Logger.getLogger(VoiceCallActivity.class);
    /**
     * Plays the incoming ring only; it is stopped on connecting, connected, disconnect or retry,
     * and again in onDestroy.
     */
    RingtonePlayer callSoundPlayer;
    Context context;

    // UI
    ImageView acceptButton;
    ImageView endCallButton;
    ImageButton clearButton;
    ImageView keyboardButton;
    ImageView speakerButton;
    ImageView micButton;
    ImageView messageButton;
    /**
     * Receives the presence icon of the remote contact from updateContact.
     */
    ImageView statusIcon;
    /**
     * Set from the contact's display name by updateContact, not from the call event.
     */
    TextView displayNameView;
    /**
     * Despite its name, this view shows the call-state message that updateUi builds, such as
     * "Connecting ..." or "Connected".
     */
    TextView timeView;
    /**
     * Shows the remote contact's own status text, refreshed on presence and contact updates.
     */
    TextView statusText;
    AudioManager audioManager;
    /**
     * Looked up only when adsLoader runs, so it stays null if the screen is paused or destroyed
     * within the first second.
     */
    AdView adView;
    /**
     * Hidden or shown by the layout at first; updateUi makes it visible only when the media-state
     * event arrives for a video call.
     */
    FrameLayout videoLayout;
    /**
     * Created only for video calls, so it is null for voice calls.
     */
    private GlPreviewView videoView;
    /**
     * Null for voice calls, which is why onPause and onResume test it before detaching or
     * attaching the camera preview.
     */
    private CameraFrameController previewView;

    // need this to switch back before activity exit
    private int previousAudioMode;

    /**
     * The twelve keypad keys; each inserts its symbol into dialpadEdit at the cursor and sends the
     * matching DTMF tone on the current call.
     */
    NumKeyButton key1, key2, key3, key4, key5, key6, key7, key8, key9,
            keyStar, key0, keySharp;
    /**
     * Shows the digits sent so far; it is edited only by the key and clear handlers, never by a
     * soft keyboard.
     */
    EditText dialpadEdit;
    FrameLayout dialpadLayout;
    TableLayout dialpadTable;
    /**
     * The speakerButton handler flips this flag after acting on its old value, so the flag must
     * match the real speakerphone state when a click arrives.
     */
    static boolean speakerOn = false;
    static boolean micOn = true;
    static boolean dialpadShown = false;
    NotificationManager notificationManager;

    boolean outgoingCall = true;
    /**
     * Cleared in onCreate when the remote URI fails the group-id check in the xface app; updateUi
     * shows the message button only while this is true.
     */
    boolean chatEnabled = true;

    /**
     * Must be non-null from onCreate on: the key handlers, onDestroy and CallEventHandler all
     * dereference it without a check.
     */
    CallInfo callEvent;
    /**
     * For a social-auth app this can be null when findContact knows no contact for the URI.
     */
    Contact2 remoteContact;
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so it must not be
     * replaced in between.
     */
    SipEventForwarder callListener;
    CallEventHandler callEventHandler;
    /**
     * Used only to delay the ad load; call events go through callEventHandler instead.
     */
    Handler handler;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // getExtras() returns null for an intent without extras, so the launcher must always put
        // the call key in.
        Bundle bundle = getIntent().getExtras();
        String callKey = bundle.getString(EventKeys.callEventKey);
        logger.info("callEvent key: " + callKey);
        // The registry must already hold the call for this key, because the next line dereferences
        // callEvent at once.
        callEvent = SessionManager.getInstance(context).getCallRegistry()
                .findCall(callKey);
        String remoteUri = callEvent.getUri();
        String displayName = callEvent.getDisplayName();

        // A test number replaces the caller's display name with the localized test-call name
        // before the contact is created.
        boolean isTestCall = SessionManager.getInstance(context).getTestNumberChecker().isTestNumber(remoteUri);
        if (isTestCall) {
            displayName = SessionManager.getInstance(context).getString(R.string.call_test_call_name);
        }

        // For a social-auth app the contact must already exist; other types, and test calls on
        // any type, create the contact on the fly from the URI and display name.
        if (SessionManager.getInstance(this).isSocialAuthApp() && !isTestCall) {
            remoteContact = SessionManager.getInstance(this).getContactManager().findContact(remoteUri);
        } else {
            remoteContact = SessionManager.getInstance(this).getContactManager().getOrCreateContact(remoteUri, displayName);
            // test call: limit ringing to 3.5s
            if (isTestCall) {
                remoteContact.setRingTimeout(3500);
            }
        }

        // register updates when status text or presence changes
        SessionManager.getInstance(context).getSecondaryCache().putActivity(remoteUri, this);

        // Called for the remote contact here, so for a social-auth app this line already needs a
        // contact to be found.
        AvatarManager avatarManager = new AvatarManager(SessionManager.getInstance(context).getCoreApi());
        avatarManager.getAvatarBitmap(remoteContact);

        // Lets the call screen appear over the lock screen, wake the display and keep it on for as
        // long as the activity lives.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // Android requires the window feature to be requested before setContentView, otherwise it
        // throws, so these two lines must keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_voice_call);

        dialpadLayout = (FrameLayout) findViewById(R.id.layout_dialpad);
        dialpadTable = (TableLayout) findViewById(R.id.table_voice_call_dailpad_num);
        videoLayout = (FrameLayout) findViewById(R.id.video_layout);
        displayNameView = (TextView) findViewById(R.id.tv_voice_call_display_name);
        timeView = (TextView) findViewById(R.id.tv_voice_call_display_time);
        statusText = (TextView) findViewById(R.id.tv_status);
        acceptButton = (ImageView) findViewById(R.id.img_voice_call_accept);
        messageButton = (ImageView) findViewById(R.id.img_voice_call_message);
        keyboardButton = (ImageView) findViewById(R.id.img_voice_call_key_board);
        micButton = (ImageView) findViewById(R.id.img_voice_call_mic);
        speakerButton = (ImageView) findViewById(R.id.img_voice_speaker);
        endCallButton = (ImageView) findViewById(R.id.img_voice_call_end);
        statusIcon = (ImageView) findViewById(R.id.img_status);

        getLayoutInflater();
        // Both system services are fetched once here; audioManager is needed below to save the
        // audio mode before anything changes it.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        callSoundPlayer = new RingtonePlayer(this);
        // The handler is created on the main thread, so the messages it receives run there; it
        // must exist before the forwarder that delivers to it.
        callEventHandler = new CallEventHandler();
        callListener = new SipEventForwarder(this, callEventHandler);
        // Registered only after the views are bound, because events delivered from now on go
        // straight to updateUi and updateContact.
        SessionManager.getInstance(this).getCoreApi().registerListener(callListener);

        // save audioManager original mode
        previousAudioMode = audioManager.getMode();

        // start with speakerphone disabled
        audioManager.setSpeakerphoneOn(false);
        // speakerOn, micOn and dialpadShown are static, so they outlive this instance; all three
        // are reset here, so every call starts with the speaker off, unmuted and the keypad closed.
        speakerOn = false;
        micOn = true;
        dialpadShown = false;
        // The icon must match speakerOn being false, since the speaker handler picks the next icon
        // from that flag.
        speakerButton.setImageResource(R.drawable.speaker_diable);

        // dialpad code
        dialpadEdit = (EditText) findViewById(R.id.dialpad_edit_search);
        clearButton = (ImageButton) findViewById(R.id.dialpad_x_icon);
        // Hides any soft keyboard for the edit field; digits come only from the on-screen keypad.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialpadEdit.getWindowToken(),
                InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);

        // NumKeyButton views must be declared with these ids in the layout, or the casts and
        // setTexts calls below fail.
        key1 = (NumKeyButton) findViewById(R.id.btn_number_1);
        key2 = (NumKeyButton) findViewById(R.id.btn_number_2);
        key3 = (NumKeyButton) findViewById(R.id.btn_number_3);
        key4 = (NumKeyButton) findViewById(R.id.btn_number_4);
        key5 = (NumKeyButton) findViewById(R.id.btn_number_5);
        key6 = (NumKeyButton) findViewById(R.id.btn_number_6);
        key7 = (NumKeyButton) findViewById(R.id.btn_number_7);
        key8 = (NumKeyButton) findViewById(R.id.btn_number_8);
        key9 = (NumKeyButton) findViewById(R.id.btn_number_9);
        keyStar = (NumKeyButton) findViewById(R.id.btn_number_star);
        key0 = (NumKeyButton) findViewById(R.id.btn_number_0);
        keySharp = (NumKeyButton) findViewById(R.id.btn_number_sharp);
        // Each key gets its symbol and a second label; the 0 key carries "+", which its long press
        // inserts.
        key1.setTexts("1", "");
        key2.setTexts("2", "ABC");
        key3.setTexts("3", "DEF");
        key4.setTexts("4", "GHI");
        key5.setTexts("5", "JKL");
        key6.setTexts("6", "MNO");
        key7.setTexts("7", "PQRS");
        key8.setTexts("8", "TUV");
        key9.setTexts("9", "WXYZ");
        keyStar.setTexts("*", "");
        key0.setTexts("0", "+");
        keySharp.setTexts("#", "");

        // From API 11 the field keeps a text input type and is made selectable, so the cursor can
        // be placed for editing; older versions get TYPE_NULL and stay focusable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialpadEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
            dialpadEdit.setTextIsSelectable(true);
        } else {
            dialpadEdit.setRawInputType(InputType.TYPE_NULL);
            dialpadEdit.setFocusable(true);
        }

        // Each key handler has the same shape: splice the symbol in at the cursor, move the cursor
        // past it, then send the tone on this call whatever the text holds.
        key1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    // The insertion point is the selection start, so a selected range is kept, not
                    // replaced.
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "1";
                    // Worked example: text "123" with the cursor at 1 gives "1" + "1" + "23" =
                    // "1123", and the cursor moves to 2.
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("1");
                }
                // The tone goes to the call id fixed in onCreate, not to any call named in the
                // text.
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "1");

            }
        });

        // Same as key 1, with symbol and tone "2".
        key2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "2";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("2");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "2");
            }
        });

        // Same as key 1, with symbol and tone "3".
        key3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "3";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("3");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "3");
            }
        });

        // Same as key 1, with symbol and tone "4".
        key4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "4";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("4");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "4");
            }
        });

        // Same as key 1, with symbol and tone "5".
        key5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "5";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("5");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "5");
            }
        });

        // Same as key 1, with symbol and tone "6".
        key6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "6";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("6");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "6");
            }
        });

        // Same as key 1, with symbol and tone "7".
        key7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "7";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("7");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "7");
            }
        });

        // Same as key 1, with symbol and tone "8".
        key8.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "8";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("8");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "8");
            }
        });

        // Same as key 1, with symbol and tone "9".
        key9.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "9";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("9");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "9");
            }
        });

        // A short press inserts "0"; a long press is handled separately below.
        key0.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "0";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("0");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "0");
            }
        });

        // Inserts "+" at the cursor instead of "0".
        key0.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "+";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("+");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                // "+" is no DTMF symbol, so the tone sent is that of the key held, 0.
                coreApi.sendDtmf(callId, "0");
                // Returning true consumes the long press, so Android does not also fire the click
                // handler that would insert a "0".
                return true;
            }
        });

        // Same as key 1, with symbol and tone "*".
        keyStar.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "*";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("*");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "*");
            }
        });

        // Same as key 1, with symbol and tone "#".
        keySharp.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = dialpadEdit.getText().toString();
                if (text != null) {
                    int position = dialpadEdit.getSelectionStart();
                    String before = text.substring(0, position);
                    String after = text.substring(position);
                    text = "#";
                    String newText = before + text + after;
                    dialpadEdit.setText(newText);
                    dialpadEdit.setSelection(position + text.length());
                } else {
                    dialpadEdit.setText("#");
                }
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                coreApi.sendDtmf(callId, "#");
            }
        });

        // Removes the selected range plus the one character before its start, and leaves the
        // cursor at the old start minus one.
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(
                    View v) {
                String text = dialpadEdit.getText()
                        .toString();
                if (text != null) {
                    if (text.length() > 0) {
                        int selectionStart = dialpadEdit
                                .getSelectionStart();
                        int selectionEnd = dialpadEdit
                                .getSelectionEnd();
                        // nothing to delete before the cursor
                        if (selectionStart > 0) {
                            // Worked example: "1234" with the cursor at 2 (start = end = 2) gives
                            // "1" + "34" = "134", cursor 1; with "23" selected (1 to 3) it gives
                            // "" + "4" = "4", cursor 0.
                            String newText = text
                                    .substring(
                                            0,
                                            selectionStart - 1)
                                    + text.substring(selectionEnd);
                            dialpadEdit
                                    .setText(newText);
                            dialpadEdit
                                    .setSelection(selectionStart - 1);
                        }
                    }
                }
            }
        });

        // Deletes on the finger-down of each touch, using the same edit as the click handler
        // above.
        clearButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    String text = dialpadEdit.getText()
                            .toString();
                    if (text != null) {
                        if (text.length() > 0) {
                            int selectionStart = dialpadEdit
                                    .getSelectionStart();
                            int selectionEnd = dialpadEdit
                                    .getSelectionEnd();
                            // nothing to delete before the cursor
                            if (selectionStart > 0) {
                                String newText = text
                                        .substring(
                                                0,
                                                selectionStart - 1)
                                        + text.substring(selectionEnd);
                                dialpadEdit
                                        .setText(newText);
                                dialpadEdit
                                        .setSelection(selectionStart - 1);
                            }
                        }
                    }
                } else {
                    event.getAction();
                }

                // Every touch event is consumed, whatever its action.
                return true;
            }
        });

        dialpadEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = dialpadEdit.getText()
                        .toString();
                if (text != null) {
                    text.length();
                }
            }
        });

        // Opens the chat screen for the remote contact; the call screen stays underneath on the
        // back stack.
        messageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VoiceCallActivity.this, ChatActivity.class);
                i.putExtra(EventKeys.contactKey, remoteContact);
                startActivity(i);
            }
        });

        // Toggles the keypad; INVISIBLE keeps the space the keypad takes in the layout, unlike
        // GONE.
        keyboardButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (dialpadShown) {
                    dialpadLayout.setVisibility(View.INVISIBLE);
                    dialpadTable.setVisibility(View.INVISIBLE);
                    dialpadShown = false;
                } else {
                    dialpadLayout.setVisibility(View.VISIBLE);
                    dialpadTable.setVisibility(View.VISIBLE);
                    dialpadShown = true;
                }
            }
        });

        // Acts on the old flag value, then flips it, so icon, speakerphone and flag change
        // together.
        speakerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (speakerOn) {
                    speakerButton.setImageResource(R.drawable.speaker_diable);
                    audioManager.setSpeakerphoneOn(false);
                } else {
                    speakerButton.setImageResource(R.drawable.speaker);
                    audioManager.setSpeakerphoneOn(true);
                }

                speakerOn = !speakerOn;

            }
        });

        // Only the icon is chosen from the old value; the mute call below uses the flipped one.
        micButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (micOn) {
                    micButton.setImageResource(R.drawable.mikrofon_bluer_48_48_disable);
                } else {
                    micButton.setImageResource(R.drawable.mikrofon_bluer_48_48);
                }

                micOn = !micOn;
                if (callEvent != null) {
                    int callId = callEvent.getCallId();
                    CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                    // Worked example: micOn true before the click flips to false, so setInputMute
                    // gets true and the input is muted; a second click unmutes.
                    coreApi.setInputMute(callId, !micOn);
                }
            }
        });

        endCallButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the screen; the call itself is hung up in onDestroy.
                finish();
            }
        });

        acceptButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden at once so the call cannot be answered twice; the other controls appear
                // with the later media-state event.
                acceptButton.setVisibility(View.GONE);

                // answerCall
                int callId = callEvent.getCallId();
                CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
                // Further screen changes come from the call events this answer triggers, not from
                // this handler.
                coreApi.answerCall(callId);
            }
        });

        // All controls start hidden; below, only end, plus accept for an incoming call, are shown,
        // and the rest appear on the media-state event.
        keyboardButton.setVisibility(View.GONE);
        micButton.setVisibility(View.GONE);
        endCallButton.setVisibility(View.GONE);
        speakerButton.setVisibility(View.GONE);
        acceptButton.setVisibility(View.GONE);
        messageButton.setVisibility(View.GONE);
        // Needs the views bound above, and it dereferences remoteContact.
        updateContact(remoteContact);

        // The first event decides the buttons: an incoming call shows accept and end, any other
        // event shows end only.
        if (callEvent.getEventId() == CallInfo.EID_CALL_INCOMING) {
            outgoingCall = false;
            endCallButton.setVisibility(View.VISIBLE);
            acceptButton.setVisibility(View.VISIBLE);
        } else {
            endCallButton.setVisibility(View.VISIBLE);
            outgoingCall = true;
        }

        // Shows the message for the first event; if that event already reports a disconnect, the
        // screen finishes here.
        updateUi(callEvent);

        if (isTestCall)
        {
            // performClick runs the speaker handler, so a test call starts on speakerphone; this
            // needs speakerOn reset to false above.
            speakerButton.performClick();
        }

        logger.info(VoiceCallActivity.class.getName() + " created");
        // Only the xface app limits chat, and only by the group-id check on the remote URI.
        if (SessionManager.getInstance(context).isXfaceApp()) {
            if (!FacebookAvatarFetcher.isGroupId(remoteUri)) {
                logger.info("Remote uri is not facebook id, so can not chat. hide chat button");
                chatEnabled = false;
            }
        }

        SessionManager.getInstance(context).isDevMode();

        // The default constructor binds to the main thread's looper, so adsLoader starts there.
        handler = new Handler();

        // Ads load 1 s after creation, so the call controls can show first; onDestroy removes a
        // load still pending.
        handler.postDelayed(adsLoader, 1 * 1000);

        // video call hnadling
        if (callEvent.isVideoCall()) {

            // The remote view fills videoLayout; the camera preview goes into its own frame and is
            // attached or detached with the resume and pause calls.
            videoView = new GlPreviewView(this);
            FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            videoLayout.addView(videoView, layout);

            previewView = new CameraFrameController(
                    this, (FrameLayout) findViewById(R.id.prev_cam_layout));
        }

        // The ring is chosen by the call's direction, not by the first event id that decided the
        // buttons.
        if (!callEvent.isOutgoing()) {
            callSoundPlayer.playRingIn();
        }

        // setting new value
        Editor editor = SessionManager.getInstance(this).getPreferences()
                .edit();
        // Marks the call screen as running for readers of the shared preferences; commit writes at
        // once, and onDestroy writes false again.
        editor.putBoolean(SettingKeys.callActivityRunning, true);
        editor.commit();
    }

    /**
     * Posted once by onCreate. The worker thread it starts only hands the work back to the UI
     * thread, where all ad calls run. The ad view stays GONE until an ad has loaded, and any
     * exception, such as a missing view, is logged at debug and the call screen goes on without
     * ads.
     */
    private Runnable adsLoader = new Runnable() {

        @Override
        public void run() {
            new Thread(new Runnable() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                adView = (AdView) findViewById(R.id.adView);
                                adView.setVisibility(View.GONE);
                                adView.setAdListener(new AdListener() {

                                    @Override
                                    public void onAdLoaded() {
                                        // The ad is shown only after it has loaded, so an empty ad
                                        // frame never covers the call controls.
                                        adView.setVisibility(View.VISIBLE);
                                        super.onAdLoaded();
                                    }
                                });

                                AdRequest adRequest = new AdRequest.Builder().build();
                                adView.loadAd(adRequest);
                            } catch (Exception e) {
                                logger.debug("call Ads got exception", e);
                            }
                        }
                    });
                }
            }).start();
        }
    };

    /**
     * Pauses the ad and detaches the camera preview while the screen is not in the foreground;
     * onResume reverses both.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }

        if (previewView != null) {
            previewView.detach();
        }
    }

    /**
     * Each call is guarded, since the ad view and camera preview may not exist yet or at all.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        if (previewView != null) {
            previewView.attach();
        }
    }

    /**
     * Only logs; a new intent does not change callEvent, so this screen keeps serving the call it
     * started with.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logger.info("onNewIntent");
    }

    /**
     * super is not called, so Back never closes the call screen; it only hides an open keypad.
     */
    @Override
    public void onBackPressed() {
        if (dialpadShown) {
            dialpadLayout.setVisibility(View.INVISIBLE);
            dialpadTable.setVisibility(View.INVISIBLE);
            dialpadShown = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the ad load if the screen is destroyed before the one-second delay ends.
        handler.removeCallbacks(adsLoader);
        if (adView != null) {
            adView.destroy();
        }

        // Closing the screen always hangs up the call, whatever state it is in; the end button and
        // the disconnect event both reach this only through finish(). Runs after
        // super.onDestroy(), so callEvent must still be set here. The listener goes below, so the
        // disconnect of this hang-up may not reach the screen: the ring is stopped here.
        callSoundPlayer.stopMediaCall();
        int callId = callEvent.getCallId();
        CoreApi coreApi = SessionManager.getInstance(context).getCoreApi();
        coreApi.hangupCall(callId);

        // Removes the ongoing-call notification that the media-state event showed.
        NotificationHelper notificationHelper;
        notificationHelper = NotificationHelper.getInstance();
        notificationHelper.cancelCallNotification();

        SessionManager.getInstance(this).getCoreApi().unregisterListener(callListener);

        // Registered in onCreate under the call's uri, also when no contact was found for it.
        SessionManager.getInstance(context).getSecondaryCache().removeActivity(callEvent.getUri());

        if (audioManager != null) {
            // Puts back the audio mode saved in onCreate.
            audioManager.setMode(previousAudioMode);
        }

        // reset to false
        Editor editor = SessionManager.getInstance(context).getPreferences()
                .edit();
        editor.putBoolean(SettingKeys.callActivityRunning, false);
        editor.commit();
    }

    /**
     * Synchronized on the activity. It maps the event id to the status message and side effects;
     * ids it does not know blank the message. For the media-state event the message is the event's
     * own status text, and controls are revealed.
     */
    private synchronized void updateUi(CallInfo callInfo) {
        logger.info("updateUi, eventObject: " + callInfo);
        if (callInfo != null) {

            int eventId = callInfo.getEventId();
            logger.info("eventId: " + eventId);
            String message = callInfo.getStatusText();

            // Worked example: a non-test call to a contact named Ann gives "Calling Ann ..."; a
            // test call gives "Calling  ..." with the name left empty.
            if (eventId == CallInfo.EID_CALL_OUTGOING) {
                String remoteUri = callInfo.getUri();
                boolean isTestCall = SessionManager.getInstance(context).getTestNumberChecker().isTestNumber(remoteUri);
                String contactName = null;
                if (SessionManager.getInstance(this).isSocialAuthApp()) {
                    // For a social-auth app the contact is looked up, not created, so an unknown
                    // URI yields null and the getDisplayName() call throws.
                    contactName = SessionManager.getInstance(this).getContactManager().findContact(remoteUri).getDisplayName();
                } else {
                    // Other app types create the contact if needed, so a name is always found.
                    contactName = SessionManager.getInstance(this).getContactManager().getOrCreateContact(remoteUri, callInfo.getDisplayName()).getDisplayName();
                }
                message = "Calling " + ((isTestCall) ? "" : contactName) + " ...";
            } else if (eventId == CallInfo.EID_CALL_INCOMING) {
                logger.info("Got EID_CALL_INCOMING_CALL");
                message = "Incoming call ...";
            } else if (eventId == CallInfo.EID_CALL_CONNECTING) {
                logger.info("Got EID_CALL_CONNECTING");
                message = "Connecting ...";
                // stop the ring upon call connecting
                callSoundPlayer.stopMediaCall();
            } else if (eventId == CallInfo.EID_CALL_CONNECTED) {
                logger.info("Got EID_CALL_CONNECTED");
                message = "Connected";

                // stop ring when call connected
                callSoundPlayer.stopMediaCall();
            } else if (eventId == CallInfo.EID_CALL_DISCONNECTED || eventId == CallInfo.STATE_RETRY) {
                logger.info("Got EID_CALL_DISCONNECTED");
                message = "Disconnected";

                callSoundPlayer.stopMediaCall();
                // finish leads to onDestroy, which hangs up and unregisters.
                finish();
            } else if (eventId == CallInfo.EID_CALL_MEDIA_STATE) {
                NotificationHelper notificationHelper;
                notificationHelper = NotificationHelper.getInstance();
                // The call notification is shown only once media is up; onDestroy cancels it.
                notificationHelper.showCallNotification(callInfo);

                // Everything but accept becomes usable once media flows; the message button still
                // needs chatEnabled.
                keyboardButton.setVisibility(View.VISIBLE);
                micButton.setVisibility(View.VISIBLE);
                endCallButton.setVisibility(View.VISIBLE);
                speakerButton.setVisibility(View.VISIBLE);
                if (chatEnabled) {
                    messageButton.setVisibility(View.VISIBLE);
                }

                // video call
                if (callInfo.isVideoCall()) {
                    videoLayout.setVisibility(View.VISIBLE);
                }
            } else {
                logger.warn("WHAT's event??? - ID = " + eventId);
                message = "";
            }
            // The status message always goes to timeView, including the blank one for unknown
            // events.
            timeView.setText(message);
        }
    }

    /**
     * Applies a contact update only when its URI equals the remote contact's, ignoring case, so
     * updates for other contacts are dropped.
     */
    private void updateContact(Contact2 updated) {
        // remoteContact must be non-null here; for a social-auth app findContact may leave it
        // null, which would throw on getUri().
        if (updated != null && updated.getUri().equalsIgnoreCase(remoteContact.getUri())) {
            int presence = updated.getPresence();
            int presenceIcon = PresenceIcons.getPresenceIcon(context, presence);
            String name = updated.getDisplayName();
            displayNameView.setText(name);
            // The icon comes from the presence value mapped by PresenceIcons for this context.
            statusIcon.setImageResource(presenceIcon);

            statusText.setText(updated.getStatusText());
        }
    }

    /**
     * Receives the messages of the SipEventForwarder; it was created on the main thread, so it can
     * touch views directly.
     */
    private final class CallEventHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Bundle bundle = msg.getData();

            // Both message kinds carry the changed contact in the bundle under the contact key.
            if (what == SipEventForwarder.MSG_PRESENCE_UPDATE || what == SipEventForwarder.MSG_CONTACTS_CHANGED) {
                Contact2 contact = (Contact2) bundle.getSerializable(EventKeys.contactKey);
                updateContact(contact);
            } else if (what == SipEventForwarder.MSG_CALL_EVENT) {
                // Call events carry only a registry key; the CallInfo is fetched fresh from the
                // call registry.
                String eventKey = bundle.getString(EventKeys.callEventKey);
                CallInfo eventObject = SessionManager.getInstance(context)
                        .getCallRegistry().findCall(eventKey);
                // findCall is not checked for null before getUri(), so an event key unknown to
                // the media state would throw here.
                logger.info("Got CEC_CALL_EVENT, new uri: " + eventObject.getUri() + ", current uri: " + callEvent.getUri());
                logger.info("new callId: " + eventObject.getCallId() + ", current call id: " + callEvent.getCallId());

                // Worked example: an event with another URI but the same call id is still applied,
                // and so is one with a new id but the same URI; events for other calls are
                // ignored.
                if (callEvent.getUri().equalsIgnoreCase(eventObject.getUri())
                        || callEvent.getCallId() == eventObject.getCallId()) {
                    updateUi(eventObject);
                }
            }
        }
    }


}
