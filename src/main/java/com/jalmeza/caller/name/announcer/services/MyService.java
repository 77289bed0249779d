/*
 * Announces text aloud through the TextToSpeech engine each time the service is started with an
 * intent. onStartCommand loads the per-type enable flags and the battery-level flag from the local
 * database, keeps the intent extras, and then creates the engine. The engine calls onInit once it
 * is ready. onInit reads speech rate and pitch, sets the language, checks the ringer mode, and
 * chooses a branch from the "type" extra to decide whether to speak the "KEY1" text. Call
 * announcements can repeat on delayed timers, and onDestroy shuts the engine down.
 */
package com.jalmeza.caller.name.announcer.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.jalmeza.caller.name.announcer.MyApplication;
import com.jalmeza.caller.name.announcer.R;
import com.jalmeza.caller.name.announcer.classes.Bat;
import com.jalmeza.caller.name.announcer.classes.CallCount;
import com.jalmeza.caller.name.announcer.classes.Readstatus;
import com.jalmeza.caller.name.announcer.classes.Sms;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;

import java.util.List;
import java.util.Locale;

public class MyService extends Service implements TextToSpeech.OnInitListener {
 
    private TextToSpeech tts; 
    private Context ctx;  
    private String name;
    private Bundle extras;
    private DatabaseHandler db = new DatabaseHandler(this);
    /**
     * Each field keeps the value from the last database row read, and onInit announces a type only
     * when its value equals "1".
     */
    private String callstatus,ttsspeed,ttspitch,smsstatus,batterystatus,laststatus,battery_level_status;
    private MyApplication globV;
    /**
     * This is 1 only when the ringer is in normal mode and 0 in silent or vibrate mode. It is
     * recomputed on every onInit.
     */
    int silent=0;
     @Override
    public void onCreate() {
      
	      globV = (MyApplication)getApplicationContext();
      super.onCreate();
   }
    @Override  
    public int onStartCommand(Intent intent, int flags, int startId) {  
// The extras are kept in a field because they are read later in onInit, which runs only after the
// engine below has been created.
extras = intent.getExtras();

         // When there are several rows, each pass of the loop overwrites the fields, so the last
         // row's values are the ones used. With no rows, the fields keep whatever they held
         // before.
         List<Sms> sms = db.getAllSms();
            
	     if(sms.size()!= 0){ 
	         for (Sms sm : sms ) {	    
	       
	        	 smsstatus = sm.getSMSstatus();
	        	 callstatus = sm.getCALLstatus();
	        	 batterystatus = sm.getBATTERYstatus();
	        	 laststatus = sm.getLASTstatus(); }
	         }
	     
	     // The same rule applies here: the last row's battery-level value is the one that stays in
	     // the field.
	     List<Bat> batlevel = db.getAllBatlevalstatus();
	         for (Bat bt : batlevel ) {
	        	 battery_level_status = bt.getBATTERYlevel(); }
	     

		
          // The engine is created only after the settings are loaded, so the fields are already
          // filled when the engine calls onInit.
          tts = new TextToSpeech(this, this); 
      // With START_NOT_STICKY, the system does not recreate the service after killing it unless a
      // new start intent arrives.
      return Service.START_NOT_STICKY;
  }    

    
    @Override  
    public void onDestroy() {
         // stop cuts off any speech in progress before shutdown releases the engine.
         if(tts != null) {
                tts.stop();
                tts.shutdown();
            }
     
        super.onDestroy();
     
    }  
    
