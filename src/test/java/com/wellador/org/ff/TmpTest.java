package com.wellador.org.ff;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class TmpTest {
  @Test public void t() { assertEquals("车队管家", RuntimeEnvironment.getApplication().getString(R.string.app_name)); }
}
