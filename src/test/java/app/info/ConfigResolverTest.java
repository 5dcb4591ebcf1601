package app.info;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The key-value file behind the app's settings. */
@RunWith(RobolectricTestRunner.class)
public class ConfigResolverTest {

    @Test
    public void aValuePutBeforeTheFlushOutlastsAReloadOfTheFile() throws Exception {
        File file = File.createTempFile("config", ".txt");
        Files.write(file.toPath(), "written earlier\n".getBytes(StandardCharsets.UTF_8));
        ConfigResolver.KeyValueFile store = new ConfigResolver.KeyValueFile(file);
        store.awaitLoaded();

        store.putEntry("city", "上海");
        // the file changed on disk (a change event reloads it) before the delayed flush wrote the put
        store.readEntries();

        assertEquals("上海", store.getEntry("city", null));
    }
}
