/*
 * Main settings screen for an app that announces callers and SMS by speech. On first run it seeds
 * default rows in the local database, then reads the stored toggles and speech settings into
 * string fields and shows them as on/off images and text. Each click handler flips or edits one
 * value, writes it back through DatabaseHandler and usually rereads it, so the cached fields stay
 * in step with the stored rows. The handlers depend on those fields, so the reads in onCreate must
 * run before any click. When the app's locale differs from the device's, it may run a speech-data
 * check; a passing result creates the TextToSpeech engine, whose onInit matches the device locale
 * against the app's language list.
 */
package com.jalmeza.caller.name.announcer;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmeza.caller.name.announcer.classes.Bat;
import com.jalmeza.caller.name.announcer.classes.CallCount;
import com.jalmeza.caller.name.announcer.classes.Readstatus;
import com.jalmeza.caller.name.announcer.classes.Sms;
import com.jalmeza.caller.name.announcer.classes.TTSLanguage;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;
import com.jalmeza.caller.name.announcer.dialogs.DialogCallerId;
import com.jalmeza.caller.name.announcer.dialogs.DialogMessageAfterCall;
import com.jalmeza.caller.name.announcer.dialogs.DialogSoundSpeed;
import com.jalmeza.caller.name.announcer.interfaces.OnReceiveResponse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements TextToSpeech.OnInitListener so the engine created in onActivityResult can report back
 * through onInit.
 */