    public void destroy(){
    	onDestroy();
    }
    
     
    @Override
    public IBinder onBind(Intent intent) {
 
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }
 
    
    @Override
    public void onInit(int status) { 
   	 
		    // Both speed and pitch are read through getBATTERYlevel, and the last row wins.
		    List<Readstatus> soundspeed = db.getAllTTSspeed();
		    
	        if(soundspeed.size()!= 0){ 
	         for (Readstatus speed : soundspeed ) {	    
	        	 ttsspeed = speed.getBATTERYlevel();
	         }}
		     
	        
	        
	        List<Readstatus> soundpitch = db.getAllTTSpitch();
		    
	        if(soundpitch.size()!= 0){ 
	         for (Readstatus pitch : soundpitch ) {	    
	        	 ttspitch = pitch.getBATTERYlevel();
	         }}
        
        
            if (status == TextToSpeech.SUCCESS) {  
            int result=0;

                Locale locale = globV.getCurrentLocale(getApplicationContext());
                result = tts.setLanguage(locale);
            
            // If the locale cannot be used, a toast is shown and nothing is spoken for this start.
            if(result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED)
            {
            	Toast.makeText(getApplicationContext(), getString(R.string.lng_not_supported), Toast.LENGTH_LONG).show();
            }
            else
            {   
            	// The stored strings are parsed as floats, so for example "1.0" keeps the engine's
            	// default rate.
            	float speedrate = Float.parseFloat(ttsspeed);
            	 float pitch = Float.parseFloat(ttspitch);
            	tts.setSpeechRate(speedrate);
            	 tts.setPitch(pitch);
            	 
            	 AudioManager am;
 				am =(AudioManager) getSystemService(Context.AUDIO_SERVICE);
               
 				switch (am.getRingerMode()) {
	            case AudioManager.RINGER_MODE_NORMAL:
	                silent=1;
	                break;
	            case AudioManager.RINGER_MODE_SILENT: 
	                silent=0;
	                break;
	            case AudioManager.RINGER_MODE_VIBRATE:
	            	silent=0;
	                break;
				}
            	 
                 if (extras != null) { 
                    	
              	// "type" selects the branch below, and "KEY1" holds the text that gets spoken.
              	String type = extras.getString("type"); 
                
                		  name=extras.getString("KEY1");
                		  if(type.equals("test") && silent==1)
                     	 speakOut(name);
                		  
                		  // For SMS, the enable flag must be "1". The text is then spoken if the
                		  // ringer is normal, or if db.getSpeakOnSMS is true, which allows speech
                		  // in silent or vibrate mode.
                		  if(type.equals("sms"))
                      	 if(smsstatus.equals("1"))
                      	 if(silent==1 || db.getSpeakOnSMS())
                      	 speakOut(name);
                			  
            	
            	  // Calls use the same gate as SMS but check db.getSpeakOnCall. A passing call is
            	  // spoken at once and may then repeat.
            	  if(type.equals("call"))
            		 if(callstatus.equals("1"))
            		 if(silent==1 || db.getSpeakOnCall()){
                         speakOut(name);
                         
                         String numberofcallingcount = null;

                   		 List<CallCount> callcountno = db.getAllCallcount();
              		    
              	        if(callcountno.size()!= 0){ 
              	         for (CallCount cct : callcountno ) {	    
              	        	 numberofcallingcount = cct.getBATTERYlevel();
              	         }}
              	        	
              	        	 // The count sets the total number of announcements. For example, 3
              	        	 // gives the immediate one plus repeats at 8 s and 16 s. Any value of
              	        	 // 5 or more gives five, because at most four delayed posts exist.
              	        	 int callcount = Integer.parseInt(numberofcallingcount);
                         
                         // Repeat the announcement every 8 seconds, up to the stored call count
              	        	if(callcount>1){
                          Runnable mMyRunnable = new Runnable() {
                              @Override
                              public void run() {
                                  
                            // speakOut flushes the queue, so each repeat cuts off any speech still
                            // playing.
                            speakOut(name);
                                  
                              }
                          };

                          // A Handler created with no arguments posts to the looper of the thread
                          // running onInit.
                          Handler myHandler = new Handler();

                          myHandler.postDelayed(mMyRunnable,8000);   
              	        	}
                          
              	        if(callcount>2){
                          Runnable mMyRunnable1 = new Runnable() {
                              @Override
                              public void run() {
                                  
                            speakOut(name);
                                  
                              }
                          };

                          Handler myHandler1 = new Handler();

                          myHandler1.postDelayed(mMyRunnable1,16000); }
                          
              	        if(callcount>3){
                          Runnable mMyRunnable2 = new Runnable() {
                              @Override
                              public void run() {
                                  
                            speakOut(name);
                                  
                              }
                          };

                          Handler myHandler2 = new Handler();

                          myHandler2.postDelayed(mMyRunnable2,24000); }
                          
              	        if(callcount>4){
                          Runnable mMyRunnable3 = new Runnable() {
                              @Override
                              public void run() {
                                  
                            speakOut(name);
                                  
                              }
                          };

                          Handler myHandler3 = new Handler();

                          myHandler3.postDelayed(mMyRunnable3,32000); }
            		 
         }
                
                		  if(type.equals("battery"))
                			  if(batterystatus.equals("1"))
                				  if(battery_level_status.equals("1"))
                				  if(silent==1){  
                					  // The battery-level flag is written back as "0" before
                					  // speaking. A later battery start stays silent until
                					  // something sets the flag to "1" again.
                					  db.updateBatlevelstatus(new Bat(1,"0"));
                				  speakOut(name);} 
                              
                				  // This is a separate check from the battery chain above. It
                				  // speaks when the last-status flag is "1" and the ringer is
                				  // normal.
                				  if(type.equals("last"))
                					  if(laststatus.equals("1"))
                					  if(silent==1)
                					  speakOut(name);
                             }
            }
 
        }
    }
    
    private void speakOut(String name) {
         // QUEUE_FLUSH drops the current and queued utterances, and no extra speech parameters are
         // passed.
         tts.speak(name, TextToSpeech.QUEUE_FLUSH, null);
        } 
 
    
}
