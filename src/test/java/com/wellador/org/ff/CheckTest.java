package com.wellador.org.ff;

import android.content.Intent;

import com.wellador.org.ff.toolbox.mycar.TheVehicleCheckActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J58–J60: routine vehicle check. */
public class CheckTest extends AppTestBase {

    @Test
    public void probe() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheVehicleCheckActivity.class);
        intent.putExtra("vehicle_id", "v-2");
        screens.start(intent);
        screens.pass(500);
        System.out.println(screens.tree());
    }
}