public class MainActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
	private ImageView btn_SMSAnnouncer, btn_CallAnnouncer, btn_Volume, btn_Setting, btn_Ringtone, btn_ReadSMS,btn_SpeakOnSilentCall,btn_SpeakOnSilentSms;
	/**
	 * Status flags are kept as the stored strings, "1" for on and anything else for off; speed and
	 * pitch hold the stored text, such as "1.0".
	 */
	private String smsstatus, callstatus,soundSpeed,soundPitch,batterystatus,laststatus;
	private RelativeLayout btnSoundSpeed,btnSoundPitch,Rlmessegeaftercall,numberofcallrepeat;
	DatabaseHandler dbHandler;
	private TextView setspeedtxt, setspeedvalue, setpitchtxt, setpitchvalue,calltxt,smstxt,messegeaftercalltxt,messegeaftercallvalue,calleridrepeatingtxt,calleridrepeatingvalue;
	private AdView adView;
	private MyApplication globV;
	private	String numberofcallingcount,smsreadstatus,messegeaftercall,Startdate;
	private BroadcastReceiver closeReceiver;
	
	/**
	 * Static, so one engine is shared by every instance of this screen; onDestroy stops and shuts
	 * it down when it exists.
	 */
	static TextToSpeech tts;
	static final int RQS_1 = 1;
	static String name;
	/**
	 * Request code that tells the speech-data check result apart from the child screens, which are
	 * started with request code 0.
	 */
	private static final int MY_DATA_CHECK_CODE = 123;
	private int eventcallerstatus=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			toolbar.setTitle(R.string.app_name);
			toolbar.setLogo(R.mipmap.ic_launcher);
			setSupportActionBar(toolbar);
		}
		// The cast works only while the application object is a MyApplication; any other class
		// would throw ClassCastException here.
		globV = (MyApplication) getApplicationContext();
		globV.displayInterstitial();
		dbHandler = new DatabaseHandler(this);
		// Row 1 of the battery-level status is set to "1" on every create, and again in onResume.
		dbHandler.updateBatlevelstatus(new Bat(1, "1"));

		AdRequest adRequest = new AdRequest.Builder().build();

		adView = (AdView) findViewById(R.id.adView);

		//keep the ad hidden until one has loaded
		adView.setVisibility(View.GONE);
		// The listener makes the banner visible only once an ad has actually loaded, matching the
		// GONE state set above.
		adView.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
			}
		});
		adView.loadAd(adRequest); 
	///************* Hide Menu Key************************
		try {
	        ViewConfiguration config = ViewConfiguration.get(this);
	        Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
	        if(menuKeyField != null) {
	            menuKeyField.setAccessible(true);
	            menuKeyField.setBoolean(config, false);
	        }
	    } catch (Exception ex) {
	        // Ignore
	    }
	///************* Hide Menu Key************************
	
		if (dbHandler.getSmsCount() <= 0) {
			dbHandler.addBat(new Bat("20"));
			dbHandler.addSms(new Sms("1", "1", "1", "1"));
			dbHandler.addBatlevelstatus(new Bat("1"));
			dbHandler.addCallcount(new CallCount("1"));
			dbHandler.addsmsreadstatus(new Readstatus("0"));
			dbHandler.addMessegeaftercall(new Readstatus("Calling"));
			dbHandler.addTTSpitch(new Readstatus("1.0"));
			dbHandler.addTTSspeed(new Readstatus("1.0"));
		}

		// Reading all Battery level
		List<Bat> bat = dbHandler.getAllBat();
		if (bat.size() != 0) {

			// looping through all rows
			for (Bat bt : bat) {
				String level = bt.getBATTERYlevel();

				// Writing to log
				Log.d("Battery Level", level);
			}
		}
		// Reading all call counts
		List<CallCount> callcount = dbHandler.getAllCallcount();
		if (callcount.size() != 0) {

			// looping through all rows
			for (CallCount cct : callcount) {
				String count = cct.getBATTERYlevel();

				// Writing to log
				Log.d("call count", count);
			}
		}
		// Reading sms and call announcer status
		List<Sms> sms = dbHandler.getAllSms();
		if (sms.size() != 0) {

			// looping through all rows
			for (Sms sm : sms) {
				// Each pass overwrites the fields, so when several rows exist the last row
				// returned wins; after seeding there is one row.
				smsstatus = sm.getSMSstatus();
				callstatus = sm.getCALLstatus();
				batterystatus = sm.getBATTERYstatus();
				laststatus = sm.getLASTstatus();
			}
		}
		
		// Reading all SET SPEED
		List<Readstatus> soundspeed = dbHandler.getAllTTSspeed();
		if (soundspeed.size() != 0) {

			// looping through all rows
			for (Readstatus speed : soundspeed) {
				soundSpeed = speed.getBATTERYlevel();
				Log.d("tts speed ", soundSpeed);
			}
		}
		// Reading all SET PITCH
		List<Readstatus> soundpitch = dbHandler.getAllTTSpitch();
		if (soundpitch.size() != 0) {

			// looping through all rows
			for (Readstatus pitch : soundpitch) {
				soundPitch = pitch.getBATTERYlevel();
				Log.d("tts pitch ", soundPitch);
			}
		}
		
		// Reading all sms read status
		List<Readstatus> readstatus = dbHandler.getAllsmsreadstatus();
		if (readstatus.size() != 0) {

			// looping through all rows
			for (Readstatus smsread : readstatus) {
				// Same last-row-wins rule; the read-SMS toggle below depends on this field having
				// been set.
				this.smsreadstatus = smsread.getBATTERYlevel();
					Log.d("sms read status is ", this.smsreadstatus);
			}
		}
		// Reading all numberofcallingcount
		List<CallCount> callcountno = dbHandler.getAllCallcount();
		if (callcountno.size() != 0) {

			// looping through all rows
			for (CallCount cct : callcountno) {
				// Holds the caller-id repeat count shown on screen and passed as the starting
				// value to the repeat-count dialog.
				numberofcallingcount = cct.getBATTERYlevel();
			}
		}
	// Reading all messege after  call
		List<Readstatus> messegecall = dbHandler.getAllmessegeaftercall();
		if (messegecall.size() != 0) {

			// looping through all rows
			for (Readstatus msg : messegecall) {
				messegeaftercall = msg.getBATTERYlevel();
					Log.d("sms read status is ", this.smsreadstatus);
			}
		}
		
		
		
		smstxt = (TextView) findViewById(R.id.sms_txtview);
		calltxt = (TextView) findViewById(R.id.call_txtview);
		
		messegeaftercalltxt = (TextView) findViewById(R.id.TextViewmsgaftercalltxt);
		messegeaftercallvalue=(TextView) findViewById(R.id.TextViewmsgaftercallvalue);
		
		calleridrepeatingtxt = (TextView) findViewById(R.id.numberofcallstxt);
		calleridrepeatingvalue=(TextView) findViewById(R.id.numberofcallsvalue);
 		
		btn_Setting = (ImageView) findViewById(R.id.btn_setting);
		btn_Volume = (ImageView) findViewById(R.id.btn_volume);
		btn_Ringtone = (ImageView) findViewById(R.id.btn_ringtone);
		btn_ReadSMS = (ImageView) findViewById(R.id.readsms_btn);
		
		btn_SpeakOnSilentCall = (ImageView) findViewById(R.id.btn_speak_on_silent_call);
		btn_SpeakOnSilentSms = (ImageView) findViewById(R.id.btn_speak_on_silent_sms);
		
		btnSoundSpeed=(RelativeLayout)findViewById(R.id.layout2);
		btnSoundPitch=(RelativeLayout)findViewById(R.id.layout3);
		Rlmessegeaftercall=(RelativeLayout)findViewById(R.id.LinearLayout6);
		numberofcallrepeat=(RelativeLayout)findViewById(R.id.LinearLayout5);
		setspeedtxt=(TextView)findViewById(R.id.Setspeedtxt);
		setspeedvalue=(TextView)findViewById(R.id.Setspeedvalue);
		setpitchtxt=(TextView)findViewById(R.id.setpitchtxt);
		setpitchvalue=(TextView)findViewById(R.id.setpitchvalue);
		btn_SMSAnnouncer = (ImageView) findViewById(R.id.sms_btn);
		btn_CallAnnouncer = (ImageView) findViewById(R.id.call_btn);
		// This relies on the seeding above leaving at least one row; if no row was read, the field
		// is still null and equals would throw.
		if (smsreadstatus.equals("1")) {
			btn_ReadSMS.setImageResource(R.drawable.on);
		} else {
			btn_ReadSMS.setImageResource(R.drawable.off);
		}
		// The speak-on-silent states are read straight from the database rather than cached in a
		// field, both here and in their click handlers.
		if(dbHandler.getSpeakOnCall()==true){
			btn_SpeakOnSilentCall.setImageResource(R.drawable.on);
		}else{
			btn_SpeakOnSilentCall.setImageResource(R.drawable.off);
		}
		if(dbHandler.getSpeakOnSMS()==true){
			btn_SpeakOnSilentSms.setImageResource(R.drawable.on);
		}else{
			btn_SpeakOnSilentSms.setImageResource(R.drawable.off);
		}
		setspeedvalue.setText(soundSpeed);
		setpitchvalue.setText(soundPitch);
		
		calleridrepeatingvalue.setText(numberofcallingcount);
		
		messegeaftercallvalue.setText(messegeaftercall);
		// Each row hands its value TextView to the dialog helper, which updates the TextView only
		// after the input is accepted.
		numberofcallrepeat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCustomDialogforrepeatcount(calleridrepeatingvalue);
				
			}
		});
		
		Rlmessegeaftercall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCustomDialogformessege(messegeaftercallvalue);
			}
		});
		
		
		// Child screens are started with request code 0, so onActivityResult can check whether a
		// language change there needs this screen rebuilt.
		btn_Setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MainActivity.this, SettingActivity.class);
				startActivityForResult(i, 0);
			}
		});

		btn_Volume.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MainActivity.this, VolumeActivity.class);
				startActivityForResult(i, 0);
			}
		});

		btn_Ringtone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MainActivity.this, RingtoneActivity.class);
				startActivityForResult(i, 0);
			}
		});
		
		
		
		
		//Speak On Call
		btn_SpeakOnSilentCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The current state comes from the database on each click, so the image and the
				// stored flag are flipped together and cannot drift apart.
				if(dbHandler.getSpeakOnCall()==true){
					btn_SpeakOnSilentCall.setImageResource(R.drawable.off);
					dbHandler.SetSpeakOnSilentCall(false);
				}else{
					btn_SpeakOnSilentCall.setImageResource(R.drawable.on);
					dbHandler.SetSpeakOnSilentCall(true);
				}
			}
		});
		
		//Speak on SMS
		btn_SpeakOnSilentSms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(dbHandler.getSpeakOnSMS()==true){
					btn_SpeakOnSilentSms.setImageResource(R.drawable.off);
					dbHandler.SetSpeakOnSilentSMS(false);
				}else{
					btn_SpeakOnSilentSms.setImageResource(R.drawable.on);
					dbHandler.SetSpeakOnSilentSMS(true);
				}
			}
		});
		
		
		
		btn_ReadSMS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Flips the cached flag by writing row 1 and then rereading it, so the field
				// always mirrors what was stored.
				if (smsreadstatus.equals("1")) {
					btn_ReadSMS.setImageResource(R.drawable.off);
					dbHandler.updatesmsreadstatus(new Readstatus(1, "0"));
					List<Readstatus> readstatus = dbHandler.getAllsmsreadstatus();
					if (readstatus.size() != 0) {
						for (Readstatus cb : readstatus) {
							smsreadstatus = cb.getBATTERYlevel();
						}
					}
					
				} else {
					btn_ReadSMS.setImageResource(R.drawable.on);
					dbHandler.updatesmsreadstatus(new Readstatus(1,"1" ));
					List<Readstatus> readstatus = dbHandler.getAllsmsreadstatus();
					if (readstatus.size() != 0) {
						for (Readstatus cb : readstatus) {
							smsreadstatus = cb.getBATTERYlevel();
						}
					}
					
				}
			}
		});

		if (smsstatus.equals("1")) {
			btn_SMSAnnouncer.setImageResource(R.drawable.on);
		} else {
			btn_SMSAnnouncer.setImageResource(R.drawable.off);
		}
		if (callstatus.equals("1")) {
			btn_CallAnnouncer.setImageResource(R.drawable.on);
		} else {
			btn_CallAnnouncer.setImageResource(R.drawable.off);
		}

		btn_SMSAnnouncer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// updateSms rewrites every status column of row 1, so the other flags are passed
				// back from their cached fields unchanged. For example, with sms "1" and call "0",
				// a click stores Sms(1, "0", "0", battery, last).
				if (smsstatus.equals("1")) {
					btn_SMSAnnouncer.setImageResource(R.drawable.off);
					dbHandler.updateSms(new Sms(1, "0", callstatus,batterystatus,laststatus));
					// Only the SMS and call flags are refreshed; the battery and last statuses
					// keep the values read in onCreate.
					List<Sms> sms = dbHandler.getAllSms();
					if (sms.size() != 0) {

						// looping through all rows
						for (Sms sm : sms) {
							smsstatus = sm.getSMSstatus();
							callstatus = sm.getCALLstatus();
						}
					}
				} else {
					btn_SMSAnnouncer.setImageResource(R.drawable.on);
					dbHandler.updateSms(new Sms(1, "1", callstatus,batterystatus,laststatus));
					List<Sms> sms = dbHandler.getAllSms();
					if (sms.size() != 0) {

						// looping through all rows
						for (Sms sm : sms) {
							smsstatus = sm.getSMSstatus();
							callstatus = sm.getCALLstatus();
						}
					}
				}
			}
		});

		btn_CallAnnouncer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (callstatus.equals("1")) {
					btn_CallAnnouncer.setImageResource(R.drawable.off);
					// Mirror of the SMS handler: the call column is flipped and the cached SMS
					// flag is written back as it is.
					dbHandler.updateSms(new Sms(1, smsstatus, "0",batterystatus,laststatus));
					List<Sms> sms = dbHandler.getAllSms();
					if (sms.size() != 0) {

						// looping through all rows
						for (Sms sm : sms) {
							smsstatus = sm.getSMSstatus();
							callstatus = sm.getCALLstatus();
						}
					}
				} else {
					btn_CallAnnouncer.setImageResource(R.drawable.on);
					dbHandler.updateSms(new Sms(1, smsstatus, "1",batterystatus,laststatus));
					List<Sms> sms = dbHandler.getAllSms();
					if (sms.size() != 0) {

						// looping through all rows
						for (Sms sm : sms) {
							smsstatus = sm.getSMSstatus();
							callstatus = sm.getCALLstatus();
						}
					}
				}
			}
		});

		btnSoundSpeed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rereads the stored speed just before opening the dialog, so the dialog starts
				// from the saved value rather than from a stale field.
				String title=getResources().getString(R.string.setspeedlevel);
				List<Readstatus> soundspeed = dbHandler.getAllTTSspeed();

				if (soundspeed.size() != 0) {
					for (Readstatus cb : soundspeed) {
						soundSpeed = cb.getBATTERYlevel();
					}
				}
				// The same dialog class serves both speed and pitch; the TYPE constant passed in
				// selects which one it edits.
				DialogSoundSpeed dialog=DialogSoundSpeed.newInstance(title,soundSpeed,DialogSoundSpeed.TYPE_SOUND_SPEED);
				dialog.setListener(new OnReceiveResponse() {
					
					@Override
					public void OnReceiveSoundSpeed(String SoundLevel) {
						super.OnReceiveSoundSpeed(SoundLevel);
						// Saves the chosen level to row 1, reads it back into the field, and
						// displays the stored value.
						dbHandler.updateTTSspeed(new Readstatus(1,SoundLevel));
						List<Readstatus> speedstatus = dbHandler.getAllTTSspeed();
						if (speedstatus.size() != 0) {
							for (Readstatus cb : speedstatus) {
								soundSpeed = cb.getBATTERYlevel();
							}
						}
						setspeedvalue.setText(soundSpeed);
					}
				});
				dialog.show(getSupportFragmentManager(), "");
			}
		});
		
		btnSoundPitch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String title=getResources().getString(R.string.setpitchlevel);
				List<Readstatus> soundpitch = dbHandler.getAllTTSpitch();

				if (soundpitch.size() != 0) {
					for (Readstatus cb : soundpitch) {
						soundPitch = cb.getBATTERYlevel();
					}
				}
				DialogSoundSpeed dialog=DialogSoundSpeed.newInstance(title,soundPitch,DialogSoundSpeed.TYPE_SOUND_PITCH);
				dialog.setListener(new OnReceiveResponse() {
					
					@Override
					public void OnReceiveSoundSpeed(String SoundLevel) {
						super.OnReceiveSoundSpeed(SoundLevel);
						// Pitch follows the same save-and-reread steps as speed, but the label
						// shows the level the dialog returned.
						dbHandler.updateTTSpitch(new Readstatus(1,SoundLevel));
						List<Readstatus> pitchstatus = dbHandler.getAllTTSpitch();
						if (pitchstatus.size() != 0) {
							for (Readstatus cb : pitchstatus) {
								soundPitch = cb.getBATTERYlevel();
							}
						}
						setpitchvalue.setText(SoundLevel);
					}
				});
				dialog.show(getSupportFragmentManager(), "");
			}
		});
		
		// Runs the speech-data check only when the language status is 0 and the app locale differs
		// from the device default in both country and language. For example, device eng/USA with
		// app spa/ESP launches the check, while app eng/GBR skips it because the language matches.
		if (globV.getTTSLanguageStatus(MainActivity.this) == 0) {
			String Country_ISO = Locale.getDefault().getISO3Country();
			String Lang_ISO = Locale.getDefault().getISO3Language();
			Locale currentLocale = globV.getCurrentLocale(MainActivity.this);
			if (!currentLocale.getISO3Country().equalsIgnoreCase(Country_ISO) && !currentLocale.getISO3Language().equalsIgnoreCase(Lang_ISO)) {
				// startActivityForResult throws when no activity handles the check action; the
				// exception is ignored and no engine is created.
				try {
					Intent checkIntent = new Intent();
					checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
					startActivityForResult(checkIntent, MY_DATA_CHECK_CODE);		
				} catch (Exception e) {

				}
			}
		}
	}
	
	/**
	 * Accepts only whole numbers from 1 to 5. For example, "3" is shown, cached and saved to row
	 * 1, and the dialog closes; "6" or "0" shows a range toast and empty text shows an empty-value
	 * toast, and in both cases the dialog stays open.
	 */
	protected void showCustomDialogforrepeatcount(final TextView _textDialog) {
		final DialogCallerId dialog = new DialogCallerId(this, "Caller Id Repeating", numberofcallingcount);
		dialog.setListener(new OnReceiveResponse() {

			@Override
			public void OnReceiveMessage(String numberofcallingcount) {
				super.OnReceiveMessage(numberofcallingcount);
				if (!numberofcallingcount.equals("")) {
					int l=Integer.parseInt(numberofcallingcount);
					 if(l>0 && l<6){
						 _textDialog.setText(numberofcallingcount);
							// Updating the field means the next time the dialog opens it starts
							// from the value just saved.
							MainActivity.this.numberofcallingcount = numberofcallingcount;
							dbHandler.updateCallcount(new CallCount(1, numberofcallingcount));
							dialog.dismiss();
					 }else{
						 Toast.makeText(getApplicationContext(), getResources().getString(R.string.value_between), Toast.LENGTH_SHORT).show();
					 }
				}else{
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.value_not_empty), Toast.LENGTH_SHORT).show();	
				}
			}
		});
		dialog.show();
	}
	/**
	 * Any text is accepted, including an empty string. It is shown, cached, saved to row 1, and
	 * the dialog is closed.
	 */
	protected void showCustomDialogformessege(final TextView _textDialog) {
		final DialogMessageAfterCall dialog = new DialogMessageAfterCall(this, "Message After Call", messegeaftercall);
		dialog.setListener(new OnReceiveResponse() {

			@Override
			public void OnReceiveMessage(String messegeaftercall) {
				super.OnReceiveMessage(messegeaftercall);
				_textDialog.setText(messegeaftercall);
				MainActivity.this.messegeaftercall = messegeaftercall;
				dbHandler.updatemessegeaftercall(new Readstatus(1,messegeaftercall));
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a passing result from the speech-data check creates an engine. On API 14 and later
		// it binds to the Google TTS package with this activity as listener, and onInit is called
		// later when the engine is ready.
		if(requestCode == MY_DATA_CHECK_CODE && resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS){
			try{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					tts = new TextToSpeech(this,this, "com.google.android.tts");
				} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					tts.setEngineByPackageName("com.google.android.tts");
				}
			}catch(Exception e){
				
			}
		}
		
		// Child screens return with request code 0. If one of them set the language-updated flag,
		// the flag is cleared and this screen finishes and starts a fresh copy of itself, so all
		// text reloads in the new language.
		if(requestCode==0 && resultCode==RESULT_OK){
			// Fetches the application object again if the field is null before the language flag
			// is read.
			if(globV==null){
	    		globV = (MyApplication)getApplicationContext();
	    	}
			if(globV.IsLanguagedUpdated()) {
				globV.setLanguageStatus(false);
				finish();
				Intent intent=new Intent(MainActivity.this,MainActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onResume() {
		// Re-sets the battery-level status row before resuming, the same write onCreate makes.
		dbHandler.updateBatlevelstatus(new Bat(1, "1"));
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onPause() {
		// The ad is paused before the activity pauses and resumed after it resumes, keeping the
		// banner tied to the visible lifetime.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		// The engine exists only if the speech-data check passed, so it is checked for null before
		// it is stopped and released.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	@Override
	public void onInit(int status) {
    	// On success, builds a Locale from the device's ISO3 language and country codes and
    	// applies it to the engine. A missing-data or unsupported result leaves the settings
    	// untouched. Otherwise the first entry in the app's language list matching both codes has
    	// its index saved, and the language status is reset to 0.
    	if (status == TextToSpeech.SUCCESS) {
    		String isoCountry = Locale.getDefault().getISO3Country();
	 		String iso_Lang  = Locale.getDefault().getISO3Language();
    		Locale locale = new Locale(iso_Lang,isoCountry);
    		int result = tts.setLanguage(locale);
    		if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
    		} else{
    			ArrayList<TTSLanguage> lngList = globV.getTTSLanguageList(MainActivity.this);
    			// Compares the codes case-insensitively; the break means only the first matching
    			// entry is saved.
    			for(int i=0;i<lngList.size();i++){
    				if(lngList.get(i).getCountryCode().equalsIgnoreCase(isoCountry) && 
    					lngList.get(i).getLanguageCode().equalsIgnoreCase(iso_Lang)){
    					globV.setTTSLanguage(MainActivity.this, i);
    					globV.setTTSLanguageStatus(MainActivity.this,0);
    					break;
    				}
    			}
    			
    		}
    	}
	
	}
}
