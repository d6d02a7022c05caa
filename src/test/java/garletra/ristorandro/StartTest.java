/*
 * Starts main and checks its first effects: the settings image is initialised, table TmpFraziona
 * exists, palmarisrv starts, and clicking the image opens configura.
 */
package garletra.ristorandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {
  @Test
  public void startShowsMainScreenAndSettingsIconOpensSettings() throws Exception {
    start(main.class);
    assertTrue(main.mostCurrent._imgconf.IsInitialized());
    assertEquals("1", main._database.ExecQuerySingleResult("select count(*) from sqlite_master where name = 'TmpFraziona'"));
    assertEquals(palmarisrv.class, nextService().getClass());
    click(main.mostCurrent._imgconf);
    assertEquals(configura.class, next().getClass());
  }
}
