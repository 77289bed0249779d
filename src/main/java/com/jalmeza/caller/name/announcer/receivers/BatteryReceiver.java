/*
 * Turns each battery-change broadcast into a percentage. When that percentage is at or below the
 * threshold stored in the database, it asks MyService to speak the low-battery string.
 */
package com.jalmeza.caller.name.announcer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.jalmeza.caller.name.announcer.R;
import com.jalmeza.caller.name.announcer.classes.Bat;
import com.jalmeza.caller.name.announcer.classes.db.DatabaseHandler;
import com.jalmeza.caller.name.announcer.services.MyService;

// Registered by MyApplication for ACTION_BATTERY_CHANGED
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Scaled to a percent with integer division: level 45 on scale 50 gives 4500 / 50 = 90.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);

        String batterylevel = null;
        // Only the last stored row counts; with no rows the threshold stays null and nothing is
        // announced.
        for (Bat bt : new DatabaseHandler(context).getAllBat()) {
            batterylevel = bt.getBATTERYlevel();
        }
        if (batterylevel != null && level <= Integer.parseInt(batterylevel)) {
            Intent service = new Intent(context, MyService.class);
            service.putExtra("type", "battery");
            service.putExtra("KEY1", context.getString(R.string.battery_low));
            context.startService(service);
        }
    }
}
