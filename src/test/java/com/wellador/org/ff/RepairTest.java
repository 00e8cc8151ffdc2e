package com.wellador.org.ff;

import org.junit.Test;

/** J50–J57: the repair workflow. */
public class RepairTest extends AppTestBase {

    @Test
    public void probe() throws Exception {
        login();
        screens.click("tv_repair");
        screens.pass(500);
        System.out.println(screens.tree());
    }
}
