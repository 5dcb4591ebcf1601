package app.validate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/* The crash module's rules, read from its asset: one rule a line, kept with the version they were read for. */
public class Validator {

    public final List<String> rules = new ArrayList<>();
    public String version;

    public synchronized void validateStream(InputStream stream, String version) throws IOException {
        List<String> read = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    read.add(line.trim());
                }
            }
        } catch (IOException e) {
            return;
        }
        rules.clear();
        rules.addAll(read);
        this.version = version;
    }
}
